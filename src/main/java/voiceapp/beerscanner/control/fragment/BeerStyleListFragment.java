/*
 * Shows a catalog that lists beer styles by default and switches one RecyclerView to a filtered
 * list of beers while the search box holds text. onCreateView builds both adapters, wires search,
 * item clicks and ad observers, and fetches the activity-scoped BeerHistoryViewModel, whose isPro
 * value the menu and both click handlers read. A style click navigates to the beer list and a beer
 * click logs an analytics event and opens the beer page; for users not known to be pro either
 * click may show an interstitial. The options menu leads to the subscription screen, and onPause
 * hides the keyboard.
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

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.ads2.InterstitialProbability;
import app.controller.AnalyticsHelper;
import app.purchase.BeerHistoryViewModel;
import app.beer.ui.BeerListAdapter;
import app.beer.ui.BeerStyleListAdapter;
import app.beer.ui.ItemEventListener;
import app.ui.listener.BeerStyleAdsObserver;
import app.ui.listener.BeerStyleFocusListener;

import java.util.ArrayList;

import voiceapp.beerscanner.R;
import voiceapp.beerscanner.control.activity.MainActivity;

public class BeerStyleListFragment extends Fragment {
    /**
     * Static, so it is shared by every instance; it records which adapter is attached so
     * setAdapter runs only when the query moves between empty and non-empty, not on every
     * keystroke.
     */
    public static boolean defaultListShown;
    public BeerHistoryViewModel viewModel;
    public View rootView;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_catalog_fragments_items, menu);
        // viewModel stays null until onCreateView assigns it; in that case the first menu item
        // stays visible.
        if (viewModel != null) {
            Boolean isPro = viewModel.isPro.getValue();
            // getValue() is null before the LiveData gets a value; null counts as not pro, so the
            // item is hidden only for a confirmed pro user.
            if (isPro != null && isPro) {
                menu.getItem(0).setVisible(false);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_beer_style_list, container, false);

        MainActivity activity = (MainActivity) requireActivity();
        activity.showBottomNav();
        activity.showToolbar();
        viewModel = new ViewModelProvider(requireActivity()).get(BeerHistoryViewModel.class);
        setHasOptionsMenu(true);

        SearchView searchView = rootView.findViewById(R.id.searchview);
        RecyclerView recyclerView = rootView.findViewById(R.id.list);
        ViewGroup layoutAds = rootView.findViewById(R.id.layout_ad);

        // Each adapter gets its own ArrayList built from the shared AppUtils collections rather
        // than the collections themselves.
        BeerStyleListAdapter beerStyleAdapter = new BeerStyleListAdapter(
                new ArrayList<>(c.d.b.c.AppUtils.categories));
        BeerListAdapter beerAdapter = new BeerListAdapter(
                new ArrayList<>(c.d.b.c.AppUtils.beers.values()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(beerStyleAdapter);
        recyclerView.requestFocus();
        // Matches the style adapter attached just above, so the first non-empty query performs the
        // swap.
        defaultListShown = true;
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String text) {
                // Typing "ip" from an empty box: "i" swaps in beerAdapter, clears the flag and
                // filters; "p" only filters. Clearing the box restores the style adapter once.
                if (text.isEmpty()) {
                    if (!defaultListShown) {
                        recyclerView.setAdapter(beerStyleAdapter);
                        defaultListShown = true;
                    }
                } else {
                    if (defaultListShown) {
                        recyclerView.setAdapter(beerAdapter);
                        defaultListShown = false;
                    }
                    beerAdapter.filter(text);
                }
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String text) {
                // Submitting is consumed without further work because filtering already ran on
                // every text change.
                return true;
            }
        });

        beerStyleAdapter.listener = new ItemEventListener() {
            @Override
            public void onItemClick(Bundle arguments) {
                boolean isPro;
                // The arguments Bundle from the adapter is passed unchanged; navigation happens
                // before the ad check.
                Navigation.findNavController(activity, R.id.fragment_nav_host)
                        .navigate(R.id.action_fragment_beer_style_list_to_fragment_beer_list,
                                arguments, null);

                Boolean isProDialog = viewModel.isPro.getValue();
                // A null isPro value is treated as not pro, so the interstitial path is still
                // taken.
                isPro = isProDialog != null && isProDialog;
                if (!isPro)
                    InterstitialProbability.maybeShowInterstitial(activity.firstOpenInterstitial, "STYLE");
            }

            @Override
            public void onDataChanged(Object item) {
            }
        };
        beerAdapter.listener = new ItemEventListener() {

            @Override
            public void onItemClick(Bundle arguments) {
                boolean isPro;
                // The open is logged before navigating, with null as the second argument.
                AnalyticsHelper.logBeerOpened(requireContext(), null);
                Navigation.findNavController(activity, R.id.fragment_nav_host)
                        .navigate(R.id.action_fragment_beer_style_list_to_fragment_beer,
                                arguments, null);

                Boolean isProDialog = viewModel.isPro.getValue();
                isPro = isProDialog != null && isProDialog;
                if (!isPro)
                    InterstitialProbability.maybeShowInterstitial(activity.defaultInterstitial, "BEER");
            }

            @Override
            public void onDataChanged(Object item) {
            }
        };
        searchView.setOnQueryTextFocusChangeListener(new BeerStyleFocusListener(
                this, layoutAds, activity));
        // Bound to the view lifecycle, so the observer stops when this view is destroyed and is
        // re-added with each new view.
        viewModel.isPro.observe(getViewLifecycleOwner(), new BeerStyleAdsObserver(this, layoutAds));
        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The selected item is not inspected, so every menu item opens the subscription screen.
        Navigation.findNavController(requireActivity(), R.id.fragment_nav_host)
                .navigate(R.id.action_fragment_beer_style_list_to_fragment_subscription,
                        null, null);
        return true;
    }

    @Override
    public void onPause() {
        // rootView is the view saved in onCreateView; the keyboard is hidden before
        // super.onPause().
        Activity activity = requireActivity();
        View view = rootView;
        InputMethodManager inputManager =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // When the system service is unavailable the keyboard is simply left alone.
        if (inputManager != null)
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        super.onPause();
    }
}
