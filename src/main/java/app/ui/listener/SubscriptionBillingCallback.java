/*
 * RestoreListener for the SubscriptionFragment. Its shown method reports a billing failure as an
 * alert with the alert_billing_error message and one OK button, closed by the shared
 * BeerErrorFragmentDismissListener.
 */
package app.ui.listener;

import android.view.View;

import voiceapp.beerscanner.R;
import voiceapp.beerscanner.control.fragment.SubscriptionFragment;
import app.billing.BillingManager;
import c.d.b.c.AppUtils;

public class SubscriptionBillingCallback implements BillingManager.RestoreListener {

    public final SubscriptionFragment fragment;
    public final View rootView;

    public SubscriptionBillingCallback(final SubscriptionFragment subscriptionFragment, final View view) {
        fragment = subscriptionFragment;
        rootView = view;
    }

    @Override
    public void showBillingError() {
        // requireContext throws if the fragment is no longer attached when the error is reported.
        AppUtils.showAlert(
            fragment.requireContext(),
            fragment.getString(R.string.alert_billing_error),
            fragment.getString(R.string.basic_ok),
            BeerErrorFragmentDismissListener.INSTANCE
        );
    }
}
