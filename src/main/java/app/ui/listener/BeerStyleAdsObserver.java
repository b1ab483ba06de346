/*
 * Reacts to a Boolean value that says whether ads are removed. It first rebuilds the options menu.
 * On true it hides the ad container (8 is View.GONE). On false it starts a BannerAdLoader on that
 * container and shows it (0 is View.VISIBLE).
 */
package app.ui.listener;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.ads2.BannerAdLoader;
import voiceapp.beerscanner.control.fragment.BeerStyleListFragment;

public final class BeerStyleAdsObserver implements Observer {
    public final BeerStyleListFragment fragment;
    public final ViewGroup adContainer;

    public BeerStyleAdsObserver(BeerStyleListFragment fragment, ViewGroup adContainer) {
        this.fragment = fragment;
        this.adContainer = adContainer;
    }

    @Override
    public final void onChanged(Object object) {
        int visibility;
        Fragment fragment = this.fragment;
        ViewGroup adContainer = this.adContainer;
        // A null value would throw a NullPointerException when it is unboxed in the if below.
        Boolean adsRemoved = (Boolean)object;
        fragment.requireActivity().invalidateOptionsMenu();
        if (adsRemoved) {
            visibility = 8;
        } else {
            Context context = fragment.requireContext();
            // A new loader is created on every false value, and no reference to it is kept.
            new BannerAdLoader(context, adContainer, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            visibility = 0;
        }

        adContainer.setVisibility(visibility);
    }
}
