// Stand-in for Play Billing's replace-SKU buy-intent request (short name the purchase flow builds).
package c.a.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

/**
 * Asks the store for a buy intent that replaces the SKU named in the params.
 */
public final class b0 implements Callable<Bundle> {
    public final c_2 a;
    public final e_2 b;
    public final SkuDetails c;

    public b0(c_2 client, e_2 params, SkuDetails details) {
        this.a = client;
        this.b = params;
        this.c = details;
    }

    @Override
    public Bundle call() {
        Bundle extras = new Bundle();
        // The replaced SKU travels in extras here, not as Play Billing's old-SKU list.
        extras.putString("skuToReplace", b.c);
        return a.getBuyIntent(5, c.a(), c.b(), extras);
    }
}
