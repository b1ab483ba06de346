package app.ui.listener;

import voiceapp.beerscanner.control.fragment.BeerFragment;

/**
 * Only stores the fragment it was built with and declares no methods of its own.
 */
public final class BeerFragmentCallback2 implements b.b.h.p0.a_2 {
    public final BeerFragment fragment;

    public BeerFragmentCallback2(BeerFragment fragment) {
        this.fragment = fragment;
    }

}
