// Stand-in for Play Billing's BillingResult under its short name (fields a = response code, b = debug message).
package c.a.a.a;

import com.android.billingclient.api.BillingResult;

/**
 * The one implementation of BillingResult.
 */
public final class f_2 extends BillingResult {
    public final int a;
    public final String b;

    public f_2(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }

    @Override
    public int getResponseCode() {
        return a;
    }

    @Override
    public String getDebugMessage() {
        return b;
    }
}
