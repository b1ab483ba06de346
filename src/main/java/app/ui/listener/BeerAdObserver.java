/*
 * Drives a beer screen's ad container from a Boolean LiveData value. true hides the container with
 * GONE; false starts a BannerAdLoader for the fragment's context and container, then shows the
 * container. Each false value creates a new loader.
 */
package app.ui.listener;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import app.ads2.BannerAdLoader;
import voiceapp.beerscanner.control.fragment.BeerFragment;

public final class BeerAdObserver implements Observer {
    public final BeerFragment fragment;
    public final ViewGroup container;

    public BeerAdObserver(BeerFragment beerFragment, ViewGroup viewGroup) {
        this.fragment = beerFragment;
        this.container = viewGroup;
    }

    @Override
    public final void onChanged(Object object) {
        BeerFragment beerFragment = this.fragment;
        ViewGroup viewGroup = this.container;
        int i;
        // The value is cast and unboxed, so a null or non-Boolean value throws here before the
        // container changes.
        if (((Boolean) object).booleanValue()) {
            i = View.GONE;
        } else {
            new BannerAdLoader(beerFragment.requireContext(), viewGroup, "YOUR_BEER_AD_UNIT_ID");
            i = View.VISIBLE;
        }
        viewGroup.setVisibility(i);
    }
}
