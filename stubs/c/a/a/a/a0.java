// Stand-in for Play Billing's buy-intent request with extra parameters (short name the purchase flow builds).
package c.a.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

/**
 * Asks the store for a buy intent for one SKU, with a bundle of extras.
 */
public final class a0 implements Callable<Bundle> {
    public final c_2 a;
    public final int b;
    public final SkuDetails c;
    public final String d;
    public final e_2 e;
    public final Bundle f;

    public a0(c_2 client, int apiVersion, SkuDetails details, String skuType, e_2 params, Bundle extras) {
        this.a = client;
        this.b = apiVersion;
        this.c = details;
        this.d = skuType;
        this.e = params;
        this.f = extras;
    }

    @Override
    public Bundle call() {
        // Passes no package name and ignores the params in e, where Play Billing sends the package
        // name.
        return a.getBuyIntent(b, c.a(), d, f);
    }
}
