/*
 * A single shared listener that dismisses the dialog whose button was clicked; the button index is
 * ignored, so it suits any button.
 */
package app.ui.listener;

import android.content.DialogInterface;

public final class BeerDismissConfirmListener implements DialogInterface.OnClickListener {
    public static final BeerDismissConfirmListener INSTANCE = new BeerDismissConfirmListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
