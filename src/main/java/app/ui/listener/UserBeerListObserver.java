package app.ui.listener;

import android.content.res.Resources;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.model.ListType;
import app.model.UserBeerLists;
import app.beer.ui.BeerListAdapter2;
import voiceapp.beerscanner.R;
import voiceapp.beerscanner.control.activity.MainActivity;
import voiceapp.beerscanner.control.fragment.UserBeerListFragment;
import voiceapp.beerscanner.model.UserBeerInfo;

/**
 * Rebuilds the adapter, a new swipe helper and the empty message on every change to the lists.
 */
public final class UserBeerListObserver implements b.r.r {
    public final UserBeerListFragment fragment;
    public final int handlerValue;
    public final MainActivity activity;
    public final RecyclerView recyclerView;
    public final TextView emptyView;

    public UserBeerListObserver(UserBeerListFragment fragment, int handlerValue, MainActivity activity, RecyclerView recyclerView, TextView emptyView) {
        this.fragment = fragment;
        this.handlerValue = handlerValue;
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    @Override
    public final void a(Object object) {
        UserBeerListFragment fragment = this.fragment;
        int handlerValue = this.handlerValue;
        MainActivity activity = this.activity;
        RecyclerView recyclerView = this.recyclerView;
        TextView emptyView = this.emptyView;
        UserBeerLists lists = (UserBeerLists) object;
        ListType listType = fragment.listType;
        // Stays empty when the ordinal matches no case below.
        List<UserBeerInfo> beers = new ArrayList<UserBeerInfo>();
        // the lists are picked by the declaration order of the list type
        switch (listType.ordinal()) {
            // Reordering the ListType constants changes which list is shown.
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

        // Only an empty history passes false. Every other list passes true, even when empty.
        if (fragment.listType == ListType.HISTORY && beers.isEmpty()) {
            fragment.F0(false);
        } else {
            fragment.F0(true);
        }

        // History rows get the "scanned" date wording, and all other lists get "added".
        BeerListAdapter2 adapter = new BeerListAdapter2(beers, fragment.listType == ListType.HISTORY);
        adapter.itemClickListener = new UserBeerListActionHandler(fragment, handlerValue, activity, adapter);

        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // attach a swipe-to-delete touch helper to the recyclerview
        b.w.b.n touchHelper = new b.w.b.n(new BeerListAdapter2.SwipeDeleteCallback(adapter));
        RecyclerView helperView = touchHelper.r;
        // Nothing is rebound when the helper is already attached to this view.
        if (helperView != recyclerView) {

            if (helperView != null) {
                // detach from the previously attached recyclerview
                helperView.d0(touchHelper);
                helperView = touchHelper.r;
                RecyclerView.q touchListener = touchHelper.A;
                helperView.s_2.remove(touchListener);
                if (helperView.t == touchListener) {
                    helperView.t = null;
                }

                helperView = touchHelper.r;
                List<RecyclerView.o> childListeners = helperView.F;
                if (childListeners != null) {
                    childListeners.remove(touchHelper);
                }

                for (int i = touchHelper.p.size() - 1; i >= 0; --i) {
                    b.w.b.n.f_2 recoverAnimation = touchHelper.p.get(0);
                    touchHelper.m.a(recoverAnimation.e);
                }

                // Pending animations and drag state are dropped so no gesture carries over to the
                // new view.
                touchHelper.p.clear();
                touchHelper.w = null;
                touchHelper.x = -1;
                VelocityTracker velocityTracker = touchHelper.t;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    touchHelper.t = null;
                }

                b.w.b.n.e_2 gestureListener = touchHelper.z;
                if (gestureListener != null) {
                    gestureListener.a = false;
                    touchHelper.z = null;
                }

                if (touchHelper.y != null) {
                    touchHelper.y = null;
                }
            }

            // Swipe velocity limits come from dimension resources, and the touch slop from the new
            // view's context.
            touchHelper.r = recyclerView;
            Resources resources = recyclerView.getResources();
            touchHelper.f = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_velocity);
            touchHelper.g = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_max_velocity);
            touchHelper.q = ViewConfiguration.get(touchHelper.r.getContext()).getScaledTouchSlop();
            // Registers the helper with the view, adds its touch listener, and adds it to F, which
            // is created on first use.
            touchHelper.r.h(touchHelper);
            helperView = touchHelper.r;
            RecyclerView.q touchListener = touchHelper.A;
            helperView.s_2.add(touchListener);
            helperView = touchHelper.r;
            if (helperView.F == null) {
                helperView.F = new ArrayList<RecyclerView.o>();
            }

            helperView.F.add(touchHelper);
            touchHelper.z = touchHelper.new e_2();
            touchHelper.y = new b.k.j.d_2(touchHelper.r.getContext(), touchHelper.z);
        }

        // The empty message shows (0 is View.VISIBLE) only when the chosen list is empty.
        // Otherwise it is hidden (8 is View.GONE).
        if (!beers.isEmpty()) {
            emptyView.setVisibility(8);
        } else {
            emptyView.setVisibility(0);
        }
    }
}
