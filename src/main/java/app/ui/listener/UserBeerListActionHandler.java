/*
 * Handles item events from a user beer list: a click opens the beer screen, and a data change asks
 * for confirmation before deleting the beer from the fragment's list. The fragment's listType is
 * read at event time for both analytics and deletion. The adapter is kept only to hand to
 * UndoDeleteListener.
 */
package app.ui.listener;

import android.os.Bundle;

import androidx.navigation.Navigation;

import voiceapp.beerscanner.R;
import voiceapp.beerscanner.control.activity.MainActivity;
import voiceapp.beerscanner.control.fragment.UserBeerListFragment;
import app.beer.ui.UserBeerListAdapter;
import app.beer.ui.ItemEventListener;
import app.controller.AnalyticsHelper;
import app.model.Beer;
import app.model.ListType;
import c.d.b.c.AppUtils;

public class UserBeerListActionHandler implements ItemEventListener {

    public final UserBeerListFragment fragment;
    public final int actionId;
    public final MainActivity activity;
    public final UserBeerListAdapter callback;

    public UserBeerListActionHandler(
        final UserBeerListFragment fragment,
        final int actionId,
        final MainActivity activity,
        final UserBeerListAdapter callback
    ) {
        this.fragment = fragment;
        this.actionId = actionId;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onItemClick(final Bundle data) {
        AnalyticsHelper.logBeerOpened(fragment.requireContext(), fragment.listType);
        // actionId is written into the caller's bundle under navigation_action, so the beer screen
        // receives it along with the item data.
        data.putInt("navigation_action", actionId);
        Navigation.findNavController(activity, R.id.fragment_nav_host)
            .navigate(R.id.action_fragment_user_beer_list_to_fragment_beer, data, null);
    }

    @Override
    public void onDataChanged(final Object data) {
        // Throws ClassCastException if the changed item is not a Beer.
        final Beer remove = (Beer) data;
        final ListType listType = fragment.listType;

        // Yes goes to UserBeerDeleteListener with the list type and the beer; No goes to
        // UndoDeleteListener with the adapter.
        AppUtils.showConfirm(
            fragment.requireContext(),
            fragment.getString(R.string.alert_delete_beer_from_list_confirm),
            fragment.getString(R.string.basic_yes),
            fragment.getString(R.string.basic_no),
            new UserBeerDeleteListener(fragment, listType, remove),
            new UndoDeleteListener(callback)
        );
    }
}
