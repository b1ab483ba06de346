/*
 * Shared stateless handler that, on click, locates the NavController from the view and navigates
 * along the settings-to-subscription action without arguments.
 */
package app.ui.listener;

import android.view.View;

import voiceapp.beerscanner.R;

public final class SettingsSubscriptionNavListener implements View.OnClickListener {

    public static final SettingsSubscriptionNavListener INSTANCE = new SettingsSubscriptionNavListener();

    @Override
    public void onClick(final View view) {
        androidx.navigation.Navigation.findNavController(view).navigate(R.id.action_fragment_settings_to_fragment_subscription, null, null);
    }
}
