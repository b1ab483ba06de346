/*
 * Shared dialog button handler that reads UserBeerListFragment's static value, discards it, and
 * dismisses the dialog for any button pressed.
 */
package app.ui.listener;

import android.content.DialogInterface;

import voiceapp.beerscanner.control.fragment.UserBeerListFragment;

public final class UserBeerListDismissListener implements DialogInterface.OnClickListener {
    /**
     * One shared instance serves every dialog because the listener keeps no state.
     */
    public static final UserBeerListDismissListener INSTANCE = new UserBeerListDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // reading the field keeps UserBeerListFragment initialized
        int defaultValue = UserBeerListFragment.DEFAULT_VALUE;
        dialogInterface.dismiss();
    }
}
