/*
 * Creates a standard-size banner for one ad unit, swaps it into the container in place of any
 * earlier view and starts loading it. The constructor does all the work, and adView keeps the
 * banner reachable afterwards.
 */
package app.ads2;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Puts a banner for one ad unit into the given container and loads it.
 */
public final class BannerAdLoader {

    public final AdView adView;

    public BannerAdLoader(final Context context, final ViewGroup container, final String adUnitId) {
        adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adUnitId);
        // the container holds only the banner, so a new one replaces the one loaded before
        container.removeAllViews();
        container.addView(adView);
        // Loading starts only after the banner is in the container.
        adView.loadAd(new AdRequest.Builder().build());
    }
}
