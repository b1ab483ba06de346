/*
 * Validates a submitted feedback form, copies the rating, comment and current time into the shared
 * Feedback, then saves it through the FeedbackFragment for the signed-in user. Validity comes from
 * the fragment's ratingGiven and commentValid flags, not from the views. If the feedback already
 * has likes, the user must answer yes in a confirm dialog handled by FeedbackResetLikesListener
 * before the same save runs. Otherwise the inputs are locked and the save starts at once.
 */
package app.ui.listener;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RatingBar;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import voiceapp.beerscanner.R;
import voiceapp.beerscanner.control.fragment.FeedbackFragment;
import voiceapp.beerscanner.model.Feedback;
import c.d.b.c.AppUtils;

/**
 * Initiates saving the {@link Feedback} after it has been submitted.
 */
public final class FeedbackSubmitListener implements View.OnClickListener {

    public final FeedbackFragment fragment;
    public final Feedback feedback;
    public final RatingBar ratingBar;
    public final EditText commentField;
    public final ProgressBar progressBar;
    public final String feedbackId;
    public final View rootView;

    public FeedbackSubmitListener(
        FeedbackFragment feedbackFragment, Feedback feedb, RatingBar ratingB, EditText editText,
        ProgressBar progressB, String feedbId, View view
    ) {
        fragment = feedbackFragment;
        feedback = feedb;
        ratingBar = ratingB;
        commentField = editText;
        progressBar = progressB;
        feedbackId = feedbId;
        rootView = view;
    }

    /**
     * Called when the view is clicked.
     *
     * @param view the view that was clicked
     */
    @Override
    public void onClick(final View view) {
        int errorResourceId = 0;

        boolean validInput = true;
        // The rating is checked before the comment, so when both are invalid only the rating
        // message is shown.
        if (!fragment.ratingGiven) {
            errorResourceId = R.string.alert_rating_invalid_message;
            validInput = false;
        } else if (!fragment.commentValid) {
            errorResourceId = R.string.alert_comment_invalid_message;
            validInput = false;
        }

        if (validInput) {
            // The bar's float rating is rounded to the nearest whole number; for example, 3.5
            // becomes 4 and 2.4 becomes 2.
            feedback.setRating(Math.round(ratingBar.getRating()));
            feedback.setComment(commentField.getText().toString());
            feedback.setDate(AppUtils.now());

            FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
            FirebaseUser firebaseUser = firebaseAuth.getCurrentUser();

            // With no signed-in user, the feedback fields have already been updated, but nothing
            // is saved and no alert is shown.
            if (firebaseUser != null) {
                boolean feedbackHasLikes = feedback.getLikesCount() > 0;

                if (feedbackHasLikes) {
                    AppUtils.showConfirm(
                        fragment.requireContext(),
                        fragment.getString(R.string.alert_update_feedback_reset_likes),
                        fragment.getString(R.string.basic_yes),
                        fragment.getString(R.string.basic_no),
                        new FeedbackResetLikesListener(
                            fragment, ratingBar, commentField, progressBar, feedbackId, firebaseUser,
                            feedback, rootView
                        ),
                        FeedbackDismissDialogListener.INSTANCE
                    );

                } else {
                    // Inputs are disabled and the progress bar is shown before saving, the same
                    // steps FeedbackResetLikesListener takes after confirmation.
                    ratingBar.setEnabled(false);
                    commentField.setEnabled(false);
                    progressBar.setVisibility(View.VISIBLE);
                    fragment.saveFeedback(feedbackId, firebaseUser.getUid(), feedback, rootView);
                }
            }

        } else {
            // errorResourceId is non-zero here, because every invalid path sets it.
            fragment.showAlert(errorResourceId);
        }
    }
}
