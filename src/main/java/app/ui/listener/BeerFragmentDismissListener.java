/*
 * Shared dialog button handler that reads BeerFragment's static flag, discards the value, and then
 * dismisses the dialog whichever button was pressed.
 */
package app.ui.listener;

import android.content.DialogInterface;

import voiceapp.beerscanner.control.fragment.BeerFragment;

public final class BeerFragmentDismissListener implements DialogInterface.OnClickListener {
    /**
     * One shared instance serves every dialog because the listener keeps no state.
     */
    public static final BeerFragmentDismissListener INSTANCE = new BeerFragmentDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // reading the field keeps BeerFragment initialized
        boolean ratePromptShown = BeerFragment.ratePromptShown;
        dialogInterface.dismiss();
    }
}
