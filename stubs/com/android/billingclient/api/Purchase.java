// Stand-in for Play Billing's Purchase (field c is the short name PurchaseUpdateListener reads).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * One purchase, kept as the store's JSON.
 */
public final class Purchase {
    /** The JSON as the store sent it. */
    public final String a;
    /** The store's signature of that JSON. */
    public final String b;
    /** The same JSON, parsed. */
    public final JSONObject c;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.a = jsonPurchaseInfo;
        // The signature is kept only in field b; Play Billing's Purchase also returns it through
        // getSignature().
        this.b = signature;
        this.c = new JSONObject(jsonPurchaseInfo);
    }

    public String getSku() {
        return c.optString("productId");
    }

    public String getPurchaseToken() {
        return c.optString("purchaseToken");
    }

    /**
     * {@link PurchaseState#PENDING} for a pending purchase, else {@link PurchaseState#PURCHASED}.
     */
    public int getPurchaseState() {
        return c.optInt("purchaseState", 1) == 4 ? PurchaseState.PENDING : PurchaseState.PURCHASED;
    }

    public boolean isAcknowledged() {
        return c.optBoolean("acknowledged");
    }

    public String getOriginalJson() {
        return a;
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + a;
    }

    public @interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }

    /**
     * Answer of a purchases query: the result and, when it succeeded, the purchases.
     */
    public static final class PurchasesResult {
        private final BillingResult billingResult;
        private final List<Purchase> purchasesList;

        public PurchasesResult(BillingResult billingResult, List<Purchase> purchasesList) {
            this.billingResult = billingResult;
            this.purchasesList = purchasesList;
        }

        public BillingResult getBillingResult() {
            return billingResult;
        }

        public int getResponseCode() {
            return billingResult.getResponseCode();
        }

        public List<Purchase> getPurchasesList() {
            return purchasesList;
        }
    }
}
