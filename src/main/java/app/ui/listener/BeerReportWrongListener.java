/*
 * Click handler that hides a container view and then asks for confirmation with the
 * report-wrong-recognition text. OK goes to a WrongRecognitionEmailListener that carries the
 * fragment and the image Uri, and Cancel goes to the shared BeerFragmentCancelListener.
 */
package app.ui.listener;

public final class BeerReportWrongListener implements android.view.View.OnClickListener {
    public final voiceapp.beerscanner.control.fragment.BeerFragment fragment;
    public final android.view.ViewGroup container;
    public final android.net.Uri imageUri;

    @Override
    public final void onClick(final android.view.View it) {
        // Hidden before the confirm dialog is requested, and nothing in this class makes it
        // visible again.
        container.setVisibility(android.view.View.GONE);
        c.d.b.c.AppUtils.showConfirm(fragment.requireContext(), fragment.getString(voiceapp.beerscanner.R.string.alert_report_wrong_recognition), fragment.getString(voiceapp.beerscanner.R.string.basic_ok),
                fragment.getString(voiceapp.beerscanner.R.string.basic_cancel), new app.ui.listener.WrongRecognitionEmailListener(fragment, imageUri),
                app.ui.listener.BeerFragmentCancelListener.INSTANCE);
    }

    public BeerReportWrongListener(voiceapp.beerscanner.control.fragment.BeerFragment fragment, android.view.ViewGroup container, android.net.Uri imageUri) {
        this.fragment = fragment;
        this.container = container;
        this.imageUri = imageUri;
    }
}
