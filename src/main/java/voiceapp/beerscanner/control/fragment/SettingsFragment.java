/*
 * Builds the settings screen with the bottom bar hidden and the toolbar shown, and wires the
 * banner, share, subscription, feedback and help rows to their listeners. The activity-scoped
 * BeerHistoryViewModel feeds isPro into SettingsVisibilityObserver. That observer receives the
 * banner and two groups, so their display can follow the subscription state while this view lives.
 */
package voiceapp.beerscanner.control.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelProvider;

import app.purchase.BeerHistoryViewModel;
import app.ui.listener.SettingsFeedbackListener;
import app.ui.listener.SettingsHelpNavListener;
import app.ui.listener.SettingsSubscriptionClickListener;
import app.ui.listener.SettingsSubscriptionNavListener;
import app.ui.listener.SettingsVisibilityObserver;
import app.ui.listener.ShareAppClickListener;

import voiceapp.beerscanner.R;
import voiceapp.beerscanner.control.activity.MainActivity;

public class SettingsFragment extends Fragment {

  public static final int DEFAULT_VALUE = 0;

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {

    View          view           = inflater.inflate(R.layout.fragment_settings,
                                                    container,
                                                    false);
    MainActivity  activity       = (MainActivity) requireActivity();
    activity.hideBottomNav();
    activity.showToolbar();

    // Taken from the activity's provider, so isPro reflects the same subscription state that the
    // profile and scanner screens observe.
    BeerHistoryViewModel viewModel = new ViewModelProvider(requireActivity()).get(BeerHistoryViewModel.class);

    ViewGroup subscribeHeader = view.findViewById(R.id.block_banner);
    View              shareView      = view.findViewById(R.id.view_bg_share);
    View              subView        = view.findViewById(R.id.view_bg_sub);
    View              feedbackView   = view.findViewById(R.id.view_bg_feedback);
    View              helpView       = view.findViewById(R.id.view_bg_help);
    Group             historyBtnView = view.findViewById(R.id.group_subs_active);
    Group             subGroupView   = view.findViewById(R.id.group_sub);

    // The banner and subscription rows use shared INSTANCE listeners, while the share, feedback
    // and help listeners are built per view with this fragment passed in.
    subscribeHeader.setOnClickListener(SettingsSubscriptionNavListener.INSTANCE);
    shareView.setOnClickListener(new ShareAppClickListener(this));
    feedbackView.setOnClickListener(new SettingsFeedbackListener(this));
    helpView.setOnClickListener(new SettingsHelpNavListener(this));
    subView.setOnClickListener(SettingsSubscriptionClickListener.INSTANCE);

    // Tied to the view lifecycle, so the observer is dropped with the view and added again on each
    // onCreateView.
    viewModel.isPro.observe(getViewLifecycleOwner(),
                      new SettingsVisibilityObserver(subscribeHeader,
                                                     subGroupView,
                                                     historyBtnView));

    return view;
  }
}
