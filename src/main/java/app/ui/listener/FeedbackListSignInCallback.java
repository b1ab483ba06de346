/*
 * Pairs a FeedbackListFragment with the Feedback a dialog click concerned;
 * FeedbackListSignInListener stores one in the fragment's callback field before starting its
 * activity.
 */
package app.ui.listener;

import voiceapp.beerscanner.control.fragment.FeedbackListFragment;
import voiceapp.beerscanner.model.Feedback;

public final class FeedbackListSignInCallback implements FeedbackListFragment.SignInCallback {

    public final FeedbackListFragment fragment;
    public final Feedback feedback;

    public FeedbackListSignInCallback(final FeedbackListFragment fragmentParam, final Feedback feedbackParam) {
        fragment = fragmentParam;
        feedback = feedbackParam;
    }
}
