/*
 * Restores a beer that was removed from a UserBeerListAdapter. When pendingPosition is not -1,
 * removedBeer goes back into displayedBeers one slot lower, and the adapter is told of the insert.
 * For example, with pendingPosition 3 the beer enters list index 2 and adapter position 3 is
 * reported as inserted.
 */
package app.ui.listener;

import android.content.DialogInterface;

import app.beer.ui.UserBeerListAdapter;
import voiceapp.beerscanner.control.fragment.UserBeerListFragment;

public final class UndoDeleteListener implements DialogInterface.OnClickListener {
    public final UserBeerListAdapter adapter;

    public UndoDeleteListener(UserBeerListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        UserBeerListAdapter adapter = this.adapter;
        // reading the field keeps UserBeerListFragment initialized
        int defaultValue = UserBeerListFragment.DEFAULT_VALUE;
        int pendingPosition = adapter.pendingPosition;
        // A pendingPosition of -1 means no removal is waiting, so nothing is changed.
        if (pendingPosition != -1) {
            // put the removed beer back; positions are shifted by one for the counter
            adapter.displayedBeers.add(pendingPosition - 1, adapter.removedBeer);
            adapter.notifyItemRangeInserted(adapter.pendingPosition, 1);
            // Adapter position 0 has no entry in displayedBeers, so it is rebound separately after
            // the insert.
            adapter.notifyItemRangeChanged(0, 1);
        }
    }
}
