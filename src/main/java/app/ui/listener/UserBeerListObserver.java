/*
 * Rebuilds a user beer list screen each time a UserBeerLists value arrives. It picks the list that
 * matches the fragment's ListType and turns the options menu on or off. It then builds a new
 * adapter with its click handler and swaps in a new swipe helper. Finally it shows or hides the
 * empty view. The touchHelper field is the only state carried from one value to the next. On the
 * first value it is null, so nothing is detached.
 */
package app.ui.listener;

import android.content.res.Resources;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.model.ListType;
import app.model.UserBeerLists;
import app.beer.ui.UserBeerListAdapter;
import voiceapp.beerscanner.R;
import voiceapp.beerscanner.control.activity.MainActivity;
import voiceapp.beerscanner.control.fragment.UserBeerListFragment;
import voiceapp.beerscanner.model.UserBeerInfo;

public final class UserBeerListObserver implements Observer {
    public final UserBeerListFragment fragment;
    /**
     * Passed unchanged to every UserBeerListActionHandler this observer creates.
     */
    public final int handlerValue;
    public final MainActivity activity;
    public final RecyclerView recyclerView;
    public final TextView emptyView;
    /**
     * The swipe helper attached to recyclerView, replaced on every value.
     */
    public ItemTouchHelper touchHelper;

    public UserBeerListObserver(UserBeerListFragment fragment, int handlerValue, MainActivity activity, RecyclerView recyclerView, TextView emptyView) {
        this.fragment = fragment;
        this.handlerValue = handlerValue;
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    @Override
    public final void onChanged(Object object) {
        UserBeerListFragment fragment = this.fragment;
        int handlerValue = this.handlerValue;
        MainActivity activity = this.activity;
        RecyclerView recyclerView = this.recyclerView;
        TextView emptyView = this.emptyView;
        UserBeerLists lists = (UserBeerLists) object;
        ListType listType = fragment.listType;
        // This default matters only when the ordinal falls outside 0 to 4. For example, ordinal 5
        // leaves beers empty, so the empty view is shown.
        List<UserBeerInfo> beers = new ArrayList<UserBeerInfo>();
        // the lists are picked by the declaration order of the list type
        switch (listType.ordinal()) {
            // Reordering the constants in ListType would change which list each type displays
            // here.
            case 0:
                beers = lists.favourites;
                break;
            case 1:
                beers = lists.blacklist;
                break;
            case 2:
                beers = lists.wishlist;
                break;
            case 3:
                beers = lists.triedList;
                break;
            case 4:
                beers = lists.history;
                break;
        }

        // The menu is turned off only for an empty history; every other list keeps it even when
        // empty.
        if (fragment.listType == ListType.HISTORY && beers.isEmpty()) {
            fragment.setHasOptionsMenu(false);
        } else {
            fragment.setHasOptionsMenu(true);
        }

        // The second argument is true only for the history list, and the adapter is built anew on
        // each value.
        UserBeerListAdapter adapter = new UserBeerListAdapter(beers, fragment.listType == ListType.HISTORY);
        // The click handler is bound to this new adapter, so clicks act on the list just shown.
        adapter.itemClickListener = new UserBeerListActionHandler(fragment, handlerValue, activity, adapter);

        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // attach a swipe-to-delete touch helper to the recyclerview
        // One helper per list view: the helper attached for an earlier value (bound to an older
        // adapter) is detached before the new one is attached.
        if (touchHelper != null) {
            touchHelper.attachToRecyclerView(null);
        }
        // The helper's callback wraps the new adapter, so swipes delete from the current data.
        touchHelper = new ItemTouchHelper(new UserBeerListAdapter.SwipeDeleteCallback(adapter));
        touchHelper.attachToRecyclerView(recyclerView);

        // The empty view follows the chosen list: it is hidden when the list has items and shown
        // when it is empty.
        if (!beers.isEmpty()) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }
}
