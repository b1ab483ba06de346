/*
 * Loader callback for a recognised scan. It puts the beer into a bundle under "beer", adds it to
 * the HISTORY list through the fragment's view model, logs a scan_success event and navigates to
 * the beer screen with that bundle.
 */
package app.ui.listener;

public final class LoaderScanSuccessCallback implements voiceapp.beerscanner.control.fragment.LoaderFragment.LoaderCallback {
    public final app.ui.listener.LoaderCallback holder;
    public final app.model.Beer beer;

    @Override
    public final void onLoaded() {
        final voiceapp.beerscanner.control.fragment.LoaderFragment frg = holder.fragment;

        android.os.Bundle args = frg.getArguments();
        // The loader's own arguments are reused when present, so the beer screen gets them plus
        // the "beer" entry; otherwise a new bundle carries only the beer.
        if (args == null) {
            args = new android.os.Bundle();
        }
        args.putSerializable("beer", beer);

        final android.app.Activity act = frg.getActivity();
        // The history write, the analytics event and the navigation all need an attached activity,
        // while the bundle above is filled either way.
        if (act != null) {
            frg.viewModel.addBeer(act.getApplicationContext(), null, app.model.ListType.HISTORY, beer);
            app.controller.AnalyticsHelper.logEvent(frg.requireContext(), "scan_success", null);
            androidx.navigation.Navigation.findNavController(act, voiceapp.beerscanner.R.id.fragment_nav_host).navigate(voiceapp.beerscanner.R.id.action_fragment_loader_to_fragment_beer, args, null);
        }
    }

    public LoaderScanSuccessCallback(app.ui.listener.LoaderCallback holder, app.model.Beer beer) {
        this.holder = holder;
        this.beer = beer;
    }
}
