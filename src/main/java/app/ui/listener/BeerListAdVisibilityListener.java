package app.ui.listener;

import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import app.ads2.BannerAdLoader;
import voiceapp.beerscanner.control.fragment.BeerListFragment;

/**
 * Reacts to a Boolean pushed through onChanged(Object) by toggling the beer list banner.
 */
public final class BeerListAdVisibilityListener implements Observer {
    public final BeerListFragment fragment;
    public final ViewGroup adContainer;

    public BeerListAdVisibilityListener(BeerListFragment fragment, ViewGroup adContainer) {
        this.fragment = fragment;
        this.adContainer = adContainer;
    }

    // A true value hides the banner container; otherwise a banner is loaded into it and shown.
    @Override
    public final void onChanged(Object it) {

        // Runs for both values and before the banner branch, so every change rebuilds the options
        // menu.
        fragment.requireActivity().invalidateOptionsMenu();
        // Unboxing throws NullPointerException on null and ClassCastException on any non-Boolean
        // value.
        if (!(Boolean) it) {
            // Each false value builds a fresh loader, and the instance is not stored.
            new BannerAdLoader(fragment.requireContext(), adContainer, "<beer-list-ad-unit-id>");
        }
        // 8 is View.GONE, which frees the layout space; 0 is View.VISIBLE.
        adContainer.setVisibility(!!(Boolean) it ? 8 : 0);
    }
}
