/*
 * Stateless shared handler that, on click, navigates from the active profile screen to the
 * subscription screen through the view's NavController.
 */
package app.ui.listener;

import android.view.View;

import voiceapp.beerscanner.R;

public final class SubscriptionNavListener implements View.OnClickListener {

    public static final SubscriptionNavListener INSTANCE = new SubscriptionNavListener();

    @Override
    public void onClick(final View view) {
        androidx.navigation.Navigation.findNavController(view).navigate(R.id.action_fragment_active_profile_to_fragment_subscription, null, null);
    }
}
