/*
 * onCreateView reads the review list, beerId, beerName and the isFirstFeedbackLeftByUser flag from
 * the arguments and hands them, with the RecyclerView, to a FeedbackListObserver on the shared
 * viewModel's beerLists LiveData. onActivityResult handles sign-in request code 1: on success it
 * reads the pending review from callback, which must be a FeedbackListSignInCallback, and on a
 * failed response it shows an authentication error alert. beerId and viewModel are fields because
 * that result handler needs them after onCreateView has run.
 */
package voiceapp.beerscanner.control.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.auth.IdpResponse;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import app.purchase.BeerHistoryViewModel;
import app.beer.ui.FeedbackListAdapter;
import app.ui.listener.FeedbackListDismissListener;
import app.ui.listener.FeedbackListObserver;
import app.ui.listener.FeedbackListSignInCallback;

import java.util.List;

import voiceapp.beerscanner.R;
import voiceapp.beerscanner.model.Feedback;

/**
 * Lists the reviews of one beer. On a successful sign-in it likes the pending review for the
 * signed-in user.
 */
public class FeedbackListFragment extends Fragment {

    public interface FeedbackListCallback {}
    /** Same role as {@link FeedbackListCallback}, under the name FeedbackListSignInCallback implements. */
    public interface SignInCallback extends FeedbackListCallback {}
    /**
     * Must be a FeedbackListSignInCallback for the cast in onActivityResult; while null, a
     * successful sign-in does nothing.
     */
    public FeedbackListCallback callback;
    public FeedbackListAdapter adapter;
    public BeerHistoryViewModel viewModel;
    public String beerId;

    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 is handled; any other result is ignored.
        if (requestCode == 1) {
            IdpResponse response = IdpResponse.fromResultIntent(data);
            if (resultCode == Activity.RESULT_OK) {
                if (callback != null) {
                    FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
                    // With no signed-in user the OK result leads to no action.
                    if (currentUser != null) {
                        String userId = currentUser.getUid();
                        FeedbackListSignInCallback signInCallback = (FeedbackListSignInCallback) callback;
                        FeedbackListFragment fragment = signInCallback.fragment;
                        Feedback feedback = signInCallback.feedback;
                        // The review is liked first and the user data is then reloaded for the
                        // same user id.
                        fragment.viewModel.likeComment(userId, fragment.beerId, feedback);
                        fragment.viewModel.loadUserBeers(userId);
                    }
                }
            } else if (response != null) {
                Exception ex = response.getError();
                if (ex != null) {
                    // The error message is read but not used; the alert text is the same for every
                    // error.
                    ex.getMessage();
                }
                c.d.b.c.AppUtils.showAlert(requireContext(), getString(R.string.alert_auth_error_text),
                        getString(R.string.basic_ok), FeedbackListDismissListener.INSTANCE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_feedback_list, container, false);
        try {
            Bundle args = getArguments();
            List<Feedback> feedbacks = (List<Feedback>) args.getSerializable("feedbackList");
            boolean isFirstFeedbackLeftByUser = args.getBoolean("isFirstFeedbackLeftByUser");
            // Stored in a field for the likeComment call in onActivityResult.
            beerId = args.getString("beerId");
            String beerName = args.getString("beerName");

            viewModel = new ViewModelProvider(requireActivity()).get(BeerHistoryViewModel.class);
            RecyclerView recyclerView = rootView.findViewById(R.id.list);

            // Each new view starts with no adapter.
            adapter = null;
            viewModel.beerLists.observe(getViewLifecycleOwner(), new FeedbackListObserver(this, feedbacks, isFirstFeedbackLeftByUser, beerName, recyclerView));
        } catch (NullPointerException e) {
            e.getMessage();
        }
        return rootView;
    }
}
