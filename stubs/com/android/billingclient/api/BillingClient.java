// Stand-in for Play Billing's BillingClient; the client built is a c.a.a.a.c_2 (the short name the purchase flow casts to). Unpaid: only a test's grantPurchaseForTest adds a purchase.
package com.android.billingclient.api;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Client of the store's billing service. The stand-in store knows no purchases until a test
 * grants one, and refuses every buy.
 */
public abstract class BillingClient {
    private static final Map<String, Long> grantedSubscriptions = new LinkedHashMap<>();
    private static final AtomicInteger buyRequests = new AtomicInteger();

    protected BillingClient() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public abstract boolean isReady();

    /**
     * Short name of {@link #isReady()}, as the purchase flow and MainActivity call it.
     */
    public abstract boolean a();

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void endConnection();

    public abstract Purchase.PurchasesResult queryPurchases(String skuType);

    public abstract void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener);

    public abstract BillingResult isFeatureSupported(String feature);

    /**
     * Test hook: the store records a bought, acknowledged subscription to {@code sku} for this
     * user; queryPurchases("subs") lists it from now on. Nothing else in the app grants one.
     */
    public static void grantPurchaseForTest(String sku) {
        synchronized (grantedSubscriptions) {
            if (!grantedSubscriptions.containsKey(sku)) {
                grantedSubscriptions.put(sku, System.currentTimeMillis());
            }
        }
    }

    /** Test hook: the store forgets every granted purchase and the buy request count. */
    public static void resetForTest() {
        synchronized (grantedSubscriptions) {
            grantedSubscriptions.clear();
        }
        buyRequests.set(0);
    }

    /** Test hook: buy requests the store refused since start or the last reset. */
    public static int getBuyRequestCountForTest() {
        return buyRequests.get();
    }

    /** The subscriptions a test granted, SKU to grant time in ms, in grant order. */
    protected static Map<String, Long> grantedSubscriptions() {
        synchronized (grantedSubscriptions) {
            return new LinkedHashMap<>(grantedSubscriptions);
        }
    }

    /** Counts one buy request that reached the store. */
    protected static void countBuyRequest() {
        buyRequests.incrementAndGet();
    }

    public static final class Builder {
        private final Context context;
        private boolean pendingPurchasesEnabled;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder enablePendingPurchases() {
            this.pendingPurchasesEnabled = true;
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            // No check is made here. Play Billing's build() throws IllegalArgumentException when
            // the context or listener is null, or when enablePendingPurchases() was not called.
            return new c.a.a.a.c_2(context, listener, pendingPurchasesEnabled);
        }
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface FeatureType {
        String SUBSCRIPTIONS = "subscriptions";
        String SUBSCRIPTIONS_UPDATE = "subscriptionsUpdate";
    }

    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }
}
