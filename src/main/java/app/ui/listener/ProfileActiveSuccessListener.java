/*
 * Handles completion of a c.d.b.b.l.i task for the active profile screen. It ignores the task
 * argument. It replaces the view model's UserBeerLists with a fresh value, then navigates from the
 * active profile to the inactive profile.
 */
package app.ui.listener;

import android.view.View;

import androidx.navigation.Navigation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.model.UserBeerLists;
import app.purchase.BeerHistoryViewModel;
import voiceapp.beerscanner.R;
import voiceapp.beerscanner.control.fragment.ProfileActiveFragment;
import voiceapp.beerscanner.model.UserBeerInfo;

public final class ProfileActiveSuccessListener implements c.d.b.b.l.d_2 {
    public final ProfileActiveFragment fragment;
    public final View view;

    public ProfileActiveSuccessListener(ProfileActiveFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void a(c.d.b.b.l.i task) {
        ProfileActiveFragment fragment = this.fragment;
        View view = this.view;
        BeerHistoryViewModel viewModel = fragment.viewModel;
        // getValue() must not be null here. The same history list object is passed unchanged into
        // the replacement value.
        List<UserBeerInfo> history = viewModel.beerLists.getValue().history;
        // only the history survives, all other lists are reset
        viewModel.beerLists.setValue(new UserBeerLists(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), history, new HashMap<>()));
        // Navigation happens only after the reset lists have been set.
        Navigation.findNavController(view).navigate(R.id.action_fragment_active_profile_to_fragment_inactive_profile, null, null);
    }
}
