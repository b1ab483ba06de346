// Stand-in for Play Billing's BillingFlowParams under its short name (fields a-h as the purchase flow sets them).
package c.a.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

/**
 * Parameters of one purchase flow.
 */
public final class e_2 {
    /** Whether extra parameters are present. */
    public boolean a;
    /** Obfuscated account id. */
    public String b;
    /** SKU being replaced. */
    public String c;
    /** Purchase token of the SKU being replaced. */
    public String d;
    /** Obfuscated profile id. */
    public String e;
    /** Proration mode, 0 for none. */
    public int f;
    /** The SKUs to buy. */
    public ArrayList<SkuDetails> g;
    /** Whether the purchase is made in VR. */
    public boolean h;

    public e_2() {
    }
}
