/*
 * Checks what a fresh launch sets up before any scan: the scanner as the start screen, the bottom
 * navigation tabs, the beer catalogue held in c.d.b.c.AppUtils, the history restored from shared
 * preferences, and a signed-in user's lists read from FirebaseDatabase. Each test prepares stored
 * state first and only then calls launch(), because the activity reads that state while starting.
 * The results are then read back from the activity-scoped BeerHistoryViewModel.
 */
package voiceapp.beerscanner;

import static org.junit.Assert.*;

import android.preference.PreferenceManager;
import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import app.model.Beer;
import app.model.UserBeerLists;
import app.purchase.BeerHistoryViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import voiceapp.beerscanner.control.fragment.BeerStyleListFragment;
import voiceapp.beerscanner.control.fragment.ProfileInactiveFragment;
import voiceapp.beerscanner.control.fragment.ScannerFragment;

public class StartTest extends AppTest {

    /**
     * Returns the activity's own BeerHistoryViewModel, the same instance the screens update.
     */
    private BeerHistoryViewModel viewModel() {
        return new ViewModelProvider(activity).get(BeerHistoryViewModel.class);
    }

    @Test
    public void opensOnTheScannerScreen() {
        launch();
        assertEquals(R.id.fragment_scanner, currentDestination());
        assertTrue(currentFragment() instanceof ScannerFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbar).getVisibility());
        BottomNavigationView bottomNav = activity.findViewById(R.id.bottomnavigation);
        assertTrue(bottomNav.getMenu().findItem(R.id.fragment_scanner).isChecked());
        assertNotNull(activity.findViewById(R.id.btn_camera));
        assertNotNull(activity.findViewById(R.id.btn_gallery));
        // Without a purchase, the pro flag starts as FALSE and not null.
        assertEquals(Boolean.FALSE, viewModel().isPro.getValue());
        // a free user sees the subscribe item of the scanner menu
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().getItem(1).isVisible());
    }

    @Test
    public void bottomNavigationOpensEachTopLevelScreen() {
        launch();
        BottomNavigationView bottomNav = activity.findViewById(R.id.bottomnavigation);
        // Tabs and expected fragments are paired by index; the scanner comes last, so the loop
        // also checks the return to the start screen.
        int[] tabs = {R.id.fragment_search, R.id.fragment_inactive_profile, R.id.fragment_scanner};
        Class<?>[] screens = {BeerStyleListFragment.class, ProfileInactiveFragment.class, ScannerFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            // The tab is clicked through its menu item view, which shares the destination's id.
            activity.findViewById(tabs[i]).performClick();
            idle();
            assertEquals(tabs[i], currentDestination());
            assertTrue(screens[i].isInstance(currentFragment()));
            assertTrue(bottomNav.getMenu().findItem(tabs[i]).isChecked());
        }
    }

    @Test
    public void catalogueHoldsEveryNameMapAndRanksEachStyle() {
        launch();
        Set<String> used = new HashSet<>();
        for (Beer beer : c.d.b.c.AppUtils.beers.values()) {
            // Collects the class of each beer's names map by simple name; every beer id must also
            // end in _can, _bottle or _pet.
            used.add(beer.names.getClass().getSimpleName());
            assertTrue(beer.beerId, beer.beerId.matches(".*_(can|bottle|pet)"));
        }
        Set<String> all = new HashSet<>();
        // The folder is read relative to the working directory, so the test must run from the
        // module root; every class in app/beers except the two helpers must serve as some beer's
        // names map, and no other class may.
        for (String file : new File("src/main/java/app/beers").list()) {
            all.add(file.replace(".java", ""));
        }
        all.remove("BeerList");
        all.remove("BeerRatingComparator");
        assertEquals(all, used);
        // Within each style, userRating must rank the beers 1 to n without gaps or repeats. A
        // style of three beers rated {1, 2, 3} passes, while {1, 1, 3} fails the size check
        // because the set holds only two values.
        for (Map.Entry<String, List<Beer>> style : c.d.b.c.AppUtils.beersByStyle.entrySet()) {
            List<Beer> beers = style.getValue();
            Set<Integer> ranks = new HashSet<>();
            for (Beer beer : beers) {
                ranks.add(beer.userRating);
            }
            assertEquals(style.getKey(), beers.size(), ranks.size());
            for (int rank = 1; rank <= beers.size(); rank++) {
                assertTrue(style.getKey() + " lacks rank " + rank, ranks.contains(rank));
            }
        }
    }

    @Test
    public void savedHistoryComesBackWithoutUnknownBeers() {
        String known = "amsterdam_navigator_can";
        // Stores a history JSON with a known id and an id the catalogue lacks; commit() writes
        // synchronously, so the entries exist before launch() reads them.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(RuntimeEnvironment.getApplication().getString(R.string.shared_preferences_key_history_json_string),
                        "[{\"beer_id\":\"" + known + "\",\"date\":\"2026-01-02 10:00:00\"},"
                                + "{\"beer_id\":\"no_such_beer_can\",\"date\":\"2026-01-03 10:00:00\"}]")
                .commit();
        launch();
        UserBeerLists lists = viewModel().beerLists.getValue();
        // The unknown entry is dropped on load, and the known one keeps its stored date string.
        assertEquals(1, lists.history.size());
        assertEquals(known, lists.history.get(0).getBeer().beerId);
        assertEquals("2026-01-02 10:00:00", lists.history.get(0).getDate());
    }

    @Test
    public void signedInUserGetsListsFromTheDatabase() {
        // Sign-in and the database nodes are set before launch so the user's lists load at start;
        // each node sits under users, the uid, the list name, the beer id and date.
        FirebaseAuth.signInForTest("u1", "Ann");
        FirebaseDatabase.writeForTest("users/u1/favourites/amsterdam_navigator_can/date", "2026-01-02 10:00:00");
        FirebaseDatabase.writeForTest("users/u1/wishlist/afanasy_porter_bottle/date", "2026-01-03 10:00:00");
        launch();
        UserBeerLists lists = viewModel().beerLists.getValue();
        assertEquals(1, lists.favourites.size());
        assertEquals("amsterdam_navigator_can", lists.favourites.get(0).getBeer().beerId);
        assertEquals(1, lists.wishlist.size());
        assertEquals("afanasy_porter_bottle", lists.wishlist.get(0).getBeer().beerId);
        // A list with no node in the database comes back empty rather than null.
        assertTrue(lists.blacklist.isEmpty());
    }
}
