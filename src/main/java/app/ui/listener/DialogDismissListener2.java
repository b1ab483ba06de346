package app.ui.listener;

import android.content.DialogInterface;

/**
 * Shared stateless instance; whichever button is pressed, the dialog is just dismissed.
 */
public final class DialogDismissListener2 implements DialogInterface.OnClickListener {

    public static final DialogDismissListener2 INSTANCE = new DialogDismissListener2();

    @Override
    public void onClick(final DialogInterface dialogInterface, final int i) {
        dialogInterface.dismiss();
    }
}
