/*
 * A shared listener, used as the No action of the logout confirm, that dismisses the dialog and
 * ignores the button index.
 */
package app.ui.listener;

import android.content.DialogInterface;

public final class ProfileDismissDialogListener implements DialogInterface.OnClickListener {
    public static final ProfileDismissDialogListener INSTANCE = new ProfileDismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
