/*
 * Hosts the app's navigation and performs one-time startup in onCreate. It sets remote config
 * settings, string defaults and a fetch, then enables database persistence once per process. It
 * loads the signed-in user's lists and the locally saved history into the shared
 * BeerHistoryViewModel, and attaches billing listeners that fill its SKU and pro state. After ads
 * setup, it binds the toolbar and bottom navigation to the nav controller. The order in onCreate
 * matters: persistence must be set before loadUserBeers touches h.a(), and setContentView must
 * precede the view lookups. onResume resets isPro and re-queries subscriptions each time the
 * activity returns.
 */
package voiceapp.beerscanner.control.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ui.AppBarConfiguration;

import c.d.b.b.a.q;
import c.d.b.b.h.a.b0;
import c.d.b.b.h.a.db;
import c.d.b.b.h.a.hl;
import c.d.b.b.h.a.io2;
import c.d.b.b.h.a.jo2;
import c.d.b.b.h.a.ko2;
import c.d.b.b.h.a.l0;
import c.d.b.b.h.a.lo2;
import c.d.b.b.h.a.rl2;
import c.d.b.b.h.a.xa;
import c.d.b.b.h.i.s1;
import c.d.b.b.l.f0;
import c.d.b.b.l.i;
import c.d.b.b.l.k;
import c.d.d.d0.d_2;
import c.d.d.d0.e_2;
import c.d.d.d0.g;
import c.d.d.d0.l;
import c.d.d.d0.q.f_2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.jakewharton.threetenabp.AndroidThreeTen;

import app.ads2.InterstitialAdHolder;
import app.ads2.InterstitialLoader;
import app.ads2.NoOpListener;
import app.billing.BillingManager;
import app.common.BooleanResultHandler;
import app.model.Beer;
import app.purchase.BeerHistoryViewModel;
import app.purchase.BillingStateListener;
import app.purchase.PurchaseUpdateListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import voiceapp.beerscanner.R;
import voiceapp.beerscanner.model.UserBeerInfo;

public class MainActivity extends AppCompatActivity {

    // for db
    public static boolean databasePersistenceEnabled = false;

    /**
     * Shown and hidden by the methods below.
     */
    public Toolbar toolbar;
    public BottomNavigationView bottomNav;

    // viewModel
    public BeerHistoryViewModel viewModel;

    // interstitials
    public InterstitialAdHolder firstOpenInterstitial;
    /**
     * Each holder is created in onCreate with its own ad unit id.
     */
    public InterstitialAdHolder defaultInterstitial;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before the history restore, which looks saved beer ids up in AppUtils.beers.
        c.d.b.c.AppUtils.loadCatalogue(this);

        // set remote config values
        g firebaseRemoteConfig = g.b();
        l.b_2 settingsBuilder = new l.b_2();
        settingsBuilder.a = 86400L;
        l firebaseRemoteConfigSettings = new l(settingsBuilder, null);
        s1.c(firebaseRemoteConfig.b, new e_2(firebaseRemoteConfig, firebaseRemoteConfigSettings));

        // All four interstitial probabilities default to 0d.
        HashMap<String, Object> defaults = new HashMap<>();
        defaults.put("DROID_INTERSTITIAL_PROBABILITY_STYLE_FIRST_OPEN", 0d);
        defaults.put("DROID_INTERSTITIAL_PROBABILITY_STYLE_DEFAULT", 0d);
        defaults.put("DROID_INTERSTITIAL_PROBABILITY_BEER_FIRST_OPEN", 0d);
        defaults.put("DROID_INTERSTITIAL_PROBABILITY_BEER_DEFAULT", 0d);

        // defaults are stored as strings
        HashMap<String, String> stringDefaults = new HashMap<>();
        // Values are stored as strings: a byte[] is decoded with new String, and anything else
        // uses toString, so 0d becomes "0.0".
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof byte[]) {
                stringDefaults.put(entry.getKey(), new String((byte[]) value));
            } else {
                stringDefaults.put(entry.getKey(), value.toString());
            }
        }

        // Stays null when the JSON construction throws, which skips storing defaults at the null
        // check below.
        f_2 defaultsContainer = null;
        try {
            defaultsContainer = new f_2(new JSONObject(stringDefaults), f_2.f, new JSONArray(), new JSONObject());
        } catch (JSONException exception) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", exception);
            s1.e(null);
        }
        if (defaultsContainer != null) {
            i<f_2> putDefaultsTask = firebaseRemoteConfig.e.c(defaultsContainer);
            ((f0) putDefaultsTask).t(k.a, c.d.d.d0.f_2.a);
        }

        // fetch
        c.d.d.d0.q.k fetchHandler = firebaseRemoteConfig.f;
        // The interval given to the fetch step is the stored minimum_fetch_interval_in_seconds
        // value, or c.d.d.d0.q.k.i when none is stored.
        long minimumFetchInterval = fetchHandler.g.a.getLong("minimum_fetch_interval_in_seconds", c.d.d.d0.q.k.i);
        // The final result of this chained task is delivered to BooleanResultHandler.INSTANCE,
        // bound to this activity.
        fetchHandler.e.b()
                .l(fetchHandler.c_4, new c.d.d.d0.q.g(fetchHandler, minimumFetchInterval))
                .s(d_2.a)
                .t(firebaseRemoteConfig.b, new c.d.d.d0.b_2(firebaseRemoteConfig))
                .b(this, BooleanResultHandler.INSTANCE);

        // set firebase persistence
        if (!databasePersistenceEnabled) {
            // The static flag survives activity recreation within the process, so this block runs
            // once. A second attempt would hit the checks below after the database is already in
            // use.
            c.d.d.r.h database = c.d.d.r.h.a();
            synchronized (database) {
                // As the exception messages state, the persistence setting must be applied before
                // any other use of the instance. That is why this block runs before loadUserBeers.
                if (database.c_4 != null) {
                    throw new c.d.d.r.c_2("Calls to setPersistenceEnabled() must be made before any other usage of FirebaseDatabase instance.");
                }
                c.d.d.r.t.h databaseConfig = database.b;
                synchronized (databaseConfig) {
                    if (databaseConfig.i) {
                        throw new c.d.d.r.c_2("Modifications to DatabaseConfig objects must occur before they are in use");
                    }
                    databaseConfig.g = true;
                }
            }
            databasePersistenceEnabled = true;
        }

        // viewmodel
        viewModel = new ViewModelProvider(this).get(BeerHistoryViewModel.class);

        // Only a signed-in user's lists are loaded; otherwise the view model keeps the
        // constructor's empty lists plus the local history below.
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user != null) {
            viewModel.loadUserBeers(user.getUid());
        }

        // load locally saved history
        Context applicationContext = getApplicationContext();
        // Falls back to "[]", so a first launch yields an empty history.
        String historyJson = PreferenceManager.getDefaultSharedPreferences(applicationContext)
                .getString(applicationContext.getString(R.string.shared_preferences_key_history_json_string), "[]");
        ArrayList<UserBeerInfo> history = new ArrayList<>();
        try {
            JSONArray historyArray = new JSONArray(historyJson);
            for (int index = 0; index < historyArray.length(); index++) {
                JSONObject historyItem = historyArray.getJSONObject(index);
                String beerId = historyItem.getString("beer_id");
                String date = historyItem.getString("date");
                Beer beer = c.d.b.c.AppUtils.beers.get(beerId);
                // Entries whose beer_id is not in the catalogue are dropped, so three saved
                // entries with one unknown id restore as two.
                if (beer != null) {
                    history.add(new UserBeerInfo(beer, date));
                }
            }
        } catch (JSONException exception) {
            // A JSONException ends parsing early, and entries added before it are kept.
            exception.getMessage();
        }
        // Replaces history on the lists object the view model's constructor created; refresh then
        // notifies observers of the in-place change.
        viewModel.beerLists.getValue().history = history;
        viewModel.refresh();

        // Reset before billing is set up, so only a matching purchase reported to
        // PurchaseUpdateListener can turn it true.
        viewModel.isPro.setValue(false);
        // get purchases
        ArrayList<String> subSkus = new ArrayList<>();
        // The same product id that PurchaseUpdateListener matches.
        subSkus.add("beer_scan_pro_monthly");
        // SKU details flow back through BillingStateListener and purchases through
        // PurchaseUpdateListener, both writing into the view model.
        viewModel.billingManager = new BillingManager(this,
                subSkus,
                new BillingStateListener(viewModel),
                new PurchaseUpdateListener(viewModel));

        // threetenabp
        AndroidThreeTen.init(applicationContext);

        // mobile ads
        List<String> testDeviceIds = Arrays.asList("A8BCDF6FDD509F7E93958C45A42E5030", "A272890FFA5A89980D183D70B11F6BF5",
                "7F82BB5E4DA80F01D323487A2957FEEB", "CE85EDF994B5BCCEED12DEC6943C34E8", "0AD86B79E95C846BFD560123E04753A2",
                "3E3711856F80F9C54CEF18CFB0AF41BA", "5CD65BD27ADFBB5DBBDD282A9EC2C35B", "035859DD0E067567805B044CEAAF4B85",
                "7CC2F459162E16BD70D16C0C0EB8F9BF", "9005475123C80FB77491CA6BD59A470F", "1DAA0FCBC044309FD09338847270BE2B",
                "412076A978E5D5B21C078D3E9583A513", "1689B551A9D7D7511033738FB843FE7E", "F6651F2771D70068B7C710F2F09EF28B");
        ArrayList<String> configurationDeviceIds = new ArrayList<>();
        configurationDeviceIds.clear();
        if (testDeviceIds != null) {
            configurationDeviceIds.addAll(testDeviceIds);
        }
        // The device id list is passed as the fourth argument and stored in mobileAds.g while the
        // mobileAds.b lock is held.
        q configuration = new q(-1, -1, null, configurationDeviceIds, null);
        jo2 mobileAds = jo2.e();
        c.d.b.b.c.a_2.c(true, "Null passed to setRequestConfiguration.");
        synchronized (mobileAds.b) {
            mobileAds.g = configuration;
        }

        // initialize the ads SDK once, queueing the listener while it is running
        NoOpListener initializationListener = NoOpListener.INSTANCE;
        synchronized (mobileAds.b) {
            // If d is already set, initialization is under way, so the listener is only queued. If
            // e is set, mobileAds.a() is called instead of initializing again.
            if (mobileAds.d) {
                mobileAds.a.add(initializationListener);
            } else if (mobileAds.e) {
                mobileAds.a();
            } else {
                // d is set before the work starts, so a re-entrant call during initialization
                // takes the queueing branch.
                mobileAds.d = true;
                mobileAds.a.add(initializationListener);
                try {
                    if (xa.b == null) {
                        xa.b = new xa();
                    }
                    xa.b.a(this, null);
                    mobileAds.d(this);
                    mobileAds.c_4.I1(mobileAds.new a_2(null));
                    mobileAds.c_4.j3(new db());
                    mobileAds.c_4.U();
                    io2 initializer = new io2(mobileAds, this);
                    mobileAds.c_4.w7(null, new c.d.b.b.f.b_2<>(initializer));
                    l0.a(this);
                    b0<Boolean> initializationFlag = l0.a3;
                    // When the flag read through rl2 is false and b() does not end in "0", the
                    // logged message applies and the listener is handed to lo2 through a post.
                    if (!rl2.j.f.a(initializationFlag).booleanValue() && !mobileAds.b().endsWith("0")) {
                        c.d.b.b.c.a_2.F2("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        mobileAds.h = new ko2(mobileAds);
                        hl.b.post(new lo2(mobileAds, initializationListener));
                    }
                } catch (RemoteException exception) {
                    // A RemoteException is logged and onCreate continues with the rest of the
                    // setup.
                    c.d.b.b.c.a_2.v2("MobileAdsSettingManager initialization failed", exception);
                }
            }
        }

        // admob
        String firstOpenInterstitialID = "ca-app-pub-0000000000000000/0000000001";
        String defaultInterstitialID = "ca-app-pub-0000000000000000/0000000002";

        // The loaders are kept in fields so they stay alive for the activity's lifetime.
        firstOpenInterstitial = new InterstitialLoader(this, firstOpenInterstitialID);
        defaultInterstitial = new InterstitialLoader(this, defaultInterstitialID);

        // Must come before findViewById, which otherwise finds no views.
        setContentView(R.layout.activity_main);

        toolbar = findViewById(R.id.toolbar);
        bottomNav = findViewById(R.id.bottomnavigation);

        // fragment_nav_host must exist in activity_main for the nav controller lookup to succeed.
        NavController navController = Navigation.findNavController(findViewById(R.id.fragment_nav_host));
        // The toolbar becomes the action bar before NavigationUI binds it to navigation.
        setSupportActionBar(toolbar);

        // the start destination of the innermost nested graph is the top level destination
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(navController.getGraph()).build();
        // The toolbar title and up button follow the current destination, with the graph's start
        // destination treated as top level.
        NavigationUI.setupWithNavController(toolbar, navController, appBarConfiguration);

        toolbar.setOverflowIcon(getDrawable(R.drawable.ic_plus));

        NavigationUI.setupWithNavController(bottomNav, navController);

        // Selecting the scanner item on start navigates to that destination through the binding
        // above.
        bottomNav.setSelectedItemId(R.id.fragment_scanner);
    }

    public void hideToolbar() {
        // GONE removes the view from layout, so the content moves up rather than leaving a gap.
        toolbar.setVisibility(View.GONE);
    }

    public void showToolbar() {
        toolbar.setVisibility(View.VISIBLE);
    }

    public void hideBottomNav() {
        bottomNav.setVisibility(View.GONE);
    }

    public void showBottomNav() {
        bottomNav.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared on every resume, so a lapsed subscription no longer shows as pro; the purchase
        // query below can set it again.
        if (viewModel != null) viewModel.isPro.setValue(false);
        // update purchases info
        if (viewModel != null) {
            BillingManager billingManager = viewModel.billingManager;
            // When the client is ready, subscriptions queried with "subs" go to purchaseListener.
            // Otherwise a connection starts unless one is already pending, so repeated resumes
            // don't open duplicate connections.
            if (billingManager.billingClient.a()) {
                billingManager.handlePurchases(billingManager.queryPurchases("subs"), billingManager.purchaseListener);
            } else if (!billingManager.connecting) {
                billingManager.startConnection();
            }
        }
    }
}
