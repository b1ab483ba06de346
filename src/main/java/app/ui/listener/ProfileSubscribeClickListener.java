/*
 * Shared click handler that navigates from the active profile to the subscription screen, using
 * the NavController found from the clicked view and passing no arguments or options.
 */
package app.ui.listener;

import android.view.View;

import androidx.navigation.Navigation;

import voiceapp.beerscanner.R;
import voiceapp.beerscanner.control.fragment.ProfileActiveFragment;

public final class ProfileSubscribeClickListener implements View.OnClickListener {
    public static final ProfileSubscribeClickListener INSTANCE = new ProfileSubscribeClickListener();

    @Override
    public final void onClick(View view) {
        // reading the field keeps ProfileActiveFragment initialized
        int defaultValue = ProfileActiveFragment.DEFAULT_VALUE;
        // The clicked view must sit inside a navigation host, or findNavController throws an
        // IllegalStateException.
        Navigation.findNavController(view).navigate(R.id.action_fragment_active_profile_to_fragment_subscription, null, null);
    }
}
