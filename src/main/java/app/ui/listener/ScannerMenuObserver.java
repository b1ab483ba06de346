package app.ui.listener;

import voiceapp.beerscanner.control.fragment.ScannerFragment;

public final class ScannerMenuObserver implements b.r.r {

    public final ScannerFragment fragment;

    public ScannerMenuObserver(final ScannerFragment fragmentParam) {
        fragment = fragmentParam;
    }

    @Override
    public void a(final Object changed) {
        // The changed value is ignored. Every change invalidates the options menu so that it gets
        // rebuilt.
        fragment.y0().invalidateOptionsMenu();
    }
}
