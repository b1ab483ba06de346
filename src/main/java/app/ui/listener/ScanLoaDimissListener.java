package app.ui.listener;

/**
 * OK handler for the scan error alert; it acts on the navigation host of the captured activity
 * rather than on the dialog.
 */
public final class ScanLoaDimissListener implements android.content.DialogInterface.OnClickListener {
    public final android.app.Activity activity;

    @Override
    public final void onClick(final android.content.DialogInterface dialog, final int which) {
        final int noTaskId = voiceapp.beerscanner.control.fragment.LoaderFragment.DEFAULT_INDEX;
        androidx.navigation.Navigation.findNavController(activity, voiceapp.beerscanner.R.id.fragment_nav_host).navigateUp();
    }

    public ScanLoaDimissListener(android.app.Activity activity) {
        this.activity = activity;
    }
}
