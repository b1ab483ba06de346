/*
 * Dialog button handler that just dismisses its dialog; the stateless shared INSTANCE can serve
 * any number of dialogs.
 */
package app.ui.listener;

import android.content.DialogInterface;

public final class BeerDismissListener implements DialogInterface.OnClickListener {

    public static final BeerDismissListener INSTANCE = new BeerDismissListener();

    @Override
    public void onClick(final DialogInterface dialogInterface, final int i) {
        dialogInterface.dismiss();
    }
}
