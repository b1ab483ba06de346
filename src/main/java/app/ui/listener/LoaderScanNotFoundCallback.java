/*
 * Loader callback for a scan with no match. It navigates from the loader screen to the
 * beer-not-found screen and passes the loader fragment's own arguments along unchanged.
 */
package app.ui.listener;

public final class LoaderScanNotFoundCallback implements voiceapp.beerscanner.control.fragment.LoaderFragment.LoaderCallback {
    public final app.ui.listener.LoaderCallback holder;

    @Override
    public final void onLoaded() {
        final voiceapp.beerscanner.control.fragment.LoaderFragment frg = holder.fragment;

        final android.app.Activity act = frg.getActivity();
        // Skipped when the fragment is detached, because the nav controller is found through the
        // activity.
        if (act != null) {
            androidx.navigation.Navigation.findNavController(act, voiceapp.beerscanner.R.id.fragment_nav_host).navigate(voiceapp.beerscanner.R.id.action_fragment_loader_to_fragment_beer_not_found, frg.getArguments(), null);
        }
    }

    public LoaderScanNotFoundCallback(app.ui.listener.LoaderCallback holder) {
        this.holder = holder;
    }
}
