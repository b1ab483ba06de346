// Stand-in for Play Billing's BillingResult (every instance is a c.a.a.a.f_2, the short name the purchase flow uses).
package com.android.billingclient.api;

/**
 * Response code and debug message of one billing call.
 */
public abstract class BillingResult {

    /**
     * Only subclasses can make one here, whereas Play Billing builds results with
     * BillingResult.newBuilder().
     */
    protected BillingResult() {
    }

    public abstract int getResponseCode();

    public abstract String getDebugMessage();
}
