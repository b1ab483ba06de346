/*
 * Loader callback for a failed scan. When loading finishes, it takes the loader fragment from the
 * shared LoaderCallback holder and raises a server-error alert on that fragment's activity.
 */
package app.ui.listener;

public final class LoaderScanErrorCallback implements voiceapp.beerscanner.control.fragment.LoaderFragment.LoaderCallback {
    public final app.ui.listener.LoaderCallback holder;

    @Override
    public final void onLoaded() {
        final voiceapp.beerscanner.control.fragment.LoaderFragment frg = holder.fragment;

        final android.app.Activity act = frg.getActivity();
        // getActivity returns null once the fragment is detached, and in that case no alert is
        // raised.
        if (act != null) {
            // OK goes to ScanErrorDismissListener, which acts on the nav host of this same activity.
            c.d.b.c.AppUtils.showAlert(act, frg.getString(voiceapp.beerscanner.R.string.alert_server_error_text), frg.getString(voiceapp.beerscanner.R.string.basic_ok),
                    new app.ui.listener.ScanErrorDismissListener(act));
        }
    }

    public LoaderScanErrorCallback(app.ui.listener.LoaderCallback holder) {
        this.holder = holder;
    }
}
