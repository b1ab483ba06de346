package app.ui.listener;

import android.view.View;

import voiceapp.beerscanner.R;
import voiceapp.beerscanner.control.fragment.ProfileActiveFragment;

public final class ProfileSubscribeClickListener implements View.OnClickListener {
    public static final ProfileSubscribeClickListener INSTANCE = new ProfileSubscribeClickListener();

    @Override
    public final void onClick(View view) {
        // reading the field keeps ProfileActiveFragment initialized
        int defaultValue = ProfileActiveFragment.DEFAULT_VALUE;
        // Navigates with no arguments. This is the same action ProfileSubscriptionClickListener
        // uses.
        b.k.b.b_2.t(view).g(R.id.action_fragment_active_profile_to_fragment_subscription, null, null);
    }
}
