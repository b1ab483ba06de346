/*
 * Handles a tap on the like icon of a feedback row when a user is signed in and the feedback's
 * author id is absent from the adapter's likedUserIds. On click it finds the FeedbackListFragment
 * behind the adapter's host and asks that fragment's view model to like the feedback, passing the
 * user's uid and the fragment's beer id.
 */
package app.beer.ui;

import android.view.View;

import com.google.firebase.auth.FirebaseUser;

import app.ui.listener.FeedbackListCallback;

import voiceapp.beerscanner.control.fragment.FeedbackListFragment;
import voiceapp.beerscanner.model.Feedback;

public final class AddLikeClickListener implements View.OnClickListener {
    public final FeedbackListAdapter.FeedbackViewHolder holder;
    public final FirebaseUser user;
    public final Feedback feedback;

    @Override
    public final void onClick(View view) {
        FeedbackListAdapter.FeedbackViewHolder holder = this.holder;
        FirebaseUser user = this.user;
        Feedback feedback = this.feedback;
        FeedbackHost host = holder.adapter.host;
        String currentUserId = user.getUid();
        // The host is cast to FeedbackListCallback, so a host of any other type throws
        // ClassCastException here when the icon is tapped.
        FeedbackListFragment fragment = ((FeedbackListCallback) host).fragment;
        fragment.viewModel.likeComment(currentUserId, fragment.beerId, feedback);
    }

    public AddLikeClickListener(FeedbackListAdapter.FeedbackViewHolder holder, FirebaseUser user, Feedback feedback) {
        this.holder = holder;
        this.user = user;
        this.feedback = feedback;
    }
}
