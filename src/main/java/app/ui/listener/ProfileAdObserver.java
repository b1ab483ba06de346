/*
 * Switches the profile screen between two states from a Boolean LiveData value. true wires the
 * history row to open the HISTORY list and hides the first container, the group and the ad
 * container. false sends history clicks to ProfileSubscriptionClickListener, shows the container
 * and the group, and loads a banner into the ad container before showing it. The options menu is
 * invalidated on every value so that it is rebuilt for the new state.
 */
package app.ui.listener;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;

import app.ads2.BannerAdLoader;
import app.model.ListType;
import voiceapp.beerscanner.control.fragment.ProfileActiveFragment;

public final class ProfileAdObserver implements Observer {
    public final ProfileActiveFragment fragment;
    public final ViewGroup container;
    public final Group group;
    public final ViewGroup adContainer;

    public ProfileAdObserver(ProfileActiveFragment profileActiveFragment, ViewGroup viewGroup, Group group2, ViewGroup viewGroup2) {
        this.fragment = profileActiveFragment;
        this.container = viewGroup;
        this.group = group2;
        this.adContainer = viewGroup2;
    }

    @Override
    public final void onChanged(Object object) {
        ProfileActiveFragment profileActiveFragment = this.fragment;
        ViewGroup viewGroup = this.container;
        Group group2 = this.group;
        ViewGroup viewGroup2 = this.adContainer;
        int i;
        profileActiveFragment.requireActivity().invalidateOptionsMenu();
        if (((Boolean) object).booleanValue()) {
            profileActiveFragment.setListClickListener(profileActiveFragment.historyView, ListType.HISTORY);
            viewGroup.setVisibility(View.GONE);
            group2.setVisibility(View.GONE);
            i = View.GONE;
        } else {
            ProfileSubscriptionClickListener profileSubscriptionClickListener = ProfileSubscriptionClickListener.INSTANCE;
            profileActiveFragment.historyView.setOnClickListener(profileSubscriptionClickListener);
            viewGroup.setVisibility(View.VISIBLE);
            group2.setVisibility(View.VISIBLE);
            // A new BannerAdLoader is created each time false arrives, and it targets adContainer
            // rather than the first container.
            new BannerAdLoader(profileActiveFragment.requireContext(), viewGroup2, "YOUR_PROFILE_AD_UNIT_ID");
            i = View.VISIBLE;
        }
        viewGroup2.setVisibility(i);
    }
}
