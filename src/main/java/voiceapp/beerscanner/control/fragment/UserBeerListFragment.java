/*
 * Shows one of the user's beer lists, chosen by the list_type argument, with a matching toolbar
 * title and empty-list text. onCreateView reads uid, list_type and navigation_action from the
 * arguments. It then hands the RecyclerView and the empty text to UserBeerListObserver on
 * beerLists, and the ad container to UserBeerListAdObserver on isPro. The options menu depends on
 * the listType set there. Choosing the clear entry asks for confirmation before
 * ClearHistoryListener runs.
 */
package voiceapp.beerscanner.control.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import androidx.navigation.Navigation;
import androidx.lifecycle.ViewModelProvider;

import app.model.ListType;
import app.purchase.BeerHistoryViewModel;
import app.ui.listener.ClearHistoryListener;
import app.ui.listener.UserBeerListAdObserver;
import app.ui.listener.UserBeerListDismissListener;
import app.ui.listener.UserBeerListObserver;

import voiceapp.beerscanner.R;
import voiceapp.beerscanner.control.activity.MainActivity;

public class UserBeerListFragment extends Fragment {

  public static final int         DEFAULT_VALUE = 0;
  public String                   userId;
  public ListType                 listType;

  public BeerHistoryViewModel     viewModel;

  @Override
  public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
    inflater.inflate(R.menu.menu_user_beer_list_fragment_items, menu);

    // For non-history lists, or when no type is set yet, item 1 is hidden and item 0 is hidden
    // only for subscribers. HISTORY skips this block and always hides item 0. For example,
    // WISHLIST with isPro false shows item 0 only, while HISTORY shows item 1 only.
    if (listType == null || listType != ListType.HISTORY) {
      menu.getItem(1).setVisible(false);

      if (viewModel == null) {
        return;
      }
      Boolean isPro = viewModel.isPro.getValue();

      if (isPro == null || !isPro) {
        return;
      }
    }

    // Hiding view of subscribe menu item in the toolbar
    menu.getItem(0).setVisible(false);
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_user_beer_list, container, false);

    try {
      Bundle bundle = getArguments();

      listType = (ListType) bundle.getSerializable("list_type");
      userId = bundle.getString("uid");
      // Falls back to -1 when the argument is absent; the value goes to UserBeerListObserver
      // unchanged.
      int navigationAction = bundle.getInt("navigation_action", -1);
      String toolbarTitle = null;

      // Switching on a null listType throws NullPointerException, as does a missing arguments
      // bundle at the line above; the catch below handles both.
      switch (listType) {
        case FAVOURITES:
          toolbarTitle = getString(R.string.fragment_user_beer_list_favourites);
          break;
        case BLACKLIST:
          toolbarTitle = getString(R.string.fragment_user_beer_list_blacklist);
          break;
        case WISHLIST:
          toolbarTitle = getString(R.string.fragment_user_beer_list_wishlist);
          break;
        case TRIEDLIST:
          toolbarTitle = getString(R.string.fragment_user_beer_list_triedlist);
          break;
        case HISTORY:
          toolbarTitle = getString(R.string.fragment_user_beer_list_history);
      }

      MainActivity activity = (MainActivity) requireActivity();

      activity.hideBottomNav();
      activity.showToolbar();
      // A type outside the five cases above leaves toolbarTitle null here.
      activity.toolbar.setTitle(toolbarTitle);
      viewModel = new ViewModelProvider(requireActivity()).get(BeerHistoryViewModel.class);

      RecyclerView beerRecyclerView = view.findViewById(R.id.list);
      TextView emptyListText = view.findViewById(R.id.text_empty_list);
      ViewGroup adContainer = view.findViewById(R.id.layout_ad);

      if (listType == ListType.HISTORY) {
        emptyListText.setText(R.string.fragment_user_beer_list_history_text_empty_list);
      } else {
        emptyListText.setText(R.string.fragment_user_beer_list_text_empty_list);
      }

      viewModel.beerLists.observe(getViewLifecycleOwner(), new UserBeerListObserver(this,
                                                          navigationAction,
                                                          activity,
                                                          beerRecyclerView,
                                                          emptyListText));
      viewModel.isPro.observe(getViewLifecycleOwner(), new UserBeerListAdObserver(this,
                                                        adContainer));

    } catch (NullPointerException ex) {
      String errText = ex.getMessage();
    }

    return view;
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {

    switch (item.getItemId()) {
      case R.id.fragment_subscription:
        Navigation.findNavController(requireActivity(), R.id.fragment_nav_host)
            .navigate(R.id.action_fragment_user_beer_list_to_fragment_subscription, null, null);
        break;
      case R.id.clear:
        c.d.b.c.AppUtils.showConfirm(requireContext(),
                                          getString(R.string.alert_clear_history),
                                          getString(R.string.basic_yes),
                                          getString(R.string.basic_no),
                                          new ClearHistoryListener(this),
                                          UserBeerListDismissListener.INSTANCE);
        break;
    }
    // Returns true for every item, including ids that match neither case.
    return true;
  }
}
