package app.ui.listener;

import android.view.ViewGroup;

import app.ads2.BannerAdLoader;
import voiceapp.beerscanner.control.fragment.LoaderFragment;

/**
 * Same toggle as the beer list listener, but it does not refresh the options menu.
 */
public final class LoaderAdVisibilityListener implements androidx.lifecycle.Observer {
    public final LoaderFragment fragment;
    public final ViewGroup adContainer;

    public LoaderAdVisibilityListener(LoaderFragment fragment, ViewGroup adContainer) {
        this.fragment = fragment;
        this.adContainer = adContainer;
    }

    // A true value hides the banner container; otherwise a banner is loaded into it and shown.
    @Override
    public final void onChanged(Object it) {

        // A null value throws NullPointerException when unboxed.
        if (!(Boolean) it) {
            new BannerAdLoader(fragment.requireContext(), adContainer, "<loader-ad-unit-id>");
        }
        // 8 is View.GONE and 0 is View.VISIBLE.
        adContainer.setVisibility(!!(Boolean) it ? 8 : 0);
    }
}
