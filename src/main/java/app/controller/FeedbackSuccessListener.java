package app.controller;

import c.d.b.b.l.d_2;
import c.d.b.b.l.i;

import voiceapp.beerscanner.R;
import voiceapp.beerscanner.control.fragment.FeedbackFragment;

public final class FeedbackSuccessListener implements d_2<Void> {

    public final UserBeersLoader.FeedbackOwner owner;

    public FeedbackSuccessListener(UserBeersLoader.FeedbackOwner owner) {
        this.owner = owner;
    }

    @Override
    public void a(i<Void> task) {
        FeedbackFragment.SendFeedbackCallback obj = (FeedbackFragment.SendFeedbackCallback) owner;
        FeedbackFragment.showToastAndNavigateBack(obj.feedbackFragment, obj.view.getContext(),
                R.string.alert_database_create_feedback_success_text);
    }
}
