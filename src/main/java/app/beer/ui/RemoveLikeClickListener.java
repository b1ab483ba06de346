/*
 * Undoes a like when the signed-in user taps a liked feedback. It gets the beer id and the view
 * model from the host's FeedbackListFragment. It then runs a call chain on a path built from
 * users, the user's uid, liked_comments, the beer id and the feedback author's id. Next it stores
 * a likes count one lower through UserBeersLoader and on the feedback. Last, it removes the
 * author's id from the view model's likesByUser list for this beer and refreshes.
 */
package app.beer.ui;

import android.view.View;

import com.google.firebase.auth.FirebaseUser;

import app.controller.UserBeersLoader;
import app.model.UserBeerLists;
import app.purchase.BeerHistoryViewModel;
import app.ui.listener.FeedbackListCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import voiceapp.beerscanner.control.fragment.FeedbackListFragment;
import voiceapp.beerscanner.model.Feedback;

public final class RemoveLikeClickListener implements View.OnClickListener {
    public final FeedbackListAdapter.FeedbackViewHolder holder;
    public final FirebaseUser user;
    public final Feedback feedback;

    @Override
    public final void onClick(View view) {
        FeedbackListAdapter.FeedbackViewHolder holder = this.holder;
        FirebaseUser currentUser = this.user;
        Feedback feedback = this.feedback;
        FeedbackHost host = holder.adapter.host;
        String currentUserId = currentUser.getUid();
        FeedbackListFragment fragment = ((FeedbackListCallback) host).fragment;
        String beerId = fragment.beerId;
        BeerHistoryViewModel viewModel = fragment.viewModel;
        // A missing view model throws NullPointerException here, before any of the changes below
        // are made.
        Objects.requireNonNull(viewModel);
        String commentUserId = feedback.getUserId();
        c.d.d.r.h.a().b().b("users").b(currentUserId).b("liked_comments").b(beerId).b(commentUserId).d(null);
        int newLikesCount;
        // The count never drops below zero: 3 becomes 2, and 0 stays 0.
        if (feedback.getLikesCount() > 0) {
            newLikesCount = feedback.getLikesCount() - 1;
        } else {
            newLikesCount = 0;
        }
        UserBeersLoader.updateLikesCount(beerId, commentUserId, newLikesCount);
        feedback.setLikesCount(newLikesCount);
        UserBeerLists lists = viewModel.beerLists.getValue();
        // When no lists are loaded, only the stored count and the feedback object change; the
        // local like list and the refresh are skipped.
        if (lists != null) {
            Map<String, List<String>> likesByUser = lists.likesByUser;
            List<String> list = likesByUser.get(beerId);
            // A missing entry is replaced by an empty list, so the put below still stores a list
            // for this beer.
            if (list == null) {
                list = new ArrayList<>();
            }
            list.remove(commentUserId);
            likesByUser.put(beerId, list);
            viewModel.refresh();
        }
    }

    public RemoveLikeClickListener(FeedbackListAdapter.FeedbackViewHolder holder, FirebaseUser user, Feedback feedback) {
        this.holder = holder;
        this.user = user;
        this.feedback = feedback;
    }
}
