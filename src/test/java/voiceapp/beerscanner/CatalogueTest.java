/*
 * Drives the catalogue tab under Robolectric with native graphics and checks it against the
 * catalogue.json asset and the AppUtils maps. It covers the style list and its counters, search
 * over beers, the beer list of each style, the beer screen with its values, dialogs, share and
 * mistake report, and banners and interstitials for free and pro users. Every test opens the
 * catalogue through openCatalogue and then acts through helpers that click or type, drain the main
 * looper and read views of the fragment on screen. Wherever possible, expected values are worked
 * out from the asset rather than written in.
 */
package voiceapp.beerscanner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import app.ads2.InterstitialProbability;
import app.beer.ui.BeerListAdapter;
import app.beer.ui.BeerStyleListAdapter;
import app.model.Beer;
import app.model.BeerStyle;
import c.d.b.c.AppUtils;
import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import voiceapp.beerscanner.control.fragment.BeerFragment;

/** Catalogue and beer screen, reached from MainActivity through the bottom navigation. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CatalogueTest extends AppTest {

    @Test
    public void styleCatalogueShowsCountersThenEachCategoryWithItsStyles() throws Exception {
        // Row 0 is the counters row. After it, each category's name row is followed by one row for
        // each of its styles, in asset order.
        openCatalogue();
        JSONArray categories = catalogue().getJSONArray("categories");
        assertEquals(String.valueOf(catalogue().getJSONArray("beers").length()), text(row(0), R.id.text_beers_number));
        int position = 1;
        for (int i = 0; i < categories.length(); i++) {
            assertEquals(categories.getJSONObject(i).getString("name"), text(row(position++), R.id.text_name));
            JSONArray keys = categories.getJSONObject(i).getJSONArray("styles");
            for (int j = 0; j < keys.length(); j++) {
                // Turns a style key into a string resource name, so a key such as "Pale Ale"
                // becomes pale_ale and is looked up as style_name_pale_ale.
                String key = keys.getString(j).toLowerCase(Locale.ROOT).replace(" ", "_");
                int name = activity.getResources().getIdentifier("style_name_" + key, "string", "voiceapp.beerscanner");
                // The plain ale style is the one exception: it uses style_name_in_catalog_ale.
                assertEquals(str(key.equals("ale") ? R.string.style_name_in_catalog_ale : name),
                        text(row(position++), R.id.text_beer_style_name));
            }
        }
        // position ends one past the last row, so subtracting one and one name row per category
        // leaves the style count. For example, two categories with 3 and 4 styles end at position
        // 10, and 10 - 1 - 2 = 7.
        assertEquals(String.valueOf(position - 1 - categories.length()), text(row(0), R.id.text_styles_number));
        // The adapter holds exactly the counters row, the category rows and the style rows, with
        // nothing else.
        assertEquals(position, list().getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottomnavigation).getVisibility());
        assertEquals(View.VISIBLE, toolbar().getVisibility());
    }

    @Test
    public void searchSwapsToFilteredBeersAndClearingBringsStylesBack() throws Exception {
        openCatalogue();
        View ad = view(R.id.layout_ad);
        View bottomNav = activity.findViewById(R.id.bottomnavigation);
        // Focusing the search field alone, before any text, hides the banner area and the bottom
        // navigation.
        search().requestFocus();
        idle();
        assertEquals(View.GONE, ad.getVisibility());
        assertEquals(View.GONE, bottomNav.getVisibility());
        assertEquals(matching("PORTER", false), searched("PORTER"));
        // In the beer list, row 0 holds the match count, which is 4 for PORTER.
        assertEquals("4", text(row(0), R.id.text_number));
        // An empty query brings back the style adapter while the field keeps focus; only the blur
        // restores the ad and the navigation.
        search().setQuery("", false);
        idle();
        assertTrue(list().getAdapter() instanceof BeerStyleListAdapter);
        search().clearFocus();
        idle();
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertEquals(View.VISIBLE, bottomNav.getVisibility());
    }

    @Test
    public void styleOpensItsBeersInNameOrderAndSearchFiltersOnSubmit() throws Exception {
        openCatalogue();
        // styleRow gives the adapter position of the style's row, which is its index in items
        // shifted by the counters row.
        click(row(styleRow("Lager")));
        assertEquals(R.id.fragment_beer_list, currentDestination());
        assertEquals(AppUtils.styles.get("Lager").name, toolbar().getTitle().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.bottomnavigation).getVisibility());
        List<Beer> beers = beersOf("Lager");
        // Expected order is ascending String.compareTo on the localized names, which compares
        // UTF-16 code units, so upper case sorts before lower case.
        beers.sort((a, b) -> a.getLocalizedName().compareTo(b.getLocalizedName()));
        assertEquals(String.valueOf(beers.size()), text(row(0), R.id.text_number));
        for (int i = 0; i < beers.size(); i++) {
            String id = beers.get(i).beerId;
            assertEquals(beers.get(i).getLocalizedName(), text(row(i + 1), R.id.text_beer_name));
            // The expected label icon follows the id's suffix: _can, then _pet, and otherwise a
            // bottle.
            int icon = id.endsWith("_can") ? R.drawable.ic_can : id.endsWith("_pet") ? R.drawable.ic_pet : R.drawable.ic_bottle;
            // Only the centre colour is compared, because the loaded image is scaled.
            assertSameColour(BitmapFactory.decodeResource(activity.getResources(), icon),
                    loaded(row(i + 1).findViewById(R.id.img_label)));
        }
        // focus on the search hides the banner area, blur shows it again
        search().requestFocus();
        idle();
        assertEquals(View.GONE, view(R.id.layout_ad).getVisibility());
        search().clearFocus();
        idle();
        assertEquals(View.VISIBLE, view(R.id.layout_ad).getVisibility());
        // scrolled down, a submitted query shows its matches from the top
        list(200).scrollToPosition(6);
        assertTrue(firstVisible() > 0);
        // Mixed case checks that matching ignores case, and true submits the query.
        search().setQuery("zhIGUL", true);
        idle();
        assertEquals(0, firstVisible());
        assertEquals(matching("zhIGUL", false), beerRowNames());
    }

    @Test
    public void beerOpensFromEitherListWithDetailsDialogsShareAndReport() throws Exception {
        openCatalogue();
        // Row 1 is the first match, because row 0 of the beer list is the counter.
        String searched = searched("porter").get(0);
        click(row(1));
        assertEquals(R.id.fragment_beer, currentDestination());
        assertEquals(searched, toolbar().getTitle().toString());
        back();
        // Clearing the query brings back the style adapter that styleRow casts and reads.
        search().setQuery("", false);
        idle();
        click(row(styleRow("Porter")));
        click(row(2));
        assertEquals(R.id.fragment_beer, currentDestination());
        // Each of the two openings, from search and from a style list, logs this event once.
        assertEquals(2, Collections.frequency(FirebaseAnalytics.loggedEventsForTest(), "go_to_beer_from_catalog"));
        Beer beer = ((BeerFragment) currentFragment()).beer;
        BeerStyle porter = AppUtils.styles.get("Porter");
        assertEquals(beer.getLocalizedName(), toolbar().getTitle().toString());
        assertEquals(beer.getLocalizedName(), text(R.id.text_beer_name));
        assertEquals(beer.country, text(R.id.text_brand));
        // The flag is read from assets/flags/<countryKey>.jpg and compared by its centre colour.
        try (InputStream in = activity.getAssets().open("flags/" + beer.countryKey + ".jpg")) {
            assertSameColour(BitmapFactory.decodeStream(in), loaded(view(R.id.img_brand_flag)));
        }
        assertEquals(porter.name, text(R.id.text_style));
        // The line is filled with the beer's userRating as its rank, the number of Porter beers in
        // the asset and the style name.
        assertEquals(str(R.string.fragment_beer_text_top, beer.userRating, beersOf("Porter").size(),
                porter.name), text(R.id.text_top));
        TextView description = (TextView) view(R.id.text_description);
        assertEquals(porter.description, description.getText().toString());
        int lines = description.getMaxLines();
        click(view(R.id.btn_read_more));
        // Read more raises the description's line limit above its collapsed value.
        assertTrue(description.getMaxLines() > lines);
        // the style block scrolls to the description while frames pass
        click(view(R.id.block_style));
        View decor = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // 40 frames of 16 ms each, about 640 ms. Each draw calls computeScroll, which advances the
        // smooth scroll, so without drawing the scroll would not move.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            decor.draw(canvas);
        }
        NestedScrollView scroll = (NestedScrollView) view(R.id.fragment_beer);
        assertTrue(scroll.getScrollY() > 0);
        // The scroll stops at the description's top, unless the content is too short for that. In
        // that case it stops at the largest possible scroll, the child's height minus the view's
        // height.
        assertEquals(Math.min(description.getTop(), scroll.getChildAt(0).getHeight() - scroll.getHeight()), scroll.getScrollY());
        click(view(R.id.block_ibu));
        answerDialog();
        toolbar().getMenu().performIdentifierAction(R.id.share, 0);
        idle();
        String empty = str(R.string.fragment_beer_texts_empty);
        // The last two format arguments are the empty text for this beer.
        assertEquals(str(R.string.share_beer, beer.getLocalizedName(), porter.name, beer.country, empty, empty),
                startedInChooser().getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(FirebaseAnalytics.loggedEventsForTest().contains("share_beer"));
        click(view(R.id.text_mistake_contact));
        // The mistake link shows an alert first, and the mail chooser starts only after its
        // positive button.
        assertEquals(str(R.string.alert_beer_mistake), answerDialog());
        Intent email = startedInChooser();
        assertEquals("mailto:" + str(R.string.feedback_mailto), email.getDataString());
        assertEquals(str(R.string.feedback_subject_description_mistake), email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(R.id.fragment_beer, currentDestination());
    }

    @Test
    public void freeUserGetsBannersAndInterstitialAndEveryMenuItemOpensSubscription() throws Exception {
        // A probability of 1 for the first style opening makes the interstitial certain on that
        // opening.
        FirebaseRemoteConfig.setServerValueForTest("DROID_INTERSTITIAL_PROBABILITY_STYLE_FIRST_OPEN", "1");
        // openedTypes is static, so it is cleared to make the next style opening count as the
        // first.
        InterstitialProbability.openedTypes.clear();
        openCatalogue();
        // Each call returns the new load count, so the next screen must load a banner of its own
        // beyond it.
        int loads = assertBannerLoaded(0);
        openUpgradeItemAndComeBack();
        // Going to the subscription screen and back shows no interstitial.
        assertEquals(0, InterstitialAd.getShowCountForTest());
        click(row(styleRow("Porter")));
        assertEquals(1, InterstitialAd.getShowCountForTest());
        loads = assertBannerLoaded(loads);
        openUpgradeItemAndComeBack();
        click(row(1));
        assertEquals(R.id.fragment_beer, currentDestination());
        // the beer probability keeps its default 0
        assertEquals(1, InterstitialAd.getShowCountForTest());
        assertBannerLoaded(loads);
    }

    // ---- rules ----

    @Test
    public void searchMatchesLocalizedNameOrIdIgnoringCase() throws Exception {
        openCatalogue();
        // Both sides of the search match ignore case, so "premium LAGER" finds names such as
        // "Premium Lager".
        assertEquals(matching("premium LAGER", false), searched("premium LAGER"));
        // The search also matches ids, so _PeT finds the beers whose ids contain _pet, whatever
        // their names.
        assertEquals(matching("_PeT", true), searched("_PeT"));
        assertEquals(List.of(), searched("no such beer"));
        // With no match only the counter row is left, and it reads 0.
        assertEquals("0", text(row(0), R.id.text_number));
        Locale locale = Locale.getDefault();
        try {
            // Under the ru locale, names are matched and shown in their Russian form where a beer
            // has one.
            Locale.setDefault(new Locale("ru"));
            assertEquals(matching("жигулЁВСКОЕ", false), searched("жигулЁВСКОЕ"));
            // names typed in Cyrillic throughout
            assertEquals(List.of("Старый Мельник из бочонка Светлое"), searched("бочонка светлое"));
            assertEquals(List.of("Яблочный Сад"), searched("яблочный сад"));
        } finally {
            // The default locale is JVM-wide, so it is restored even when an assertion fails.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void topOfStyleShowsOnlyForRanksFromOneToTheStyleSize() throws Exception {
        openCatalogue();
        int size = AppUtils.beersByStyle.get("Porter").size();
        // Ranks 0 and size + 1 lie just outside 1..size and must hide the line; 1 and size are the
        // edges where it shows. With 7 Porter beers, for example, 0 and 8 hide it while 1 and 7
        // show it.
        int[] ranks = {0, 1, size, size + 1};
        for (int rank : ranks) {
            // A fresh beer each round keeps one rank from carrying over to the next.
            Beer beer = knownBeer();
            beer.userRating = rank;
            showBeer(beer);
            TextView top = (TextView) view(R.id.text_top);
            boolean shown = rank >= 1 && rank <= size;
            assertEquals("rank " + rank, shown ? View.VISIBLE : View.GONE, top.getVisibility());
            if (shown) {
                assertEquals(str(R.string.fragment_beer_text_top, rank, size, AppUtils.styles.get("Porter").name),
                        top.getText().toString());
            }
            // showBeer navigates with an action that belongs to the catalogue screen, so the test
            // must return there before the next round.
            back();
        }
    }

    @Test
    public void unknownValuesShowTheEmptyTextAndNoStars() throws Exception {
        openCatalogue();
        String empty = str(R.string.fragment_beer_texts_empty);
        // every value of this catalogue beer is unknown (-1)
        showBeer(AppUtils.beers.get("afanasy_porter_bottle"));
        // Each unknown value shows the empty text, the IBU line wraps it in its category format,
        // and the stars stay at 0.
        assertBeerValues(empty, str(R.string.fragment_beer_text_ibu_category, empty), empty, 0f, empty);
        back();
        // 0 % ABV is known
        showBeer(AppUtils.beers.get("bavaria_00_can"));
        assertEquals(str(R.string.fragment_beer_text_abv, 0.0), text(R.id.text_abv));
        back();
        // With every value known: ABV 4.8, IBU 25 in ibu_category2, and a rating of 3.6 that also
        // sets the stars.
        showBeer(knownBeer());
        assertBeerValues(str(R.string.fragment_beer_text_abv, 4.8),
                str(R.string.fragment_beer_text_ibu_category, str(R.string.ibu_category2)),
                str(R.string.fragment_beer_text_rating, 3.6), 3.6f,
                str(R.string.fragment_beer_text_ibu_number, 25));
    }

    @Test
    public void proUserSeesNoAdsNoInterstitialAndNoUpgradeItem() throws Exception {
        // Every interstitial probability is 1, so any interstitial shown here would come from the
        // pro state being ignored.
        for (String key : new String[] {"STYLE_FIRST_OPEN", "STYLE_DEFAULT", "BEER_FIRST_OPEN", "BEER_DEFAULT"}) {
            FirebaseRemoteConfig.setServerValueForTest("DROID_INTERSTITIAL_PROBABILITY_" + key, "1");
        }
        openCatalogue();
        assertTrue(upgradeItem().isVisible());
        // bought while the catalogue is open; the app reads purchases on resume
        BillingClient.grantPurchaseForTest("beer_scan_pro_monthly");
        // Pausing and resuming the controller drives the resume path that reads purchases.
        controller.pause().resume();
        idle();
        // The baseline is taken after the purchase has applied; no further banner may load after
        // it.
        int loads = AdView.getLoadCountForTest();
        // Screen 0 is the catalogue and screen 1 the Porter list. The loop ends by opening row 1
        // of that list, the first beer.
        for (int screen = 0; screen < 2; screen++) {
            assertEquals(View.GONE, view(R.id.layout_ad).getVisibility());
            assertFalse(upgradeItem().isVisible());
            click(row(screen == 0 ? styleRow("Porter") : 1));
        }
        assertEquals(R.id.fragment_beer, currentDestination());
        assertEquals(View.GONE, view(R.id.layout_ad).getVisibility());
        assertEquals(0, InterstitialAd.getShowCountForTest());
        assertEquals(loads, AdView.getLoadCountForTest());
    }

    // ---- helpers ----

    private void openCatalogue() {
        // a user touches the screen, so the window is in touch mode
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        launch();
        // The bottom navigation item with id fragment_search opens the catalogue.
        click(activity.findViewById(R.id.fragment_search));
    }

    /**
     * Reads the asset fresh on each call; counts, names and order in the tests are checked against
     * it.
     */
    private JSONObject catalogue() throws Exception {
        try (InputStream in = activity.getAssets().open("catalogue.json")) {
            return new JSONObject(new String(in.readAllBytes(), "UTF-8"));
        }
    }

    /**
     * Keeps asset order, and a null style returns every beer. Ids are resolved through
     * AppUtils.beers, so an id missing there adds a null.
     */
    private List<Beer> beersOf(String style) throws Exception {
        JSONArray beers = catalogue().getJSONArray("beers");
        List<Beer> result = new ArrayList<>();
        for (int i = 0; i < beers.length(); i++) {
            if (style == null || style.equals(beers.getJSONObject(i).getString("style"))) {
                result.add(AppUtils.beers.get(beers.getJSONObject(i).getString("id")));
            }
        }
        return result;
    }

    /** Sorted localized names of the catalogue beers whose localized name (or id) holds the text, any case. */
    private List<String> matching(String text, boolean byId) throws Exception {
        List<String> names = new ArrayList<>();
        for (Beer beer : beersOf(null)) {
            // Copies the app's rule: Russian names when the default language is ru and the beer
            // has one, otherwise English.
            String ru = Locale.getDefault().getLanguage().equals("ru") ? beer.names.get("ru") : null;
            String name = ru != null ? ru : beer.names.get("en");
            // Both sides are lowercased with Locale.ROOT, so the result does not depend on the
            // default locale's case rules.
            if ((byId ? beer.beerId : name).toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT))) {
                names.add(name);
            }
        }
        Collections.sort(names);
        // Requires at least two matches, so comparing the order of the lists actually tests the
        // sorting.
        assertTrue(names.size() > 1);
        return names;
    }

    private List<String> searched(String text) {
        // Types without submitting; a non-empty query must have switched the adapter to beer rows.
        search().setQuery(text, false);
        idle();
        assertTrue(list().getAdapter() instanceof BeerListAdapter);
        return beerRowNames();
    }

    private List<String> beerRowNames() {
        List<String> names = new ArrayList<>();
        // Starts at 1 to skip the counter row. list() lays out 40000 px, so every row is bound and
        // readable.
        for (int i = 1; i < list().getAdapter().getItemCount(); i++) {
            names.add(text(row(i), R.id.text_beer_name));
        }
        return names;
    }

    private int styleRow(String key) {
        List<?> items = ((BeerStyleListAdapter) list().getAdapter()).items;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof BeerStyle && ((BeerStyle) items.get(i)).key.equals(key)) {
                // The adapter puts the counters row before its items, so item i is shown at
                // position i + 1; category entries count as items too.
                return i + 1;
            }
        }
        // Fails the test when no style has the key.
        throw new AssertionError(key);
    }

    /** A beer with every value known, made as the catalogue makes its beers. */
    private Beer knownBeer() {
        // Built through the same constructor as the catalogue beers, with the styles map passed so
        // that the Porter key resolves.
        return new Beer(activity, AppUtils.styles, "known_porter_bottle", Map.of("en", "Known Porter"), "Germany", 4.8, 25, "Porter", 3.6);
    }

    /**
     * Opens the beer screen with the beer as its Serializable argument. The action is looked up
     * from the current destination, so the catalogue must be on screen or navigate throws.
     */
    private void showBeer(Beer beer) {
        Bundle args = new Bundle();
        args.putSerializable("beer", beer);
        Navigation.findNavController(activity, R.id.fragment_nav_host)
                .navigate(R.id.action_fragment_beer_style_list_to_fragment_beer, args, null);
        idle();
        assertEquals(R.id.fragment_beer, currentDestination());
    }

    /**
     * Checks the three text lines and the star value, then opens the IBU dialog, reads its message
     * and closes it.
     */
    private void assertBeerValues(String abv, String ibu, String rating, float stars, String ibuDialog) {
        assertEquals(abv, text(R.id.text_abv));
        assertEquals(ibu, text(R.id.text_ibu));
        assertEquals(rating, text(R.id.text_rating));
        assertEquals(stars, ((RatingBar) view(R.id.ratingbar)).getRating(), 0.01f);
        click(view(R.id.block_ibu));
        assertEquals(ibuDialog, answerDialog());
    }

    /** The banner area shows a banner loaded after the count given. */
    private int assertBannerLoaded(int loadsBefore) {
        ViewGroup ad = (ViewGroup) view(R.id.layout_ad);
        // The banner area must be visible and hold an AdView as its first child.
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertTrue(ad.getChildAt(0) instanceof AdView);
        assertTrue(AdView.getLoadCountForTest() > loadsBefore);
        // Returns the count so the next call can demand a load after this one.
        return AdView.getLoadCountForTest();
    }

    private void openUpgradeItemAndComeBack() {
        // Fails unless the upgrade item is visible; it must open the subscription screen, and back
        // returns from it.
        assertTrue(upgradeItem().isVisible());
        toolbar().getMenu().performIdentifierAction(upgradeItem().getItemId(), 0);
        idle();
        assertEquals(R.id.fragment_subscription, currentDestination());
        back();
    }

    private Intent startedInChooser() {
        // Share and mail are started wrapped in a chooser, so the real intent is read from its
        // EXTRA_INTENT.
        return shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private void back() {
        activity.onBackPressed();
        idle();
    }

    private View root() {
        return currentFragment().getView();
    }

    private <T extends View> T view(int id) {
        // Searches only the view of the fragment on screen, not the toolbar or the bottom
        // navigation.
        return root().findViewById(id);
    }

    private SearchView search() {
        return view(R.id.searchview);
    }

    private MenuItem upgradeItem() {
        // Assumes the upgrade item is the first item of the toolbar menu.
        return toolbar().getMenu().getItem(0);
    }

    private Toolbar toolbar() {
        return activity.findViewById(R.id.toolbar);
    }

    private String text(int id) {
        return text(root(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The open dialog's message; its positive button is pressed and it closes. */
    private static String answerDialog() {
        // Takes the latest dialog shown anywhere, so an action must have opened one just before.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = text(dialog.findViewById(android.R.id.content), android.R.id.message);
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        // Pressing the positive button must dismiss the dialog, or the test fails here.
        assertFalse(dialog.isShowing());
        return message;
    }

    private String str(int id, Object... args) {
        // Formats with the activity's resources, so the result follows the current default locale.
        return activity.getString(id, args);
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    /** The screen's list, laid out tall enough for every row, or to the height given. */
    private RecyclerView list() {
        return list(40000);
    }

    /**
     * Measures and lays the list out by hand at 1080 px wide on each call. A RecyclerView only
     * creates view holders for rows that fit in its height.
     */
    private RecyclerView list(int height) {
        RecyclerView list = view(R.id.list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
        return list;
    }

    private View row(int position) {
        // A position outside the laid-out height has no holder, so this throws a
        // NullPointerException.
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    private int firstVisible() {
        // Lays the list out again at 200 px, so the position reflects that short viewport.
        return ((LinearLayoutManager) list(200).getLayoutManager()).findFirstVisibleItemPosition();
    }

    private static Bitmap loaded(ImageView image) throws InterruptedException {
        // The image may arrive after the row has bound, so this polls up to 300 times, with a 10
        // ms sleep and a looper drain each time, about 3 s in all. After that the drawable must be
        // a BitmapDrawable.
        for (int i = 0; i < 300 && image.getDrawable() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    /** The centre pixels agree within what scaling and re-encoding change. */
    private static void assertSameColour(Bitmap expected, Bitmap actual) {
        int a = expected.getPixel(expected.getWidth() / 2, expected.getHeight() / 2);
        int b = actual.getPixel(actual.getWidth() / 2, actual.getHeight() / 2);
        // Alpha is ignored, and the absolute red, green and blue differences must add up to less
        // than 48. For example, differences of 20, 15 and 10 give 45 and pass.
        assertTrue(Integer.toHexString(a) + " vs " + Integer.toHexString(b), Math.abs(Color.red(a) - Color.red(b))
                + Math.abs(Color.green(a) - Color.green(b)) + Math.abs(Color.blue(a) - Color.blue(b)) < 48);
    }
}
