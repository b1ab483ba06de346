/*
 * Navigates from the active profile to the user beer list screen and passes along the Bundle
 * captured at construction. Each instance is tied to one bundle, so a separate listener is needed
 * for each set of arguments.
 */
package app.ui.listener;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.Navigation;

import voiceapp.beerscanner.R;
import voiceapp.beerscanner.control.fragment.ProfileActiveFragment;

public final class ProfileUserBeerListClickListener implements View.OnClickListener {
    public final Bundle bundle;

    public ProfileUserBeerListClickListener(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = this.bundle;
        // reading the field keeps ProfileActiveFragment initialized
        int defaultValue = ProfileActiveFragment.DEFAULT_VALUE;
        // The same bundle object is handed over on every click.
        Navigation.findNavController(view).navigate(R.id.action_fragment_active_profile_to_fragment_user_beer_list, bundle, null);
    }
}
