/*
 * Marks the view model as pro when BillingManager reports a purchase whose productId equals the
 * monthly subscription SKU.
 */
package app.purchase;

import com.android.billingclient.api.Purchase;

import app.billing.BillingManager;

public final class PurchaseUpdateListener implements BillingManager.PurchaseCallback {

    public final BeerHistoryViewModel viewModel;

    public PurchaseUpdateListener(BeerHistoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onPurchase(Purchase purchase) {
        purchase.toString();

        // The id is read from purchase.c and must match the SKU that MainActivity registers with
        // BillingManager.
        if (purchase.c.optString("productId").equals("beer_scan_pro_monthly")) {
            viewModel.isPro.setValue(Boolean.TRUE);
        }
    }
}
