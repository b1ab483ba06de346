/*
 * Lets the user rate a beer and turns that rating into a new feedback for the feedback screen. The
 * rating bar and the leave button both check FirebaseAuth first: a signed-in user reaches
 * saveFeedback, after an OK/Cancel confirm from the rating bar or directly from the button, while
 * a signed-out user is offered a sign-in screen started for result with request code 1.
 * onActivityResult then calls saveFeedback on RESULT_OK or shows an error alert. saveFeedback
 * relies on ratingBar, which only onCreateView assigns, and on the arguments bundle, which it
 * extends and passes on.
 */
package app.ui.listener;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.firebase.ui.auth.IdpResponse;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Locale;

import c.d.b.c.AppUtils;
import voiceapp.beerscanner.R;
import voiceapp.beerscanner.model.Feedback;

public class FeedbackLeaveFragment extends Fragment {
    /**
     * Assigned only in onCreateView; saveFeedback reads its current rating, so it must run after
     * the view has been created.
     */
    public RatingBar ratingBar;

    // Hands the chosen rating as a new feedback to the feedback screen
    public final void saveFeedback() {
        // This is the argument bundle itself, so the feedback key stays in it. Null arguments throw
        // here, and nothing catches it.
        Bundle bundle = getArguments();
        float rating = this.ratingBar.getRating();
        // Both click paths check for a signed-in user before calling. The sign-in result path calls
        // this only on RESULT_OK.
        String userName = FirebaseAuth.getInstance().getCurrentUser().getDisplayName();
        // The device's language code, such as "en", is stored with the feedback.
        String language = Locale.getDefault().getLanguage();
        // Math.round on a float returns an int and rounds halves up: 3.5 gives 4, 2.5 gives 3, and
        // 0 stays 0. The remaining arguments are fixed values.
        Feedback feedback = new Feedback(Math.round(rating), userName, null, null, language, false, 0);
        // The feedback travels in the same bundle as the beer arguments, so the next screen
        // receives both.
        bundle.putSerializable("feedback", feedback);
        // Uses the controller of the activity's fragment_nav_host, so the action is resolved from
        // that host's current destination.
        Navigation.findNavController(requireActivity(), R.id.fragment_nav_host).navigate(R.id.action_fragment_beer_to_fragment_feedback, bundle, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result of the sign-in screen
        if (requestCode == 1) {
            IdpResponse response = IdpResponse.fromResultIntent(data);
            // A successful sign-in goes straight on to saving the rating the user set before
            // signing in.
            if (resultCode == Activity.RESULT_OK) {
                saveFeedback();
            } else if (response != null) {
                Exception exception = response.getError();
                if (exception != null) {
                    exception.getMessage();
                }
                // A one-button alert whose OK only dismisses it; the rating bar keeps its value.
                AppUtils.showAlert(requireContext(), getString(R.string.alert_auth_error_text), getString(R.string.basic_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_feedback_leave_block, container, false);
        // Any NullPointerException below, such as from null arguments, stops the wiring at that
        // point, and the layout is returned without the remaining listeners.
        try {
            Bundle bundle = getArguments();
            TextView textView = (TextView) inflate.findViewById(R.id.text_beer_name);
            // Kept in the field so saveFeedback can read the rating later.
            this.ratingBar = (RatingBar) inflate.findViewById(R.id.ratingbar);
            Button button = (Button) inflate.findViewById(R.id.btn_leave_feedback);
            textView.setText(bundle.getString("beerName"));
            this.ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(final RatingBar bar, float rating, boolean fromUser) {
                    // Only user changes open a dialog; the programmatic setRating(0) in the cancel
                    // path reports fromUser false, so it does not open another one.
                    if (fromUser) {
                        Context context;
                        String message;
                        String positiveText;
                        String negativeText;
                        DialogInterface.OnClickListener positiveListener;
                        DialogInterface.OnClickListener negativeListener;
                        // A signed-in user is asked to confirm leaving the feedback; anyone else
                        // is asked to sign in first.
                        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                            context = FeedbackLeaveFragment.this.requireContext();
                            message = FeedbackLeaveFragment.this.getString(R.string.alert_rate_beer_leave_feedback_text);
                            positiveText = FeedbackLeaveFragment.this.getString(R.string.basic_ok);
                            negativeText = FeedbackLeaveFragment.this.getString(R.string.basic_cancel);
                            positiveListener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    FeedbackLeaveFragment.this.saveFeedback();
                                }
                            };
                            negativeListener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Cancel resets the bar to zero so that no unsaved rating
                                    // stays on screen.
                                    bar.setRating(0.0F);
                                    dialogInterface.dismiss();
                                }
                            };
                        } else {
                            context = FeedbackLeaveFragment.this.requireContext();
                            message = FeedbackLeaveFragment.this.getString(R.string.alert_rate_beer_sign_in_text);
                            positiveText = FeedbackLeaveFragment.this.getString(R.string.alert_rate_beer_sign_in_btn_positive);
                            negativeText = FeedbackLeaveFragment.this.getString(R.string.basic_cancel);
                            positiveListener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    Fragment fragment = FeedbackLeaveFragment.this;
                                    c.c.a.a.e_2.a_2 builder = c.c.a.a.e_2.b().a();
                                    builder.b(R.style.FirebaseAuthUI);
                                    Intent intent = ((c.c.a.a.e_2.c_2) builder).a();
                                    // Started from the fragment so the result returns to this
                                    // fragment's onActivityResult under request code 1.
                                    fragment.startActivityForResult(intent, 1);
                                }
                            };
                            negativeListener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Cancelling the sign-in prompt leaves the rating on the bar;
                                    // only the signed-in cancel resets it.
                                    dialogInterface.dismiss();
                                }
                            };
                        }
                        // The two listeners are passed in the same order as the two labels chosen
                        // above.
                        AppUtils.showConfirm(context, message, positiveText, negativeText, positiveListener, negativeListener);
                    }
                }
            });
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View it) {
                    // Unlike the rating bar, the button saves at once for a signed-in user, with
                    // no confirm dialog.
                    if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                        FeedbackLeaveFragment.this.saveFeedback();
                    } else {
                        // Same sign-in prompt as the rating path, and its OK likewise starts
                        // sign-in with request code 1.
                        AppUtils.showConfirm(FeedbackLeaveFragment.this.requireContext(),
                                FeedbackLeaveFragment.this.getString(R.string.alert_rate_beer_sign_in_text),
                                FeedbackLeaveFragment.this.getString(R.string.alert_rate_beer_sign_in_btn_positive),
                                FeedbackLeaveFragment.this.getString(R.string.basic_cancel),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        Fragment fragment = FeedbackLeaveFragment.this;
                                        c.c.a.a.e_2.a_2 builder = c.c.a.a.e_2.b().a();
                                        builder.b(R.style.FirebaseAuthUI);
                                        Intent intent = ((c.c.a.a.e_2.c_2) builder).a();
                                        fragment.startActivityForResult(intent, 1);
                                    }
                                }, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                });
                    }
                }
            });
        } catch (NullPointerException e) {
            e.getMessage();
        }
        return inflate;
    }
}
