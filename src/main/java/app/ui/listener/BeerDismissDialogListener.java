/*
 * One shared instance that closes whichever dialog reports the click, for any button, since the
 * index argument is never read.
 */
package app.ui.listener;

import android.content.DialogInterface;

public final class BeerDismissDialogListener implements DialogInterface.OnClickListener {
    public static final BeerDismissDialogListener INSTANCE = new BeerDismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
