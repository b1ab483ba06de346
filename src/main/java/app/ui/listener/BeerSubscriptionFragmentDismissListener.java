/*
 * Dialog button handler, shared through INSTANCE and holding no state, that dismisses the dialog
 * it is attached to whichever button was pressed.
 */
package app.ui.listener;

public final class BeerSubscriptionFragmentDismissListener implements android.content.DialogInterface.OnClickListener {
    public static final app.ui.listener.BeerSubscriptionFragmentDismissListener INSTANCE = new app.ui.listener.BeerSubscriptionFragmentDismissListener();

    @Override
    public final void onClick(android.content.DialogInterface dialog, int which) {
        boolean ratePromptShown = voiceapp.beerscanner.control.fragment.BeerFragment.ratePromptShown;
        dialog.dismiss();
    }
}
