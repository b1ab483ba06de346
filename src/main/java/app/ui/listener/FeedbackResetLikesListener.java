package app.ui.listener;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RatingBar;

import com.google.firebase.auth.FirebaseUser;

import voiceapp.beerscanner.control.fragment.FeedbackFragment;
import voiceapp.beerscanner.model.Feedback;

/**
 * Saves the {@link Feedback} after the user confirmed that its likes get reset.
 */
public final class FeedbackResetLikesListener implements DialogInterface.OnClickListener {

    public final FeedbackFragment fragment;
    public final RatingBar ratingBar;
    public final EditText commentField;
    public final ProgressBar progressBar;
    public final String feedbackId;
    /**
     * The user captured at submit time, not looked up again when the dialog button is pressed.
     */
    public final FirebaseUser user;
    public final Feedback feedback;
    public final View rootView;

    public FeedbackResetLikesListener(
        FeedbackFragment feedbackFragment, RatingBar ratingB, EditText editText, ProgressBar progressB,
        String feedbId, FirebaseUser user, Feedback feedb, View view
    ) {
        fragment = feedbackFragment;
        ratingBar = ratingB;
        commentField = editText;
        progressBar = progressB;
        feedbackId = feedbId;
        this.user = user;
        feedback = feedb;
        rootView = view;
    }

    /**
     * Disables the input views and starts to save the {@link #feedback}.
     *
     * @param dialog the dialog that received the click
     * @param which  the button that was clicked
     */
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // Runs only after confirmation in the dialog opened by FeedbackSubmitListener. These steps
        // match its no-likes branch, so keep the two in step.
        ratingBar.setEnabled(false);
        commentField.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        fragment.saveFeedback(feedbackId, user.getUid(), feedback, rootView);
    }
}
