/*
 * Lets a user edit their review of one beer. onCreateView reads beerId, beerName and a Feedback
 * from the arguments, pre-fills rating and comment, and keeps two flags, ratingGiven and
 * commentValid, which updateSubmitButton turns into the submit button's background.
 * FeedbackSubmitListener receives the views, the feedback and the ids. saveFeedback resets and
 * trims the feedback, then passes the path segments "beers", beerId, "reviews", reviewId and the
 * feedback along a chain started from h.a(), with success and failure listeners sharing one
 * SendFeedbackCallback. showToastAndNavigateBack sets callback, and onResume navigates up again
 * whenever callback is set.
 */
package voiceapp.beerscanner.control.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;

import c.d.d.r.h;

import app.controller.FeedbackFailureListener;
import app.controller.FeedbackSuccessListener;
import app.controller.UserBeersLoader;
import app.ui.listener.FeedbackDismissConfirmListener;
import app.ui.listener.FeedbackFragmentCallback;
import app.ui.listener.FeedbackRatingChangeListener;
import app.ui.listener.FeedbackSubmitListener;

import voiceapp.beerscanner.R;
import voiceapp.beerscanner.model.Feedback;

public class FeedbackFragment extends Fragment {
    public Button submitButton;
    public FeedbackCallback callback;
    /**
     * Set from the loaded comment and afterwards from edits to the comment field.
     */
    public boolean commentValid;
    public boolean ratingGiven;

    public static final int DEFAULT_INDEX = 0;

    public interface FeedbackCallback {

    }

    /**
     * Owner of one save's result listeners: the fragment to navigate back from and the root view
     * whose context shows the toast.
     */
    public static final class SendFeedbackCallback implements UserBeersLoader.FeedbackOwner {
        public final FeedbackFragment feedbackFragment;
        public final View view;

        public SendFeedbackCallback(FeedbackFragment feedbackFragment, View view) {
            this.feedbackFragment = feedbackFragment;
            this.view = view;
        }
    }

    /**
     * Static and given the fragment explicitly. callback is set before navigating, so if
     * getActivity() is null now, the next onResume still navigates up.
     */
    public static void showToastAndNavigateBack(FeedbackFragment fragment, Context context, int stringId) {
        Toast.makeText(context, context.getString(stringId), Toast.LENGTH_LONG).show();
        fragment.callback = new FeedbackFragmentCallback(fragment);
        FragmentActivity activity = fragment.getActivity();
        // Navigation runs only when getActivity() returns an activity.
        if (activity != null) {
            Navigation.findNavController(activity, R.id.fragment_nav_host).navigateUp();
        }
    }

    public final void saveFeedback(String beerId, String reviewId, Feedback feedback, View rootView) {
        SendFeedbackCallback resultCallback = new SendFeedbackCallback(this, rootView);
        // Every save resets approval and the like count and trims the comment, whatever the
        // incoming values were.
        feedback.setApproved(false);
        feedback.setComment(feedback.getComment().trim());
        feedback.setLikesCount(0);

        h.a().b()
                .b("beers")
                .b(beerId)
                .b("reviews")
                .b(reviewId)
                .d(feedback)
                .c(new FeedbackSuccessListener(resultCallback))
                .e(new FeedbackFailureListener(resultCallback));
    }

    public final void showAlert(int stringId) {
        c.d.b.c.AppUtils.showAlert(requireContext(), getResources().getString(stringId), getString(R.string.basic_ok),
                FeedbackDismissConfirmListener.INSTANCE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_feedback, container, false);

        try {
            Bundle args = getArguments();
            String beerId = args.getString("beerId");
            String beerName = args.getString("beerName");
            Feedback feedback = (Feedback) args.getSerializable("feedback");
            String comment = feedback.getComment();
            // A pre-filled non-null comment counts as valid even if shorter than ten characters;
            // the ten-character rule applies only after an edit.
            commentValid = comment != null;
            // A rating of 0 means no rating has been given.
            ratingGiven = feedback.getRating() != 0;

            TextView textBeerName = rootView.findViewById(R.id.text_beer_name);
            RatingBar ratingBar = rootView.findViewById(R.id.ratingbar);
            EditText editComment = rootView.findViewById(R.id.edittext_comment);
            submitButton = rootView.findViewById(R.id.btn_leave_feedback);
            ProgressBar progressbar = rootView.findViewById(R.id.progressbar);

            textBeerName.setText(getString(R.string.fragment_feedback_text_beer_name, beerName));
            ratingBar.setRating(feedback.getRating());
            ratingBar.setOnRatingBarChangeListener(new FeedbackRatingChangeListener(this));
            // With a null comment the field keeps its layout default.
            if (comment != null) {
                editComment.setText(comment);
            }

            editComment.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Nine characters gives false and ten gives true; the raw length includes
                    // whitespace, while trimming happens only in saveFeedback.
                    commentValid = editable.length() >= 10;
                    updateSubmitButton();
                }
            });

            submitButton.setOnClickListener(new FeedbackSubmitListener(this, feedback, ratingBar, editComment, progressbar, beerId, rootView));
            // Sets the starting background from the pre-filled state before any edit.
            updateSubmitButton();
        } catch (NullPointerException e) {
            e.getMessage();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (callback != null) {
            // The callback is cast to the FeedbackFragmentCallback type that
            // showToastAndNavigateBack assigns, and the activity comes from its fragment.
            FeedbackFragmentCallback feedbackFragmentCallback = (FeedbackFragmentCallback) callback;
            FragmentActivity activity = feedbackFragmentCallback.fragment.getActivity();
            if (activity != null) {
                Navigation.findNavController(activity, R.id.fragment_nav_host).navigateUp();
            }
        }
    }

    public final void updateSubmitButton() {
        // Both operands are plain booleans, so the non-short-circuit & gives the same result as
        // &&.
        if (ratingGiven & commentValid)
            submitButton.setBackgroundResource(R.drawable.shape_rounded_solid_rect);
        else
            submitButton.setBackgroundResource(R.drawable.shape_rounded_solid_grey_rect);
    }
}
