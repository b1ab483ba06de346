/*
 * Ignores the changed value and asks the ScannerFragment's activity to rebuild its options menu on
 * every change; requireActivity throws when the fragment is detached.
 */
package app.ui.listener;

import voiceapp.beerscanner.control.fragment.ScannerFragment;

public final class ScannerMenuObserver implements androidx.lifecycle.Observer {

    public final ScannerFragment fragment;

    public ScannerMenuObserver(final ScannerFragment fragmentParam) {
        fragment = fragmentParam;
    }

    @Override
    public void onChanged(final Object changed) {
        fragment.requireActivity().invalidateOptionsMenu();
    }
}
