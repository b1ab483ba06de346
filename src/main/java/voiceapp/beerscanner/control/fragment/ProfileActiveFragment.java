/*
 * Shows the signed-in user's profile: the display name, a count for each beer list, and rows for
 * the lists, suggestions, help, settings, subscription and logout. onCreateView finds every view
 * and fetches the activity-scoped BeerHistoryViewModel. It then wires the click listeners and
 * registers two observers: beerLists drives the counters through setCounterText, and isPro drives
 * the banner and ad area. onCreateOptionsMenu reads the same isPro value again, after
 * setHasOptionsMenu, to hide the subscribe item for subscribers. The list rows and counters only
 * work when a Firebase user exists, because userId and the beerLists observer depend on it.
 */
package voiceapp.beerscanner.control.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;

import androidx.navigation.Navigation;
import androidx.lifecycle.ViewModelProvider;


import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import app.model.ListType;
import app.purchase.BeerHistoryViewModel;
import app.ui.listener.ProfileAdObserver;
import app.ui.listener.ProfileCountsObserver;
import app.ui.listener.ProfileSubscribeClickListener;
import app.ui.listener.ProfileUserBeerListClickListener;
import app.ui.listener.LogoutClickListener;
import app.ui.listener.OpenHelpClickListener;
import app.ui.listener.OpenSettingsClickListener;
import app.ui.listener.SubscriptionNavListener;
import app.ui.listener.SuggestBeerClickListener;

import java.util.List;

import voiceapp.beerscanner.R;
import voiceapp.beerscanner.control.activity.MainActivity;
import voiceapp.beerscanner.model.UserBeerInfo;

public class ProfileActiveFragment extends Fragment {

  public static final int DEFAULT_VALUE = 0;
  /**
   * Firebase uid of the current user, set in onCreateView. It stays null when nobody is signed in,
   * and setListClickListener copies whatever value it holds at the moment it is called.
   */
  public String userId;

  public View favouritesView;
  public View wishlistView;
  public View blacklistView;
  public View triedlistView;
  public View historyView;

  public TextView favouritesCounter;
  public TextView wishlistCounter;
  public TextView blacklistCounter;
  public TextView triedlistCounter;
  public TextView historyCounter;

  /**
   * Obtained from the activity's provider, so this fragment shares the same instance, with its
   * isPro and beerLists data, with the other fragments that ask that provider.
   */
  public BeerHistoryViewModel viewModel;

  @Override
  public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
    inflater.inflate(R.menu.menu_profile_active_fragment_items, menu);

    // The menu can be built before onCreateView assigns viewModel, and this check stops that case
    // from failing; the menu items then all stay visible.
    if (viewModel != null) {
      // isPro holds a boxed Boolean that is null until its first value arrives, so it is tested
      // before unboxing. Null or false leave the item shown; true hides it.
      Boolean isPro = viewModel.isPro.getValue();

      if (isPro != null && isPro) {

        // Hiding view of subscribe menu item in the toolbar
        menu.getItem(0).setVisible(false);
      }
    }
  }

  /**
   * Creating the view, setting up the toolbar and adding click listeners
   */
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {

    View      view           = inflater.inflate(R.layout.fragment_profile_active, container, false);
    MainActivity activity = (MainActivity) requireActivity();

    activity.showBottomNav();
    activity.showToolbar();
    // Without this call, onCreateOptionsMenu and onOptionsItemSelected are never invoked for this
    // fragment.
    setHasOptionsMenu(true);

    // The activity is the owner, not this fragment, so the model outlives this screen and keeps
    // its loaded lists between navigations.
    viewModel = new ViewModelProvider(requireActivity()).get(BeerHistoryViewModel.class);

    Context context = requireContext();

    // Containers
    View              subsView         = view.findViewById(R.id.view_bg_sub);
    View              suggestView      = view.findViewById(R.id.view_bg_suggest);
    View              helpView         = view.findViewById(R.id.view_bg_help);
    View              settingsView     = view.findViewById(R.id.view_bg_settings);
    View              logoutView       = view.findViewById(R.id.view_bg_logout);
    TextView          userNameText     = view.findViewById(R.id.text_user_name);
    favouritesView = view.findViewById(R.id.view_bg_favourites);
    wishlistView   = view.findViewById(R.id.view_bg_wishlist);
    blacklistView  = view.findViewById(R.id.view_bg_blacklist);
    triedlistView  = view.findViewById(R.id.view_bg_triedlist);
    historyView    = view.findViewById(R.id.view_bg_history);
    final ViewGroup   subscribeBlock   = view.findViewById(R.id.block_banner);

    favouritesCounter = view.findViewById(R.id.text_counter_favourites);
    wishlistCounter = view.findViewById(R.id.text_counter_wishlist);
    blacklistCounter = view.findViewById(R.id.text_counter_blacklist);
    triedlistCounter = view.findViewById(R.id.text_counter_triedlist);
    historyCounter = view.findViewById(R.id.text_counter_history);

    // Others
    ProgressBar       progressBar      = view.findViewById(R.id.progressbar_sign_out);
    final ViewGroup   adContainer      = view.findViewById(R.id.layout_ad);
    Group             subsGroup    = view.findViewById(R.id.group_sub);

    // User data preparing
    FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();

    // With no signed-in user, the name stays unset, the four list rows get no click listener and
    // the counters are never updated; the rows wired below still respond.
    if (user != null) {
      userId = user.getUid();
      userNameText.setText(user.getDisplayName());
      // userId is assigned on the line above, and the bundles built here capture it; swapping
      // these lines would pass a null uid to the list screen.
      setListClickListener(favouritesView, ListType.FAVOURITES);
      setListClickListener(blacklistView, ListType.BLACKLIST);
      setListClickListener(wishlistView, ListType.WISHLIST);
      setListClickListener(triedlistView, ListType.TRIEDLIST);

      // Bound to the view lifecycle, so the observer stops when the view is destroyed, and a fresh
      // one is added each time the view is recreated.
      viewModel.beerLists.observe(getViewLifecycleOwner(), new ProfileCountsObserver(this));
    }

    subscribeBlock.setOnClickListener(ProfileSubscribeClickListener.INSTANCE);
    suggestView.setOnClickListener(new SuggestBeerClickListener(this));
    subsView.setOnClickListener(SubscriptionNavListener.INSTANCE);
    helpView.setOnClickListener(OpenHelpClickListener.INSTANCE);
    settingsView.setOnClickListener(OpenSettingsClickListener.INSTANCE);
    logoutView.setOnClickListener(new LogoutClickListener(this,
                                                          context,
                                                          suggestView,
                                                          helpView,
                                                          settingsView,
                                                          logoutView,
                                                          progressBar));
    // Registered whether or not a user is signed in. Each isPro change reaches ProfileAdObserver
    // along with the banner, the subscription group and the ad container.
    viewModel.isPro.observe(getViewLifecycleOwner(), new ProfileAdObserver(this,
                                                 subscribeBlock,
                                                 subsGroup,
                                                 adContainer));
    return view;
  }

  /**
   * Opening SubscriptionFragment on clicking subscription menu item
   */
  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    // Setting subscription fragment
    Navigation.findNavController(requireActivity(),
                               R.id.fragment_nav_host).navigate(R.id.action_fragment_active_profile_to_fragment_subscription,
                                                                             null,
                                                                             null);
    // Returns true for any item, so every menu item, whatever its id, leads to the subscription
    // screen.
    return true;
  }

  /**
   * Setting listeners for list buttons
   * @param listView - View object for building onClickListeners on it
   * @param listType - type of the user beer list to open
   */
  public final void setListClickListener(View listView, ListType listType) {
    // Each row gets its own bundle holding the uid, the list type and the action id, under the
    // keys that UserBeerListFragment reads back. For example, TRIEDLIST yields list_type TRIEDLIST
    // with the uid current at this call.
    Bundle bundle = new Bundle();
    bundle.putString("uid", userId);
    bundle.putSerializable("list_type", listType);
    bundle.putInt("navigation_action", R.id.action_fragment_active_profile_to_fragment_user_beer_list);

    listView.setOnClickListener(new ProfileUserBeerListClickListener(bundle));
  }

  /**
   * Method to provide setting text to counters
   * @param counterView - view to set text to
   * @param disposableList - list of user beers to get .size()
   */
  public final void setCounterText(TextView counterView, List<UserBeerInfo> disposableList) {
    // Formats the list size through the basic_number string. A list of 3 entries passes 3; a null
    // list throws before any text is set.
    counterView.setText(getString(R.string.basic_number,
                                           disposableList.size()));
  }
}
