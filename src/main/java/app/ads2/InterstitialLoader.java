/*
 * Keeps one interstitial for an ad unit ready. The constructor loads the first one, and the
 * listener attached to it starts the next load whenever a shown ad is closed. showInterstitial
 * shows only a loaded ad.
 */
package app.ads2;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Loads an interstitial for one ad unit when created and loads the next one after each show is
 * closed.
 */
public final class InterstitialLoader implements InterstitialAdHolder {

    public final InterstitialAd interstitialAd;

    public InterstitialLoader(final Activity activity, final String adUnitId) {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(adUnitId);
        // The listener goes on before the first load, so the reload chain is in place for every
        // show.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // an interstitial shows once, so the next one is loaded
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void showInterstitial() {
        // A call made while an ad is still loading, or after a load failed, is dropped.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
