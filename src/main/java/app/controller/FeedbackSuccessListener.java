/*
 * Ends a successful feedback send: onSuccess casts the owner to
 * FeedbackFragment.SendFeedbackCallback and calls FeedbackFragment.showToastAndNavigateBack with
 * the success text. It works like FeedbackFailureListener, which takes the same kind of owner and
 * shows the error text instead.
 */
package app.controller;

import com.google.android.gms.tasks.OnSuccessListener;
import c.d.b.b.l.i;

import voiceapp.beerscanner.R;
import voiceapp.beerscanner.control.fragment.FeedbackFragment;

public final class FeedbackSuccessListener implements OnSuccessListener<Void> {

    public final UserBeersLoader.FeedbackOwner owner;

    public FeedbackSuccessListener(UserBeersLoader.FeedbackOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Void result) {
        FeedbackFragment.SendFeedbackCallback obj = (FeedbackFragment.SendFeedbackCallback) owner;
        FeedbackFragment.showToastAndNavigateBack(obj.feedbackFragment, obj.view.getContext(),
                R.string.alert_database_create_feedback_success_text);
    }
}
