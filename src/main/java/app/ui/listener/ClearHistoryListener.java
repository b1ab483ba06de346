/*
 * Confirms clearing the beer history. A new empty list replaces the history inside the view
 * model's current UserBeerLists value. The same empty list is then saved through saveHistory, and
 * refresh is called last.
 */
package app.ui.listener;

import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;

import app.purchase.BeerHistoryViewModel;
import voiceapp.beerscanner.control.fragment.UserBeerListFragment;
import voiceapp.beerscanner.model.UserBeerInfo;

public final class ClearHistoryListener implements DialogInterface.OnClickListener {
    public final UserBeerListFragment fragment;

    public ClearHistoryListener(UserBeerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        UserBeerListFragment fragment = this.fragment;
        BeerHistoryViewModel viewModel = fragment.viewModel;
        // The application context is used for saving rather than the fragment's own context.
        Context context = fragment.requireContext().getApplicationContext();
        ArrayList<UserBeerInfo> history = new ArrayList<UserBeerInfo>();
        // The current value is changed in place, so getValue() must not be null here.
        viewModel.beerLists.getValue().history = history;
        viewModel.saveHistory(context, history);
        // refresh runs only after the empty history has been saved.
        viewModel.refresh();
    }
}
