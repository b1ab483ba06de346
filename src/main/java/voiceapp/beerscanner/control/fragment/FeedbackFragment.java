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

import b.o.b.e_2;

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

/**
 * Edits one review of a beer. Submit is styled active only when both a rating and a valid comment
 * are present.
 */
public class FeedbackFragment extends Fragment {
    public Button submitButton;
    public FeedbackCallback callback;
    /**
     * Starts true for any existing non-null comment; after an edit it requires at least 10
     * characters.
     */
    public boolean commentValid;
    public boolean ratingGiven;

    public static final int DEFAULT_INDEX = 0;

    public interface FeedbackCallback {

    }

    public static void showToastAndNavigateBack(FeedbackFragment fragment, Context context, int stringId) {
        Toast.makeText(context, context.getString(stringId), Toast.LENGTH_LONG).show();
        // The callback is set before navigating, so o0 later finds a non-null callback.
        fragment.callback = new FeedbackFragmentCallback(fragment);
        e_2 activity = fragment.j();
        // Navigation runs only when j() returns an activity.
        if (activity != null) {
            b.k.b.b_2.s(activity, R.id.fragment_nav_host).i();
        }
    }

    /**
     * Every save resets approval and the like count, and trims the comment; the comment must be
     * non-null here. The review is written under beers, beerId, reviews, reviewId.
     */
    public final void saveFeedback(String beerId, String reviewId, Feedback feedback, View rootView) {
        UserBeersLoader.Callback resultCallback = new UserBeersLoader.Callback() {};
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
        c.d.b.c.a_2.N(z0(), z().getString(stringId), F(R.string.basic_ok),
                FeedbackDismissConfirmListener.INSTANCE);
    }

    @Override
    public View Y(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_feedback, container, false);

        // A missing argument bundle, feedback or view throws a NullPointerException that is
        // swallowed; the inflated layout is then returned without listeners.
        try {
            Bundle args = this.h_2;
            String beerId = args.getString("beerId");
            String beerName = args.getString("beerName");
            Feedback feedback = (Feedback) args.getSerializable("feedback");
            String comment = feedback.getComment();
            commentValid = comment != null;
            // A rating of 0 means no rating was given.
            ratingGiven = feedback.getRating() != 0;

            TextView textBeerName = rootView.findViewById(R.id.text_beer_name);
            RatingBar ratingBar = rootView.findViewById(R.id.ratingbar);
            EditText editComment = rootView.findViewById(R.id.edittext_comment);
            submitButton = rootView.findViewById(R.id.btn_leave_feedback);
            ProgressBar progressbar = rootView.findViewById(R.id.progressbar);

            textBeerName.setText(G(R.string.fragment_feedback_text_beer_name, beerName));
            ratingBar.setRating(feedback.getRating());
            ratingBar.setOnRatingBarChangeListener(new FeedbackRatingChangeListener(this));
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
                    // Length counts untrimmed characters, e.g. 9 characters leaves the button grey
                    // and 10 enables it.
                    commentValid = editable.length() >= 10;
                    updateSubmitButton();
                }
            });

            submitButton.setOnClickListener(new FeedbackSubmitListener(this, feedback, ratingBar, editComment, progressbar, beerId, rootView));
            // Applies the initial styling once both flags are known.
            updateSubmitButton();
        } catch (NullPointerException e) {
            e.getMessage();
        }
        return rootView;
    }

    @Override
    public void o0() {
        super.o0();
        // The cast holds because FeedbackFragmentCallback is the only type ever assigned to
        // callback.
        if (callback != null) {
            FeedbackFragmentCallback feedbackFragmentCallback = (FeedbackFragmentCallback) callback;
            e_2 activity = feedbackFragmentCallback.fragment.j();
            if (activity != null) {
                b.k.b.b_2.s(activity, R.id.fragment_nav_host).i();
            }
        }
    }

    public final void updateSubmitButton() {
        // Both flags must be true; the non-short-circuit & gives the same result for booleans.
        if (ratingGiven & commentValid)
            submitButton.setBackgroundResource(R.drawable.shape_rounded_solid_rect);
        else
            submitButton.setBackgroundResource(R.drawable.shape_rounded_solid_grey_rect);
    }
}
