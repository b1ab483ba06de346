/*
 * Dialog button handler that reaches its FeedbackListFragment through the owning
 * FeedbackListCallback. It records a FeedbackListSignInCallback for the given Feedback as the
 * fragment's callback, then starts an activity for result with request code 1.
 */
package app.ui.listener;

import android.content.DialogInterface;

import voiceapp.beerscanner.R;
import voiceapp.beerscanner.control.fragment.FeedbackListFragment;
import voiceapp.beerscanner.model.Feedback;
import c.c.a.a.e_2;

public final class FeedbackListSignInListener implements DialogInterface.OnClickListener {

    public final FeedbackListCallback owner;
    public final Feedback feedback;

    public FeedbackListSignInListener(final FeedbackListCallback ownerParam, final Feedback feedbackParam) {
        owner = ownerParam;
        feedback = feedbackParam;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        final FeedbackListFragment fragment = owner.fragment;
        // Assigned before the launch, replacing any callback stored by an earlier click.
        fragment.callback = new FeedbackListSignInCallback(fragment, feedback);

        final e_2.a_2 signInIntentBuilder = e_2.b().a();
        signInIntentBuilder.b(R.style.FirebaseAuthUI);
        fragment.startActivityForResult(signInIntentBuilder.a(),
            1
        );
    }
}
