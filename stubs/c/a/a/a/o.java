// Stand-in for Play Billing's shared BillingResult constants (short names the purchase flow uses).
package c.a.a.a;

import com.android.billingclient.api.BillingClient.BillingResponseCode;

/**
 * Fixed results the client hands out.
 */
public final class o {
    /** Extra buy-intent parameters are not supported. */
    public static final f_2 g = new f_2(BillingResponseCode.FEATURE_NOT_SUPPORTED,
            "Client does not support extra params.");
    /** The feature is not supported. */
    public static final f_2 h = new f_2(BillingResponseCode.FEATURE_NOT_SUPPORTED,
            "Client does not support the feature.");
    /** OK. */
    public static final f_2 k = new f_2(BillingResponseCode.OK, "");
    /** The client is not connected. */
    public static final f_2 l = new f_2(BillingResponseCode.SERVICE_DISCONNECTED,
            "Service connection is disconnected.");
    /** The service did not answer in time. */
    public static final f_2 m = new f_2(BillingResponseCode.SERVICE_TIMEOUT, "Timeout communicating with service.");
    /** Subscriptions are not supported. */
    public static final f_2 n = new f_2(BillingResponseCode.FEATURE_NOT_SUPPORTED,
            "Client does not support subscriptions.");
    /** Subscription updates are not supported. */
    public static final f_2 o = new f_2(BillingResponseCode.FEATURE_NOT_SUPPORTED,
            "Client does not support subscriptions update.");
    /** Several SKUs in one purchase are not supported. */
    public static final f_2 p = new f_2(BillingResponseCode.FEATURE_NOT_SUPPORTED,
            "Client does not support multi-item purchases.");

    private o() {
    }
}
