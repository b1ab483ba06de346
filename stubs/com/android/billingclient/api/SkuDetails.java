// Stand-in for Play Billing's SkuDetails (fields a/b and methods a()/b()/c() are the short names the purchase flow uses).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Store listing of one SKU, kept as the store's JSON.
 */
public final class SkuDetails {
    /** The JSON as the store sent it. */
    public final String a;
    /** The same JSON, parsed. */
    public final org.json.JSONObject b;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        this.a = jsonSkuDetails;
        this.b = new JSONObject(jsonSkuDetails);
    }

    /** The SKU id. */
    public String a() {
        return b.optString("productId");
    }

    /** The SKU type, "subs" or "inapp". */
    public String b() {
        return b.optString("type");
    }

    /** The package the SKU belongs to when the store names one, else "". */
    public String c() {
        return b.optString("packageName");
    }

    public String getSku() {
        return a();
    }

    public String getPrice() {
        return b.optString("price");
    }

    public String getSubscriptionPeriod() {
        return b.optString("subscriptionPeriod");
    }

    public String getFreeTrialPeriod() {
        return b.optString("freeTrialPeriod");
    }

    @Override
    public String toString() {
        return "SkuDetails: " + a;
    }
}
