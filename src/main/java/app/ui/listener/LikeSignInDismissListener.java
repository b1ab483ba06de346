/*
 * Dialog button handler that only dismisses the dialog. The which argument is ignored, so the same
 * instance fits any button.
 */
package app.ui.listener;

import android.content.DialogInterface;

/**
 * Shared stateless instance; whichever button is pressed, the dialog is just dismissed.
 */
public final class LikeSignInDismissListener implements DialogInterface.OnClickListener {

    public static final LikeSignInDismissListener INSTANCE = new LikeSignInDismissListener();

    @Override
    public void onClick(final DialogInterface dialogInterface, final int i) {
        dialogInterface.dismiss();
    }
}
