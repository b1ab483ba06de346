/*
 * Lists the beers of the style passed as "beerStyle", taken from AppUtils.beersByStyle, with
 * search, ads and an upsell menu. Submitting a query filters the adapter and jumps to the top.
 * Tapping a beer opens the beer screen with that item's bundle and, for users not known to be pro,
 * may show an interstitial. The shared BeerHistoryViewModel supplies pro state for the menu and
 * the ad layout, and onPause hides the keyboard.
 */
package voiceapp.beerscanner.control.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.ads2.InterstitialProbability;
import app.beer.ui.BeerListAdapter;
import app.beer.ui.ItemEventListener;
import app.model.BeerStyle;
import app.controller.AnalyticsHelper;
import app.purchase.BeerHistoryViewModel;
import app.ui.listener.BeerListAdVisibilityListener;
import app.ui.listener.ErrorFocusChangeListener;

import c.d.b.c.AppUtils;

import voiceapp.beerscanner.R;
import voiceapp.beerscanner.control.activity.MainActivity;

public class BeerListFragment extends Fragment {

	/**
	 * Adapter position scrolled to after each filter, which is the top of the list.
	 */
	public static final int DEFAULT_POSITION = 0;

	/**
	 * Kept so onPause can use its window token to hide the keyboard.
	 */
	public View rootView;
	public BeerHistoryViewModel viewModel;

	@Override
	public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
		inflater.inflate(R.menu.menu_catalog_fragments_items, menu);
		if (viewModel != null) {
			Boolean isPro = viewModel.isPro().getValue();
			if (isPro != null && isPro) {
				menu.getItem(0).setVisible(false);
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_beer_list, container, false);
		// A missing argument or style ends setup through the caught NullPointerException, and the
		// layout is returned without a list or listeners.
		try {
			Bundle arguments = getArguments();
			BeerStyle style = (BeerStyle) arguments.getSerializable("beerStyle");
			MainActivity mainActivity = (MainActivity) requireActivity();
			mainActivity.hideBottomNav();
			mainActivity.showToolbar();
			mainActivity.toolbar.setTitle(style.getName());
			viewModel = new ViewModelProvider(requireActivity()).get(BeerHistoryViewModel.class);
			setHasOptionsMenu(true);

			SearchView searchView = rootView.findViewById(R.id.searchview);
			RecyclerView recyclerView = rootView.findViewById(R.id.list);
			ViewGroup adLayout = rootView.findViewById(R.id.layout_ad);
			BeerListAdapter adapter = new BeerListAdapter(AppUtils.beersByStyle.get(style.getKey()));
			recyclerView.setHasFixedSize(true);
			recyclerView.setAdapter(adapter);
			recyclerView.requestFocus();

			searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

				@Override
				public boolean onQueryTextSubmit(String query) {
					adapter.filter(query);
					recyclerView.scrollToPosition(DEFAULT_POSITION);
					return true;
				}

				// Typing does nothing; the list is filtered only on submit.
				@Override
				public boolean onQueryTextChange(String query) {
					return true;
				}
			});
			adapter.setListener(new ItemEventListener() {
				@Override
				public void onItemClick(Bundle bundle) {
					AnalyticsHelper.logBeerOpened(requireContext(),null);
					NavController navController =
							Navigation.findNavController(mainActivity, R.id.fragment_nav_host);
					navController.navigate(R.id.action_fragment_beer_list_to_fragment_beer, bundle, null);
					// Navigates first; a null or false pro state then counts as free for the
					// interstitial chance.
					Boolean isPro = viewModel.isPro().getValue();
					if(isPro == null || !isPro) {
						InterstitialProbability.maybeShowInterstitial(mainActivity.defaultInterstitial, "BEER");
					}
				}

				@Override
				public void onDataChanged(Object item) {
				}
			});

			searchView.setOnQueryTextFocusChangeListener(new ErrorFocusChangeListener(adLayout));
			viewModel.isPro().observe(getViewLifecycleOwner(), new BeerListAdVisibilityListener(this, adLayout));

		} catch(NullPointerException npe) {
			npe.getMessage();
		}

		return rootView;
	}

	@Override
	public boolean onOptionsItemSelected(@NonNull MenuItem item) {
		Activity activity = requireActivity();
		NavController navController = Navigation.findNavController(activity, R.id.fragment_nav_host);
		navController.navigate(R.id.action_fragment_beer_list_to_fragment_subscription, null, null);
		return true;
	}

	@Override
	public void onPause() {
		Activity activity = requireActivity();
		View activeView = rootView;
		InputMethodManager imm =
				(InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.hideSoftInputFromWindow(activeView.getWindowToken(), 0);
		}
		super.onPause();
	}
}
