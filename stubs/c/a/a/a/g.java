// Stand-in for Play Billing's plain buy-intent request (short name the purchase flow builds).
package c.a.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

/**
 * Asks the store for a buy intent for one SKU.
 */
public final class g implements Callable<Bundle> {
    public final c_2 a;
    public final SkuDetails b;
    public final String c;

    public g(c_2 client, SkuDetails details, String skuType) {
        this.a = client;
        this.b = details;
        this.c = skuType;
    }

    @Override
    public Bundle call() {
        return a.getBuyIntent(3, b.a(), c, new Bundle());
    }
}
