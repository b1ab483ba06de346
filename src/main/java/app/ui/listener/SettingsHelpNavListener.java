/*
 * Click handler that follows the settings-to-help navigation action, using the NavController
 * located from the clicked view's hierarchy, with no arguments or navigation options.
 */
package app.ui.listener;

import android.view.View;

import voiceapp.beerscanner.R;
import voiceapp.beerscanner.control.fragment.SettingsFragment;

public final class SettingsHelpNavListener implements View.OnClickListener {

    public final SettingsFragment fragment;

    public SettingsHelpNavListener(final SettingsFragment fragmentParam) {
        fragment = fragmentParam;
    }

    @Override
    public void onClick(final View view) {
        androidx.navigation.Navigation.findNavController(view).navigate(R.id.action_fragment_settings_to_fragment_help, null, null);
    }
}
