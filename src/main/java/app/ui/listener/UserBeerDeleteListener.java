/*
 * Confirms removing one beer from one user list. The beer and list type are fixed when the
 * dialog's listener is built. The click hands them, with the fragment's userId and the application
 * context, to the view model's removeBeer.
 */
package app.ui.listener;

import android.content.DialogInterface;

import app.model.Beer;
import app.model.ListType;
import voiceapp.beerscanner.control.fragment.UserBeerListFragment;

public final class UserBeerDeleteListener implements DialogInterface.OnClickListener {
    public final UserBeerListFragment fragment;
    public final ListType listType;
    /**
     * Because the beer is captured here, the click removes that exact beer even if the fragment's
     * state changed while the dialog was open.
     */
    public final Beer beer;

    public UserBeerDeleteListener(UserBeerListFragment fragment, ListType listType, Beer beer) {
        this.fragment = fragment;
        this.listType = listType;
        this.beer = beer;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        UserBeerListFragment fragment = this.fragment;
        ListType listType = this.listType;
        Beer beer = this.beer;
        fragment.viewModel.removeBeer(fragment.requireContext().getApplicationContext(), fragment.userId, listType, beer);
    }
}
