/*
 * Dialog button handler that moves the captured activity's navigation host one destination up. It
 * does not call dismiss on the dialog itself.
 */
package app.ui.listener;

/**
 * OK handler for the scan error alert; it acts on the navigation host of the captured activity
 * rather than on the dialog.
 */
public final class ScanErrorDismissListener implements android.content.DialogInterface.OnClickListener {
    public final android.app.Activity activity;

    @Override
    public final void onClick(final android.content.DialogInterface dialog, final int which) {
        // findNavController throws IllegalArgumentException if the activity has no navigation host
        // under the fragment_nav_host id.
        androidx.navigation.Navigation.findNavController(activity, voiceapp.beerscanner.R.id.fragment_nav_host).navigateUp();
    }

    public ScanErrorDismissListener(android.app.Activity activity) {
        this.activity = activity;
    }
}
