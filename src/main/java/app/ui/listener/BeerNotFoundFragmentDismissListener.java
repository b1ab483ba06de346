/*
 * Dialog button handler that closes the dialog it was clicked in, whichever button was pressed; it
 * holds no state, so the one INSTANCE can be reused.
 */
package app.ui.listener;

public final class BeerNotFoundFragmentDismissListener implements android.content.DialogInterface.OnClickListener {
    public static final app.ui.listener.BeerNotFoundFragmentDismissListener INSTANCE = new app.ui.listener.BeerNotFoundFragmentDismissListener();

    @Override
    public final void onClick(android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
