// Stand-in for Play Billing's BillingClientImpl under its short name (a() isReady, capability fields, d(Callable,long,Runnable)); the stand-in store is unpaid and refuses every buy.
package c.a.a.a;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

/**
 * The billing client. Connecting always succeeds; the store then supports every feature the
 * purchase flow asks about, lists only purchases a test granted, and refuses every buy-intent
 * request, so the flow reports a failure to the app's purchases listener.
 */
public final class c_2 extends BillingClient {
    /**
     * One daemon pool serves every client and is never shut down, whereas Play Billing gives each
     * client its own executor and shuts it down in endConnection.
     */
    private static final ExecutorService SERVICE_THREADS = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "billing-stand-in");
            thread.setDaemon(true);
            return thread;
        }
    });

    /** Library version sent with buy-intent requests. */
    public final String b = "stand-in-3";
    /** Delivers purchase-flow results to the app's PurchasesUpdatedListener (at d.b.a.a). */
    public final PurchaseBroadcasts d;
    /** The app context. */
    public final Context e;
    /** Subscriptions supported. */
    public boolean h;
    /** Subscription updates supported. */
    public boolean i;
    /** Extra buy-intent parameters supported. */
    public boolean k;
    /** Buy-intent API version 9 supported. */
    public boolean m;
    /** Offer id tokens supported. */
    public boolean p;
    /** Buy-intent API version 15 (package names) supported. */
    public boolean q;
    /** Several SKUs in one purchase supported. */
    public boolean r;
    /** Pending purchases enabled by the app. */
    public boolean s;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean connected;

    public c_2(Context context, PurchasesUpdatedListener listener, boolean enablePendingPurchases) {
        this.e = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.d = new PurchaseBroadcasts(listener);
        this.s = enablePendingPurchases;
    }

    @Override
    public boolean a() {
        return connected;
    }

    @Override
    public boolean isReady() {
        return a();
    }

    /**
     * Connects to the store; the listener hears OK on the main thread.
     */
    @Override
    public void startConnection(final BillingClientStateListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Connecting always succeeds here and marks every capability supported, while Play
                // Billing binds the Play Store service and can report it unavailable.
                if (!connected) {
                    h = true;
                    i = true;
                    k = true;
                    m = true;
                    p = true;
                    q = true;
                    r = true;
                    connected = true;
                }
                listener.onBillingSetupFinished(o.k);
            }
        });
    }

    @Override
    public void endConnection() {
        // Only clears the flag, so a later startConnection connects again; Play Billing unbinds
        // the service and refuses to reuse a closed client.
        connected = false;
    }

    /**
     * The purchases of the given type the store knows: for "subs" those a test granted, for any
     * other type none. Not connected gives SERVICE_DISCONNECTED and no list.
     */
    @Override
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!connected) {
            return new Purchase.PurchasesResult(o.l, null);
        }
        // Only test grants are listed, each built as owned, acknowledged and auto-renewing with a
        // made-up order id and token, whereas Play Billing returns the store's own records,
        // including in-app purchases.
        List<Purchase> purchases = new ArrayList<>();
        if (SkuType.SUBS.equals(skuType)) {
            for (Map.Entry<String, Long> grant : grantedSubscriptions().entrySet()) {
                try {
                    // The signature is left empty, where store purchases carry one.
                    purchases.add(new Purchase(purchaseJson(grant.getKey(), grant.getValue()), ""));
                } catch (JSONException exception) {
                    return new Purchase.PurchasesResult(new f_2(BillingResponseCode.ERROR, exception.getMessage()), null);
                }
            }
        }
        return new Purchase.PurchasesResult(o.k, purchases);
    }

    /**
     * Answers on the main thread with the store listing of each requested SKU.
     */
    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener listener) {
        BillingResult result;
        List<SkuDetails> detailsList = null;
        if (!connected) {
            result = o.l;
        } else {
            result = o.k;
            detailsList = new ArrayList<>();
            for (String sku : params.getSkusList()) {
                try {
                    // Every requested SKU gets the same fixed listing, known or not, whereas Play
                    // Billing returns only listings the store has and leaves out unknown SKUs.
                    detailsList.add(new SkuDetails(listingJson(sku, params.getSkuType())));
                } catch (JSONException exception) {
                    result = new f_2(BillingResponseCode.ERROR, exception.getMessage());
                    detailsList = null;
                    break;
                }
            }
        }
        final BillingResult answer = result;
        final List<SkuDetails> answerList = detailsList;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSkuDetailsResponse(answer, answerList);
            }
        });
    }

    @Override
    public BillingResult isFeatureSupported(String feature) {
        if (!connected) {
            return o.l;
        }
        if (FeatureType.SUBSCRIPTIONS.equals(feature)) {
            return h ? o.k : o.h;
        }
        if (FeatureType.SUBSCRIPTIONS_UPDATE.equals(feature)) {
            return i ? o.k : o.h;
        }
        // Any feature other than the two subscription ones gets o.h here, whereas Play Billing
        // answers further feature types from its capability flags.
        return o.h;
    }

    /**
     * Runs a service request on a background thread. When {@code onTimeout} is given and the
     * request has not finished after the timeout, the request is cancelled and onTimeout runs on
     * the main thread.
     */
    public <T> Future<T> d(Callable<T> callable, long timeoutMillis, final Runnable onTimeout) {
        final Future<T> future = SERVICE_THREADS.submit(callable);
        if (onTimeout != null) {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!future.isDone()) {
                        future.cancel(true);
                        onTimeout.run();
                    }
                }
            }, timeoutMillis);
        }
        return future;
    }

    /**
     * The store's answer to a buy-intent request: this store takes no payments, so every request
     * is refused and gives no BUY_INTENT.
     */
    Bundle getBuyIntent(int apiVersion, String sku, String skuType, Bundle extras) {
        countBuyRequest();
        // Because d runs these requests on a background thread, this exception reaches callers
        // through the Future as an execution failure rather than as a response code, where the
        // store answers with a bundle holding RESPONSE_CODE.
        throw new IllegalStateException("Billing is unavailable: this store takes no payments.");
    }

    private String purchaseJson(String sku, long purchaseTime) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("orderId", "GPA.stand-in." + sku);
        json.put("packageName", e.getPackageName());
        json.put("productId", sku);
        json.put("purchaseTime", purchaseTime);
        json.put("purchaseState", 0);
        json.put("purchaseToken", "stand-in-token." + sku);
        json.put("autoRenewing", true);
        json.put("acknowledged", true);
        return json.toString();
    }

    private static String listingJson(String sku, String skuType) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("productId", sku);
        json.put("type", skuType);
        json.put("price", "$1.99");
        json.put("price_amount_micros", 1990000L);
        json.put("price_currency_code", "USD");
        json.put("title", "Pro");
        json.put("description", "Removes ads and list limits.");
        if (SkuType.SUBS.equals(skuType)) {
            json.put("subscriptionPeriod", "P1M");
            json.put("freeTrialPeriod", "P1W");
        }
        return json.toString();
    }

    /**
     * Purchase-flow result delivery: {@code b} is the receiver.
     */
    public static final class PurchaseBroadcasts {
        public final PurchaseReceiver b;

        PurchaseBroadcasts(PurchasesUpdatedListener listener) {
            this.b = new PurchaseReceiver(listener);
        }
    }

    /**
     * Holds the slot of the app's listener in {@code a}.
     */
    public static final class PurchaseReceiver {
        public final ListenerSlot a;

        PurchaseReceiver(PurchasesUpdatedListener listener) {
            this.a = new ListenerSlot(listener);
        }
    }

    /**
     * The app's PurchasesUpdatedListener ({@code a}) and the call that tells it a result, delivered
     * on the main thread after the current work, as a broadcast is.
     */
    public static final class ListenerSlot {
        public final PurchasesUpdatedListener a;

        ListenerSlot(PurchasesUpdatedListener listener) {
            this.a = listener;
        }

        public void a(final BillingResult result, final List<Purchase> purchases) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    a.onPurchasesUpdated(result, purchases);
                }
            });
        }
    }
}
