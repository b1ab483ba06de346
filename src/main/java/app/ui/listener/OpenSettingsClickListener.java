/*
 * A shared listener that opens the settings screen, with no arguments, through
 * action_fragment_active_profile_to_fragment_settings on the NavController that Navigation finds
 * from the clicked view.
 */
package app.ui.listener;

import android.view.View;

import androidx.navigation.Navigation;

import voiceapp.beerscanner.R;

public final class OpenSettingsClickListener implements View.OnClickListener {
    public static final OpenSettingsClickListener INSTANCE = new OpenSettingsClickListener();

    @Override
    public final void onClick(View view) {
        Navigation.findNavController(view).navigate(R.id.action_fragment_active_profile_to_fragment_settings, null, null);
    }
}
