/*
 * Shows the help screen with the toolbar but no bottom nav; its subscribe button navigates through
 * HelpSubscriptionNavListener, and its visibility follows isPro through an observer bound to the
 * view lifecycle.
 */
package voiceapp.beerscanner.control.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.purchase.BeerHistoryViewModel;
import app.ui.listener.HelpButtonVisibilityObserver;
import app.ui.listener.HelpSubscriptionNavListener;

import voiceapp.beerscanner.R;
import voiceapp.beerscanner.control.activity.MainActivity;

public class HelpFragment extends Fragment {

    public static final int DEFAULT_INDEX = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_help, container, false);

        MainActivity activity = (MainActivity) requireActivity();
        activity.hideBottomNav();
        activity.showToolbar();

        // Scoped to the activity, so the pro state is the one the other fragments read.
        BeerHistoryViewModel viewModel = new ViewModelProvider(requireActivity()).get(BeerHistoryViewModel.class);

        Button buttonSubscribe = rootView.findViewById(R.id.btn_subs);
        buttonSubscribe.setOnClickListener(HelpSubscriptionNavListener.INSTANCE);

        viewModel.isPro.observe(getViewLifecycleOwner(), new HelpButtonVisibilityObserver(buttonSubscribe));

        return rootView;
    }
}
