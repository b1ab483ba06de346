/*
 * Stateless click handler that moves from the help screen to the subscription screen through the
 * clicked view's NavController, passing no arguments or options.
 */
package app.ui.listener;

import android.view.View;

import voiceapp.beerscanner.R;

public final class HelpSubscriptionNavListener implements View.OnClickListener {

    public static final HelpSubscriptionNavListener INSTANCE = new HelpSubscriptionNavListener();

    @Override
    public void onClick(final View view) {
        androidx.navigation.Navigation.findNavController(view).navigate(R.id.action_fragment_help_to_fragment_subscription, null, null);
    }
}
