/*
 * A shared listener that opens the help screen, with no arguments, through
 * action_fragment_active_profile_to_fragment_help on the NavController found from the clicked
 * view.
 */
package app.ui.listener;

import android.view.View;

import androidx.navigation.Navigation;

import voiceapp.beerscanner.R;

public final class OpenHelpClickListener implements View.OnClickListener {
    public static final OpenHelpClickListener INSTANCE = new OpenHelpClickListener();

    @Override
    public final void onClick(View view) {
        Navigation.findNavController(view).navigate(R.id.action_fragment_active_profile_to_fragment_help, null, null);
    }
}
