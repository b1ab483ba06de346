/*
 * Feeds the like data from each UserBeerLists update into the FeedbackListFragment's list. The
 * first update builds the fragment's adapter from the constructor values and attaches it to the
 * RecyclerView. Later updates reuse that shared adapter and only swap its liked-user list.
 */
package app.ui.listener;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import voiceapp.beerscanner.control.fragment.FeedbackListFragment;
import app.beer.ui.FeedbackListAdapter;
import app.model.UserBeerLists;

public final class FeedbackListObserver implements androidx.lifecycle.Observer {

    public final FeedbackListFragment fragment;
    public final List feedbackList;
    public final boolean editable;
    public final String userName;
    public final RecyclerView recyclerView;

    public FeedbackListObserver(
        final FeedbackListFragment fragmentParam,
        final List feedbackListParam,
        final boolean editableParam,
        final String userNameParam,
        final RecyclerView recyclerViewParam
    ) {
        fragment = fragmentParam;
        feedbackList = feedbackListParam;
        editable = editableParam;
        userName = userNameParam;
        recyclerView = recyclerViewParam;
    }

    @Override
    public void onChanged(final Object value) {
        final UserBeerLists lists = (UserBeerLists) value;
        List list = lists.likesByUser.get(fragment.beerId);
        // A beer with no likes entry gets an empty list, so the adapter never receives null.
        if (list == null) {
            list = new ArrayList();
        }

        // fragment.adapter is the state shared across updates, and it decides between building and
        // refreshing.
        if (fragment.adapter == null) {
            fragment.adapter = new FeedbackListAdapter(
                feedbackList,
                editable,
                fragment.beerId, userName,
                list,
                new FeedbackListCallback(fragment)
            );
            recyclerView.setAdapter(fragment.adapter);
            recyclerView.setHasFixedSize(true);

        } else {
            // Only the likes change on later updates; feedbackList, editable and userName stay as
            // the adapter first received them.
            fragment.adapter.likedUserIds = list;
            // notifies the adapter's observers that the data changed
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
