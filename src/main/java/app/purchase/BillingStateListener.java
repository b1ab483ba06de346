package app.purchase;

import app.billing.BillingManager;

public final class BillingStateListener implements BillingManager.PurchaseResultListener {

    public final BeerHistoryViewModel viewModel;

    public BillingStateListener(BeerHistoryViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
