/*
 * Forwards SKU details from BillingManager into the view model's skuDetails LiveData for
 * observers.
 */
package app.purchase;

import com.android.billingclient.api.SkuDetails;

import app.billing.BillingManager;

public final class BillingStateListener implements BillingManager.PurchaseResultListener {

    public final BeerHistoryViewModel viewModel;

    public BillingStateListener(BeerHistoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSkuDetails(SkuDetails skuDetails) {
        viewModel.skuDetails.setValue(skuDetails);
    }
}
