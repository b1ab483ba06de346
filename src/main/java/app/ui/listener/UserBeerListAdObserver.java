/*
 * Shows or hides the ad container of a user beer list from a Boolean LiveData value, invalidating
 * the options menu first for every value. false loads a new banner into the container and shows
 * it; true hides the container with GONE and loads nothing.
 */
package app.ui.listener;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import app.ads2.BannerAdLoader;
import voiceapp.beerscanner.control.fragment.UserBeerListFragment;

public final class UserBeerListAdObserver implements Observer {
    public final UserBeerListFragment fragment;
    public final ViewGroup container;

    public UserBeerListAdObserver(UserBeerListFragment userBeerListFragment, ViewGroup viewGroup) {
        this.fragment = userBeerListFragment;
        this.container = viewGroup;
    }

    @Override
    public final void onChanged(Object object) {
        UserBeerListFragment userBeerListFragment = this.fragment;
        ViewGroup viewGroup = this.container;
        int i;
        userBeerListFragment.requireActivity().invalidateOptionsMenu();
        if (((Boolean) object).booleanValue()) {
            i = View.GONE;
        } else {
            new BannerAdLoader(userBeerListFragment.requireContext(), viewGroup, "YOUR_USER_BEER_LIST_AD_UNIT_ID");
            i = View.VISIBLE;
        }
        viewGroup.setVisibility(i);
    }
}
