/*
 * Wraps one Google Play billing client for subscriptions. The constructor builds the client.
 * startConnection connects it and, once setup answers OK, queries the details of the listed SKUs
 * and replays the subscriptions already bought. Both purchase sources, the update listener and the
 * replay, go through handlePurchases. It hands each purchase to purchaseCallback or reports a
 * failure to the current RestoreListener.
 */
package app.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the billing client: connects it, hands the SKU details of the given subscription SKUs to the
 * result listener and every purchase of an OK answer to the purchase callback.
 */
public class BillingManager {

    public final Activity activity;
    /**
     * SKU ids that querySkuDetails asks for, always as subscriptions.
     */
    public final ArrayList<String> skus;
    public final PurchaseResultListener resultListener;
    public final PurchaseCallback purchaseCallback;

    public BillingClient billingClient;

    // true while a connection is being set up
    public boolean connecting = false;

    // set by the buy flow; null until the first buy tap
    public RestoreListener purchaseListener;

    public BillingManager(Activity activity,
                          ArrayList<String> skus,
                          PurchaseResultListener resultListener,
                          PurchaseCallback purchaseCallback) {
        this.activity = activity;
        this.skus = skus;
        this.resultListener = resultListener;
        this.purchaseCallback = purchaseCallback;

        // The update listener reads purchaseListener when an update arrives, not when the client
        // is built. A listener set later by the buy flow is therefore the one told of errors.
        billingClient = BillingClient.newBuilder(activity)
                .setListener(new PurchasesUpdatedListener() {
                    @Override
                    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
                        handlePurchases(billingResult.getResponseCode(), purchases, purchaseListener);
                    }
                })
                .enablePendingPurchases()
                .build();
    }

    /**
     * Connects the client. Once it is set up, the SKU details are queried and the subscriptions
     * already bought are handled.
     */
    public void startConnection() {
        connecting = true;
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Cleared on both outcomes, so after any answer, OK or not, connecting is false.
                connecting = false;
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    querySkuDetails();
                    // queryPurchases answers at once, so owned purchases reach purchaseCallback
                    // right after the SKU query is sent and before its answer. Every successful
                    // connection replays them again.
                    handlePurchases(queryPurchases(BillingClient.SkuType.SUBS), purchaseListener);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                connecting = false;
            }
        });
    }

    public void querySkuDetails() {
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(skus)
                .setType(BillingClient.SkuType.SUBS)
                .build();
        billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                // A failed or null answer is dropped without any report. Otherwise resultListener
                // gets one call per SkuDetails, in the order returned.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                    for (SkuDetails skuDetails : skuDetailsList) {
                        resultListener.onSkuDetails(skuDetails);
                    }
                }
            }
        });
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return billingClient.queryPurchases(skuType);
    }

    /**
     * Unpacks a PurchasesResult, so the replay and the update listener share one path.
     */
    public void handlePurchases(Purchase.PurchasesResult result, RestoreListener listener) {
        handlePurchases(result.getResponseCode(), result.getPurchasesList(), listener);
    }

    /**
     * Every purchase of an OK answer goes to the purchase callback; a failure code is reported to
     * the listener, if one is set.
     */
    public void handlePurchases(int responseCode, List<Purchase> purchases, RestoreListener listener) {
        // An OK answer with a null list counts as no purchases. Any other code, USER_CANCELED
        // included, is an error for the listener, and it is silently lost when no listener is set.
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            if (purchases != null) {
                for (Purchase purchase : purchases) {
                    purchaseCallback.onPurchase(purchase);
                }
            }
        } else if (listener != null) {
            listener.showBillingError();
        }
    }

    /**
     * Receives every purchase of an OK answer, new or replayed, so the same subscription can
     * arrive once per connection.
     */
    public interface PurchaseCallback {
        void onPurchase(Purchase purchase);
    }

    public interface RestoreListener {
        void showBillingError();
    }

    public interface PurchaseResultListener {
        void onSkuDetails(SkuDetails skuDetails);
    }
}
