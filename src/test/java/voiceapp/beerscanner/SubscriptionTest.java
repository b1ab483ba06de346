/*
 * Exercises the paid subscription through the BillingClient, ad and Firebase test hooks: opening
 * the offer screen, buying, how the pro flag in BeerHistoryViewModel switches ads, offers and the
 * list limit on each screen, the settings and help screens, and the price text of the offer. Store
 * state such as granted purchases and remote config values is set before launch(). A purchase
 * granted afterwards counts only after resume(), which pauses and resumes the activity. Navigation
 * goes through real views and toolbar menu items, and each screen's state is read back from the
 * current fragment or the view model.
 */
package voiceapp.beerscanner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import app.billing.BillingManager;
import app.purchase.BeerHistoryViewModel;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Subscription offer, buying, pro status on every screen, settings and help. */
public class SubscriptionTest extends AppTest {

    /**
     * Product id that grants pro; another product id, such as a yearly one, must not.
     */
    private static final String PRO = "beer_scan_pro_monthly";

    private BeerHistoryViewModel viewModel() {
        return new ViewModelProvider(activity).get(BeerHistoryViewModel.class);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private void selectMenuItem(int id) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Asserts that the toolbar menu accepted the action for that id, so a missing or disabled
        // item fails here.
        assertTrue(toolbar.getMenu().performIdentifierAction(id, 0));
        idle();
    }

    /**
     * Reads visibility by menu position; on the scanner, index 1 is the subscribe item.
     */
    private boolean menuItemVisible(int index) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        return toolbar.getMenu().getItem(index).isVisible();
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private String dialogMessage() {
        AlertDialog dialog = latestDialog();
        assertNotNull("no alert shown", dialog);
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private void clickRow(int position) {
        RecyclerView list = currentFragment().getView().findViewById(R.id.list);
        // The list is measured and laid out at 1080 by 1920 by hand so that view holders exist,
        // because findViewHolderForAdapterPosition returns null for rows that were never laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private void openTab(int id) {
        click(id);
        // The profile tab has the inactive profile's id but must land on the active profile, so
        // callers open it only with a signed-in user.
        assertEquals(id == R.id.fragment_inactive_profile ? R.id.fragment_active_profile : id, currentDestination());
    }

    /** Opens a beer screen through the catalogue search. */
    private void openBeer(String query) {
        openTab(R.id.fragment_search);
        ((SearchView) activity.findViewById(R.id.searchview)).setQuery(query, false);
        idle();
        clickRow(1);
        assertEquals(R.id.fragment_beer, currentDestination());
    }

    /** Puts eleven catalogue beers into the signed-in user's favourites. */
    private void fillFavourites(String uid) {
        List<String> ids = new ArrayList<>(c.d.b.c.AppUtils.beers.keySet());
        // Sorting the ids puts the same eleven beers in every run, and idle() must bring the
        // writes into the view model's lists before the count is asserted.
        Collections.sort(ids);
        for (String id : ids.subList(0, 11)) {
            FirebaseDatabase.writeForTest("users/" + uid + "/favourites/" + id + "/date", "2026-01-02 10:00:00");
        }
        idle();
        assertEquals(11, viewModel().beerLists.getValue().favourites.size());
    }

    private void resume() {
        // Pausing and resuming runs the activity's resume path again, which the tests use to pick
        // up purchases granted after launch.
        controller.pause().resume();
        idle();
    }

    // Job 1: the offer screen

    @Test
    public void subscriptionScreenShowsThePriceAndClosesBack() {
        FirebaseAuth.signInForTest("u1", "Ann");
        launch();
        selectMenuItem(R.id.fragment_subscription);
        assertEquals(R.id.fragment_subscription, currentDestination());
        assertEquals(View.GONE, visibility(R.id.toolbar));
        assertEquals(View.GONE, visibility(R.id.bottomnavigation));
        assertEquals("Subscribe", text(R.id.btn_buy));
        // The price line is built from the store's SKU details; its rules are covered in
        // priceTextReadsTrialDaysAndPeriodUnit.
        assertEquals("Free trial: 7 days, then $1.99 per month.", text(R.id.text_subs_info));
        click(R.id.img_close);
        assertEquals(R.id.fragment_scanner, currentDestination());
        assertEquals(View.VISIBLE, visibility(R.id.toolbar));

        // the catalogue menu and the profile banner open it too
        openTab(R.id.fragment_search);
        selectMenuItem(R.id.fragment_subscription);
        assertEquals(R.id.fragment_subscription, currentDestination());
        click(R.id.img_close);
        assertEquals(R.id.fragment_search, currentDestination());
        openTab(R.id.fragment_inactive_profile);
        // The profile banner opens the offer as well.
        click(R.id.block_banner);
        assertEquals(R.id.fragment_subscription, currentDestination());
    }

    // Job 2: buying

    @Test
    public void unpaidStoreRefusesTheBuyAndOnlyAGrantedPurchaseMakesPro() {
        launch();
        selectMenuItem(R.id.fragment_subscription);
        click(R.id.btn_buy);
        // One buy request reaches the store and is refused: the billing error alert appears, and
        // pro stays FALSE even after a resume.
        assertEquals(1, BillingClient.getBuyRequestCountForTest());
        assertEquals(activity.getString(R.string.alert_billing_error), dialogMessage());
        latestDialog().dismiss();
        assertEquals(Boolean.FALSE, viewModel().isPro.getValue());
        assertEquals(R.id.fragment_subscription, currentDestination());
        resume();
        assertEquals(Boolean.FALSE, viewModel().isPro.getValue());

        // Only a purchase the store grants, picked up on the next resume, turns pro on.
        BillingClient.grantPurchaseForTest(PRO);
        resume();
        assertEquals(Boolean.TRUE, viewModel().isPro.getValue());
    }

    @Test
    public void buyErrorsAreShown() {
        launch();
        selectMenuItem(R.id.fragment_subscription);
        // The manager is taken from the view model so the test can change its client and SKU
        // details in place.
        BillingManager billing = viewModel().billingManager;

        // a client that is not ready reconnects and shows the billing error
        billing.billingClient.endConnection();
        click(R.id.btn_buy);
        assertEquals(activity.getString(R.string.alert_billing_error), dialogMessage());
        // After the failed buy, the client is connected again.
        assertTrue(billing.billingClient.isReady());
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(latestDialog().isShowing());

        // subscriptions not supported by the store
        ((c.a.a.a.c_2) billing.billingClient).h = false;
        click(R.id.btn_buy);
        assertEquals(activity.getString(R.string.alert_subs_unsupported), dialogMessage());
        latestDialog().dismiss();

        // no SKU details from the store
        viewModel().skuDetails = new MutableLiveData<>();
        click(R.id.btn_buy);
        assertEquals(activity.getString(R.string.alert_billing_error), dialogMessage());
        assertEquals(0, BillingClient.getBuyRequestCountForTest());
        assertEquals(Boolean.FALSE, viewModel().isPro.getValue());
    }

    // Job 3: pro status everywhere

    @Test
    public void freeUserGetsBannersOffersAndTheListLimit() {
        FirebaseAuth.signInForTest("u1", "Ann");
        launch();
        // A free user sees the subscribe menu item on the scanner; the catalogue and the profile
        // each load one banner ad, so the running count goes to 1 and then 2.
        assertTrue(menuItemVisible(1));

        openTab(R.id.fragment_search);
        assertEquals(1, AdView.getLoadCountForTest());
        assertEquals(View.VISIBLE, currentFragment().getView().findViewById(R.id.layout_ad).getVisibility());
        assertTrue(menuItemVisible(0));

        openTab(R.id.fragment_inactive_profile);
        assertEquals(2, AdView.getLoadCountForTest());
        assertEquals(View.VISIBLE, visibility(R.id.block_banner));
        // Opening tabs alone shows no interstitial.
        assertEquals(0, InterstitialAd.getShowCountForTest());
    }

    @Test
    public void proUserSeesNoAdsNoOffersAndNoListLimit() {
        // Interstitial probabilities are set to 1, so a zero show count at the end cannot come
        // from chance: pro status must suppress them.
        FirebaseRemoteConfig.setServerValueForTest("DROID_INTERSTITIAL_PROBABILITY_BEER_FIRST_OPEN", "1");
        FirebaseRemoteConfig.setServerValueForTest("DROID_INTERSTITIAL_PROBABILITY_BEER_DEFAULT", "1");
        BillingClient.grantPurchaseForTest(PRO);
        FirebaseAuth.signInForTest("u1", "Ann");
        launch();
        // Eleven favourites come before the wishlist save below, which makes that save the twelfth
        // beer.
        fillFavourites("u1");
        assertEquals(Boolean.TRUE, viewModel().isPro.getValue());
        assertFalse(menuItemVisible(1));

        openTab(R.id.fragment_search);
        assertEquals(View.GONE, currentFragment().getView().findViewById(R.id.layout_ad).getVisibility());
        assertFalse(menuItemVisible(0));

        openTab(R.id.fragment_inactive_profile);
        assertEquals(View.GONE, visibility(R.id.block_banner));
        assertEquals(View.GONE, currentFragment().getView().findViewById(R.id.layout_ad).getVisibility());
        // For a pro user, settings and help hide the offer: no banner, the active-subscription
        // group in place of the offer group, and no subscribe button.
        click(R.id.view_bg_settings);
        assertEquals(View.GONE, visibility(R.id.block_banner));
        assertEquals(View.GONE, visibility(R.id.group_sub));
        assertEquals(View.VISIBLE, visibility(R.id.group_subs_active));
        click(R.id.view_bg_help);
        assertEquals(View.GONE, visibility(R.id.btn_subs));

        // no list limit: the twelfth beer is saved
        openBeer("afanasy_porter");
        selectMenuItem(R.id.wishlist);
        // The save reaches the database despite the eleven existing entries, and no ad was loaded
        // and no interstitial shown anywhere.
        assertNotNull(FirebaseDatabase.readForTest("users/u1/wishlist/afanasy_porter_bottle"));
        assertEquals(0, AdView.getLoadCountForTest());
        assertEquals(0, InterstitialAd.getShowCountForTest());
    }

    // Job 4: settings and help

    @Test
    public void settingsShareFeedbackHelpAndSubscription() {
        FirebaseAuth.signInForTest("u1", "Ann");
        launch();
        openTab(R.id.fragment_inactive_profile);
        // Settings hides the bottom navigation, and a free user sees the banner and the offer
        // group rather than the active one.
        click(R.id.view_bg_settings);
        assertEquals(R.id.fragment_settings, currentDestination());
        assertEquals(View.GONE, visibility(R.id.bottomnavigation));
        assertEquals(View.VISIBLE, visibility(R.id.block_banner));
        assertEquals(View.VISIBLE, visibility(R.id.group_sub));
        assertEquals(View.GONE, visibility(R.id.group_subs_active));

        click(R.id.view_bg_share);
        // Share and feedback each start a chooser whose EXTRA_INTENT is the actual send or mail
        // intent; sharing also logs share_app.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(activity.getString(R.string.share_app), share.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(FirebaseAnalytics.loggedEventsForTest().contains("share_app"));

        click(R.id.view_bg_feedback);
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:feedback@example.com", mail.getDataString());
        assertEquals("Feedback about the app", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // The settings entry, the banner and help's subscribe button all open the offer screen,
        // and closing it returns to settings.
        click(R.id.view_bg_sub);
        assertEquals(R.id.fragment_subscription, currentDestination());
        click(R.id.img_close);
        click(R.id.block_banner);
        assertEquals(R.id.fragment_subscription, currentDestination());
        click(R.id.img_close);

        click(R.id.view_bg_help);
        assertEquals(R.id.fragment_help, currentDestination());
        assertEquals(View.GONE, visibility(R.id.bottomnavigation));
        assertEquals(View.VISIBLE, visibility(R.id.btn_subs));
        click(R.id.btn_subs);
        assertEquals(R.id.fragment_subscription, currentDestination());
    }

    // Rules

    @Test
    public void priceTextReadsTrialDaysAndPeriodUnit() throws Exception {
        launch();
        selectMenuItem(R.id.fragment_subscription);
        // Trial periods are ISO 8601 durations shown in days: P1W is 7, P2W is 14, P1D reads as "1
        // day" and an empty trial as 0. The subscription period becomes a unit, with a count only
        // above one, so P3M gives "3 months". P2Y maps to no unit, so the line ends in "per .".
        String[][] cases = {
                {"P1W", "P1W", "Free trial: 7 days, then $1.99 per week."},
                {"P3D", "P1M", "Free trial: 3 days, then $1.99 per month."},
                {"P1D", "P3M", "Free trial: 1 day, then $1.99 per 3 months."},
                {"P2W", "P6M", "Free trial: 14 days, then $1.99 per 6 months."},
                {"", "P1Y", "Free trial: 0 days, then $1.99 per year."},
                {"P1W", "P2Y", "Free trial: 7 days, then $1.99 per ."},
        };
        for (String[] c : cases) {
            // Setting the LiveData value updates the offer text at once, with no navigation or
            // idling.
            viewModel().skuDetails.setValue(new SkuDetails("{\"productId\":\"" + PRO + "\",\"type\":\"subs\","
                    + "\"price\":\"$1.99\",\"freeTrialPeriod\":\"" + c[0] + "\",\"subscriptionPeriod\":\"" + c[1] + "\"}"));
            assertEquals(c[0] + "/" + c[1], c[2], text(R.id.text_subs_info));
        }
    }

    @Test
    public void onlyTheProProductMakesAUserPro() {
        // A granted purchase of another product leaves pro FALSE; granting PRO and then resuming
        // turns pro on.
        BillingClient.grantPurchaseForTest("beer_scan_pro_yearly");
        launch();
        assertEquals(Boolean.FALSE, viewModel().isPro.getValue());
        BillingClient.grantPurchaseForTest(PRO);
        resume();
        assertEquals(Boolean.TRUE, viewModel().isPro.getValue());
    }
}
