/*
 * Keeps a feedback form's ratingGiven flag in step with its rating bar and refreshes the submit
 * button on every rating change.
 */
package app.ui.listener;

import android.widget.RatingBar;

import voiceapp.beerscanner.control.fragment.FeedbackFragment;

public final class FeedbackRatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final FeedbackFragment fragment;

    public FeedbackRatingChangeListener(FeedbackFragment feedbackFragment) {
        this.fragment = feedbackFragment;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float f, boolean fromUser) {
        FeedbackFragment feedbackFragment = this.fragment;
        // Any nonzero rating counts as given, and a return to 0 clears the flag. User changes and
        // programmatic changes are treated alike.
        feedbackFragment.ratingGiven = ratingBar.getRating() != 0.0f;
        feedbackFragment.updateSubmitButton();
    }
}
