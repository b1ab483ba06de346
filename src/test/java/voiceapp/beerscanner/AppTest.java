/*
 * Gives every Robolectric test of the app the same start. Before each test the user is signed out
 * and the state kept by the database, analytics, remote config, billing and ad classes is reset
 * through their resetForTest hooks. launch then builds MainActivity through its whole start-up and
 * drains the main looper. After the test the activity is paused, stopped and destroyed. Subclasses
 * seed data first, call launch, and then read the navigation destination and the visible fragment
 * through the helpers.
 */
package voiceapp.beerscanner;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import voiceapp.beerscanner.control.activity.MainActivity;

/** Shared start for the app's tests: fresh stand-ins, MainActivity launched as a user opens it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Set only by launch. JUnit makes a new instance for every test, so it is null in any test
     * that never launched.
     */
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void resetStandIns() {
        // Every test starts signed out; tests that need a user sign in themselves before they act.
        FirebaseAuth.getInstance().signOut();
        FirebaseDatabase.resetForTest();
        FirebaseAnalytics.resetForTest();
        FirebaseRemoteConfig.resetForTest();
        BillingClient.resetForTest();
        AdView.resetForTest();
        InterstitialAd.resetForTest();
    }

    @After
    public void closeApp() {
        // Skips teardown for tests that never called launch, which would otherwise throw a
        // NullPointerException here.
        if (controller != null) {
            // Takes the activity through the rest of its lifecycle so it is torn down before the
            // next test builds a new one.
            controller.pause().stop().destroy();
        }
    }

    /**
     * Tests seed database entries, preferences or purchases before calling this, so the first
     * screen is built from that state; setup runs create, start and resume in one go.
     */
    protected MainActivity launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Runs the work posted during setup, such as fragment transactions and navigation, so the
        // first screen is in place when this returns.
        idle();
        return activity;
    }

    /**
     * Runs every task queued on the main looper up to the current clock time. Helpers call it
     * after each action so posted work has taken effect before anything is asserted.
     */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected int currentDestination() {
        // Assumes launch has run. Without an activity, a NavController or a current destination,
        // this call throws.
        return Navigation.findNavController(activity, R.id.fragment_nav_host).getCurrentDestination().getId();
    }

    /**
     * NavHostFragment keeps the fragment of each destination in its child manager and marks the
     * one on screen as the primary navigation fragment.
     */
    protected Fragment currentFragment() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_nav_host)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
