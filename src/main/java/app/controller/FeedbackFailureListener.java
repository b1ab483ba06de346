/*
 * Shows the feedback error text and leaves the feedback screen when e is called with an exception.
 * The owner must be a FeedbackFragment.SendFeedbackCallback; its fragment and the context of its
 * view are passed to FeedbackFragment.showToastAndNavigateBack.
 */
package app.controller;

import c.d.b.b.l.e_2;

import java.util.Objects;

import voiceapp.beerscanner.R;
import voiceapp.beerscanner.control.fragment.FeedbackFragment;

public final class FeedbackFailureListener implements e_2 {

    public final UserBeersLoader.FeedbackOwner owner;

    public FeedbackFailureListener(UserBeersLoader.FeedbackOwner owner) {
        this.owner = owner;
    }

    @Override
    public void e(Exception e) {
        FeedbackFragment.SendFeedbackCallback obj = (FeedbackFragment.SendFeedbackCallback) owner;
        Objects.requireNonNull(obj);
        e.getMessage();
        FeedbackFragment.showToastAndNavigateBack(obj.feedbackFragment, obj.view.getContext(),
                R.string.alert_database_create_feedback_error_text);
    }
}
