/*
 * Stateless click handler, shared as INSTANCE, that follows the settings-to-subscription
 * navigation action through the NavController found from the clicked view.
 */
package app.ui.listener;

import android.view.View;

import voiceapp.beerscanner.R;

public final class SettingsSubscriptionClickListener implements View.OnClickListener {

    public static final SettingsSubscriptionClickListener INSTANCE = new SettingsSubscriptionClickListener();

    @Override
    public void onClick(final View view) {
        androidx.navigation.Navigation.findNavController(view).navigate(R.id.action_fragment_settings_to_fragment_subscription, null, null);
    }
}
