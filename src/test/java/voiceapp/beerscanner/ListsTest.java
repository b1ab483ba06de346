/*
 * Drives the list, sign-in and profile flows from MainActivity. Tests seed the database under
 * users/u1/<list>/<beerId> and the history preference, then launch. They act through taps, toolbar
 * and popup menus, dialogs, swipes passed to the touch helper's callback, and sign-in results
 * handed back to the activity. They check what is stored, the view model's lists and the screens.
 * Every helper acts, drains the main looper, and then reads the current fragment, the toolbar or
 * the latest dialog.
 */
package voiceapp.beerscanner;

import static android.content.DialogInterface.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import app.model.ListType;
import app.model.UserBeerLists;
import app.purchase.BeerHistoryViewModel;
import com.android.billingclient.api.BillingClient;
import com.firebase.ui.auth.IdpResponse;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import java.lang.reflect.Field;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import voiceapp.beerscanner.control.fragment.BeerFragment;

/** Lists, sign-in and profile, driven from MainActivity. */
public class ListsTest extends AppTest {

    /**
     * Catalogue ids used as sample beers; each must exist in AppUtils.beers.
     */
    private static final String BEER = "amsterdam_navigator_can", OTHER = "afanasy_porter_bottle",
            THIRD = "afanasy_kraftovoe_svetloe_bottle";
    /**
     * The preference keys are string resources, resolved through str when read or written.
     */
    private static final int RATED = R.string.shared_preferences_key_is_app_rated;
    private static final int HISTORY = R.string.shared_preferences_key_history_json_string;

    @Before
    public void newProcess() {
        // The flag is static, so a prompt shown in one test would otherwise suppress it in the
        // next.
        BeerFragment.ratePromptShown = false; // the rate prompt shows once per process
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private void back() {
        // Goes through the OnBackPressedDispatcher, so callbacks registered by fragments run as
        // they would for a system back.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
    }

    private void at(int destination) {
        assertEquals(destination, currentDestination());
    }

    private View view(int id) {
        // requireView throws if the fragment on screen has no view yet.
        return currentFragment().requireView().findViewById(id);
    }

    private static String str(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void shows(int id, int res, Object... args) {
        assertEquals(str(res, args), text(id));
    }

    private boolean visible(int id) {
        return view(id).getVisibility() == View.VISIBLE;
    }

    private void titled(int res) {
        assertEquals(str(res), activity.toolbar.getTitle().toString());
    }

    private static String name(String beerId) {
        return c.d.b.c.AppUtils.beers.get(beerId).getLocalizedName();
    }

    private Menu menu() {
        return activity.toolbar.getMenu();
    }

    private void menu(int id) {
        // Fails unless the item is visible, then performs it as a tap would.
        assertTrue(menu().findItem(id).isVisible());
        menu().performIdentifierAction(id, 0);
        idle();
    }

    private RecyclerView.ViewHolder row(int position) {
        // Laid out 4000 px tall so rows within that height get holders; a position beyond it
        // returns null.
        RecyclerView list = (RecyclerView) view(R.id.list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position);
    }

    private String rowText(int position, int id) {
        return ((TextView) row(position).itemView.findViewById(id)).getText().toString();
    }

    private void rowIs(int position, String beerId) {
        assertEquals(name(beerId), rowText(position, R.id.text_beer_name));
    }

    private void counterIs(int count) {
        // The counter is always row 0 of a user list.
        assertEquals(str(R.string.list_item_counter_text_number, count), rowText(0, R.id.text_number));
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void asks(int res) {
        assertEquals(str(res), ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
    }

    private static void press(int button) {
        dialog().getButton(button).performClick();
        idle();
    }

    private void answerSignIn(Instrumentation.ActivityResult result) {
        // Takes the sign-in screen the app started for a result and checks its action and theme.
        // It then hands the given result back as if that screen had finished.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(c.c.a.a.e_2.SIGN_IN_ACTION, started.getAction());
        assertEquals(R.style.FirebaseAuthUI, started.getIntExtra(c.c.a.a.e_2.EXTRA_THEME, 0));
        shadowOf(activity).receiveResult(started, result.getResultCode(), result.getResultData());
        idle();
    }

    private UserBeerLists lists() {
        // The activity-scoped instance; getValue gives the lists most recently set on it.
        return new ViewModelProvider(activity).get(BeerHistoryViewModel.class).beerLists.getValue();
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static void add(String list, String beerId, int day) {
        // Writes only a date. day must be a single digit: 1 to 9 give 2026-01-01 to 2026-01-09,
        // while 10 would give 2026-01-010.
        FirebaseDatabase.writeForTest("users/u1/" + list + "/" + beerId + "/date", "2026-01-0" + day + " 10:00:00");
    }

    private static Object stored(String list, String beerId) {
        return FirebaseDatabase.readForTest("users/u1/" + list + "/" + beerId);
    }

    private void openBeer(String beerId) {
        // Searching by id also matches ids. Row 1 is the first match after the counter row, so a
        // query matching several beers opens the first by name.
        tap(R.id.fragment_search);
        ((SearchView) activity.findViewById(R.id.searchview)).setQuery(beerId, false);
        idle();
        row(1).itemView.performClick();
        idle();
        at(R.id.fragment_beer);
    }

    /**
     * ItemTouchHelper adds itself as an item decoration when attached, so it is found there. Its
     * callback is private and is read by reflection from the AndroidX field mCallback.
     */
    private ItemTouchHelper.Callback swipeCallback() throws Exception {
        RecyclerView list = (RecyclerView) view(R.id.list);
        ItemTouchHelper helper = null;
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                // A list must carry exactly one helper; a second one fails here.
                assertNull("one swipe helper per list", helper);
                helper = (ItemTouchHelper) list.getItemDecorationAt(i);
            }
        }
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        return (ItemTouchHelper.Callback) callback.get(helper);
    }

    private int swipeDirs(int position) throws Exception {
        // Movement flags keep idle directions in bits 0-7, swipe directions in bits 8-15 and drag
        // directions in bits 16-23. Shifting by 8 and masking keeps the swipe byte, so LEFT alone
        // gives 4.
        return (swipeCallback().getMovementFlags((RecyclerView) view(R.id.list), row(position)) >> 8) & 0xff;
    }

    /** A finished swipe to the left, as the touch helper reports it to its callback. */
    private void swipe(int position) throws Exception {
        assertEquals(ItemTouchHelper.LEFT, swipeDirs(position));
        swipeCallback().onSwiped(row(position), ItemTouchHelper.LEFT);
        idle();
    }

    private static void popupClick(int id) {
        // The add button's popup lists MenuItems; the one with the id is clicked by its position.
        ListView items = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (((MenuItem) items.getAdapter().getItem(i)).getItemId() == id) {
                items.performItemClick(null, i, 0);
                idle();
                return;
            }
        }
        fail("no such item in the popup");
    }

    private static void setRated(boolean rated) {
        // commit writes synchronously, so the value is in place before the app reads it.
        prefs().edit().putBoolean(str(RATED), rated).commit();
    }

    private void addAgainInANewProcess() {
        // Resets the static flag as a new process would, removes the beer from the blacklist and
        // adds it again. The add runs the rate-prompt check once more.
        BeerFragment.ratePromptShown = false;
        menu(R.id.blacklist_delete);
        menu(R.id.blacklist);
    }

    private static void signIn() {
        // The same u1 that the add and stored helpers use in their paths.
        FirebaseAuth.signInForTest("u1", "Ann");
    }

    private static boolean rated() {
        return prefs().getBoolean(str(RATED), false);
    }

    @Test
    public void signInFromTheProfileTab() {
        add("favourites", BEER, 2);
        launch();
        tap(R.id.fragment_inactive_profile);
        tap(R.id.btn_sign_in);
        // A failed sign-in shows the error alert, and the test stays on the inactive profile.
        answerSignIn(IdpResponse.failSignInForTest("network"));
        asks(R.string.alert_auth_error_text);
        press(BUTTON_POSITIVE);
        at(R.id.fragment_inactive_profile);
        tap(R.id.btn_sign_up);
        answerSignIn(IdpResponse.answerSignInForTest("u1", "Ann"));
        at(R.id.fragment_active_profile);
        assertEquals("Ann", text(R.id.text_user_name));
        // The favourite seeded before sign-in counts once the user is known.
        shows(R.id.text_counter_favourites, R.string.basic_number, 1);
    }

    @Test
    public void addToAListFromTheBeerScreen() {
        add("triedlist", OTHER, 2);
        launch();
        openBeer(BEER);
        menu(R.id.wishlist);
        // signed out: prompt, sign-in, then the add is replayed for the new user
        asks(R.string.alert_add_beer_to_list_sign_in_text);
        press(BUTTON_POSITIVE);
        answerSignIn(IdpResponse.answerSignInForTest("u1", "Ann"));
        assertNotNull(stored("wishlist", BEER));
        // The tried-list entry seeded before launch loads for the user who has just signed in.
        assertEquals(1, lists().triedList.size());
        assertTrue(visible(R.id.block_wishlist));
        // The menu swaps the add item for the delete item while the beer is in the list.
        assertFalse(menu().findItem(R.id.wishlist).isVisible());
        assertTrue(menu().findItem(R.id.wishlist_delete).isVisible());
        // signed in: the add button's menu adds at once
        tap(R.id.btn_add_to_list);
        popupClick(R.id.favourites);
        assertNotNull(stored("favourites", BEER));
        assertTrue(visible(R.id.block_favourite));
        assertTrue(FirebaseAnalytics.loggedEventsForTest().contains("add_to_favourites"));
    }

    @Test
    public void listBlockOpenedAfterSigningInOnTheBeerScreenDeletesForThatUser() throws Exception {
        launch();
        openBeer(BEER);
        menu(R.id.triedlist);
        // Accepts the sign-in prompt that adding while signed out shows.
        press(BUTTON_POSITIVE);
        answerSignIn(IdpResponse.answerSignInForTest("u1", "Ann"));
        tap(R.id.block_triedlist);
        at(R.id.fragment_user_beer_list);
        swipe(1);
        dialog().onBackPressed(); // only a button closes the confirmation
        idle();
        asks(R.string.alert_delete_beer_from_list_confirm);
        assertTrue(dialog().isShowing());
        press(BUTTON_POSITIVE);
        assertNull(stored("triedlist", BEER));
    }

    @Test
    public void removeFromAListOnTheBeerScreen() {
        signIn();
        add("wishlist", BEER, 2);
        launch();
        openBeer(BEER);
        assertTrue(visible(R.id.block_wishlist));
        menu(R.id.wishlist_delete);
        assertNull(stored("wishlist", BEER));
        assertFalse(visible(R.id.block_wishlist));
        assertTrue(menu().findItem(R.id.wishlist).isVisible());
    }

    @Test
    public void membershipBlockOpensThatUserList() {
        signIn();
        add("favourites", BEER, 2);
        add("favourites", OTHER, 5);
        launch();
        openBeer(BEER);
        tap(R.id.block_favourite);
        at(R.id.fragment_user_beer_list);
        titled(R.string.fragment_user_beer_list_favourites);
        // Newest first: OTHER, added on day 5, sorts above BEER, added on day 2.
        rowIs(1, OTHER);
        row(1).itemView.performClick();
        idle();
        at(R.id.fragment_beer);
        assertEquals(name(OTHER), text(R.id.text_beer_name));
    }

    @Test
    public void userListsFromTheProfile() throws Exception {
        signIn();
        add("favourites", BEER, 2);
        add("favourites", OTHER, 5);
        launch();
        tap(R.id.fragment_inactive_profile);
        tap(R.id.view_bg_favourites);
        titled(R.string.fragment_user_beer_list_favourites);
        counterIs(2);
        rowIs(1, OTHER);
        // The stored 2026-01-05 10:00:00 is shown as dd.MM.yyyy, which reads 05.01.2026.
        assertEquals(str(R.string.list_item_user_info_text_date_added, "05.01.2026"), rowText(1, R.id.text_date));
        rowIs(2, BEER);
        assertFalse(visible(R.id.text_empty_list));
        swipe(1);
        asks(R.string.alert_delete_beer_from_list_confirm);
        press(BUTTON_POSITIVE);
        assertNull(stored("favourites", OTHER));
        rowIs(1, BEER);
        assertEquals(ItemTouchHelper.LEFT, swipeDirs(1)); // the rebuilt list has one helper
        back();
        tap(R.id.view_bg_wishlist);
        assertTrue(visible(R.id.text_empty_list));
        shows(R.id.text_empty_list, R.string.fragment_user_beer_list_text_empty_list);
        back();
        tap(R.id.view_bg_history); // history needs pro
        at(R.id.fragment_subscription);
    }

    @Test
    public void profileCountersShortcutsAndLogout() {
        signIn();
        add("favourites", BEER, 2);
        // History lives in preferences as a JSON array of beer_id and date entries, not in the
        // database.
        prefs().edit().putString(str(HISTORY), "[{\"beer_id\":\"" + OTHER + "\",\"date\":\"2026-01-03 10:00:00\"}]").commit();
        launch();
        tap(R.id.fragment_inactive_profile); // signed in: straight to the active profile
        at(R.id.fragment_active_profile);
        shows(R.id.text_counter_favourites, R.string.basic_number, 1);
        shows(R.id.text_counter_wishlist, R.string.basic_number, 0);
        shows(R.id.text_counter_history, R.string.basic_number, 1);
        add("wishlist", OTHER, 4);
        idle();
        // The counter follows the database: a write made after launch shows once the looper
        // drains.
        shows(R.id.text_counter_wishlist, R.string.basic_number, 1);
        tap(R.id.view_bg_suggest);
        asks(R.string.alert_suggest_beer_message);
        press(BUTTON_POSITIVE);
        Intent email = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:" + str(R.string.feedback_mailto), email.getDataString());
        assertEquals(str(R.string.feedback_subject_add_beer), email.getStringExtra(Intent.EXTRA_SUBJECT));
        tap(R.id.view_bg_help);
        at(R.id.fragment_help);
        back();
        tap(R.id.view_bg_settings);
        at(R.id.fragment_settings);
        back();
        tap(R.id.view_bg_logout);
        asks(R.string.alert_logout_text);
        // On this dialog the positive button reads No and the negative reads Yes, so logging out
        // is the negative press.
        assertEquals(str(R.string.basic_no), dialog().getButton(BUTTON_POSITIVE).getText().toString());
        assertEquals(str(R.string.basic_yes), dialog().getButton(BUTTON_NEGATIVE).getText().toString());
        press(BUTTON_NEGATIVE);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        at(R.id.fragment_inactive_profile);
        // Logging out empties the account lists but keeps the history stored on the device.
        assertTrue(lists().favourites.isEmpty() && lists().wishlist.isEmpty());
        assertEquals(1, lists().history.size());
    }

    @Test
    public void freeListsStopAtElevenBeers() {
        // Marked as rated so the rate prompt does not get in the way.
        setRated(true);
        signIn();
        launch();
        // The limit counts entries across all lists: ten tried beers, then the wishlist and
        // favourites entries of BEER.
        int written = 0;
        for (String id : c.d.b.c.AppUtils.beers.keySet()) {
            if (written < 10 && !id.equals(BEER)) {
                // ++written % 9 + 1 keeps day to one digit: written 1 to 10 gives days 2 to 9,
                // then 1 and 2.
                add("triedlist", id, ++written % 9 + 1);
            }
        }
        openBeer(BEER);
        menu(R.id.wishlist); // the 11th beer is kept
        assertNotNull(stored("wishlist", BEER));
        menu(R.id.favourites); // the 12th is not
        asks(R.string.alert_get_pro_for_unlimited_lists);
        assertNull(stored("favourites", BEER));
        press(BUTTON_POSITIVE);
        at(R.id.fragment_subscription);
    }

    @Test
    public void ratePromptAfterTheThirdBeerOncePerProcess() {
        signIn();
        // The seeded entry and the two adds make three beers, and the prompt appears on the third.
        add("triedlist", OTHER, 2);
        launch();
        openBeer(BEER);
        menu(R.id.wishlist);
        // After the second beer no dialog has been shown yet.
        assertNull(ShadowDialog.getLatestDialog());
        menu(R.id.favourites);
        asks(R.string.alert_rate_app_text);
        press(BUTTON_NEGATIVE); // later: nothing stored
        assertFalse(rated());
        menu(R.id.blacklist);
        assertFalse(dialog().isShowing()); // once per process
        addAgainInANewProcess(); // "no" stores the flag and opens nothing
        // The neutral button carries the no label.
        assertEquals(str(R.string.alert_rate_app_btn_no), dialog().getButton(BUTTON_NEUTRAL).getText().toString());
        press(BUTTON_NEUTRAL);
        assertTrue(rated());
        assertNull(shadowOf(activity).getNextStartedActivity());
        addAgainInANewProcess(); // rated: no prompt
        assertFalse(dialog().isShowing());
        setRated(false);
        addAgainInANewProcess(); // "rate" stores the flag and opens the store
        press(BUTTON_POSITIVE);
        assertTrue(rated());
        // Rating opens the store page for this package.
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void swipeUndoPutsTheRowBackBelowTheCounter() throws Exception {
        signIn();
        add("favourites", BEER, 2);
        add("favourites", OTHER, 5);
        add("favourites", THIRD, 3);
        launch();
        tap(R.id.fragment_inactive_profile);
        tap(R.id.view_bg_favourites);
        assertEquals(0, swipeDirs(0)); // the counter row stays put
        // Rows run OTHER, THIRD, BEER by date. Swiping row 2 removes THIRD at once and lowers the
        // counter before the confirmation is answered.
        swipe(2);
        counterIs(2);
        rowIs(2, BEER);
        press(BUTTON_NEGATIVE); // "no": the row comes back where it was
        counterIs(3);
        rowIs(1, OTHER);
        rowIs(2, THIRD);
        rowIs(3, BEER);
        // Answering no leaves the stored entry untouched.
        assertNotNull(stored("favourites", THIRD));
    }

    @Test
    public void historyNeedsProKeepsTheLatestHundredAndClears() throws Exception {
        BillingClient.grantPurchaseForTest("beer_scan_pro_monthly");
        JSONArray history = new JSONArray();
        // Entries are one minute apart from 10:00, so i = 75 gives 11:15. The first and oldest
        // entry is OTHER; the other 99 are BEER.
        for (int i = 0; i < 100; i++) {
            history.put(new JSONObject().put("beer_id", i == 0 ? OTHER : BEER)
                    .put("date", String.format("2025-01-01 %02d:%02d:00", 10 + i / 60, i % 60)));
        }
        prefs().edit().putString(str(HISTORY), history.toString()).commit();
        launch();
        // what a scan does: the oldest entry gives way
        new ViewModelProvider(activity).get(BeerHistoryViewModel.class).addBeer(
                activity.getApplicationContext(), null, ListType.HISTORY, c.d.b.c.AppUtils.beers.get(OTHER));
        history = new JSONArray(prefs().getString(str(HISTORY), null));
        assertEquals(100, history.length());
        assertEquals(BEER, history.getJSONObject(0).getString("beer_id"));
        assertEquals(OTHER, history.getJSONObject(99).getString("beer_id"));
        signIn();
        tap(R.id.fragment_inactive_profile);
        tap(R.id.view_bg_history);
        titled(R.string.fragment_user_beer_list_history);
        counterIs(100);
        // Rows show the newest first, so the OTHER just added is row 1.
        rowIs(1, OTHER);
        // Only the prefix is checked, because the scan time comes from the current clock.
        assertTrue(rowText(1, R.id.text_date).startsWith(str(R.string.list_item_user_info_text_date_scanned, "")));
        menu(R.id.clear);
        asks(R.string.alert_clear_history);
        press(BUTTON_POSITIVE);
        // Clearing stores an empty JSON array rather than removing the key.
        assertEquals("[]", prefs().getString(str(HISTORY), null));
        assertTrue(visible(R.id.text_empty_list));
        shows(R.id.text_empty_list, R.string.fragment_user_beer_list_history_text_empty_list);
    }
}
