// Stand-in for the Mobile Ads SDK's InterstitialAd; shows nothing and counts loads and shows.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A full-screen ad. The stand-in counts loads and shows; a load always succeeds, a show opens and
 * at once closes an empty ad and uses the loaded ad up.
 */
public final class InterstitialAd {
    private static final AtomicInteger loadCount = new AtomicInteger();
    private static final AtomicInteger showCount = new AtomicInteger();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Counts the load and marks the ad loaded; the listener hears onAdLoaded on the main thread.
     */
    public void loadAd(AdRequest request) {
        loadCount.incrementAndGet();
        loaded = true;
        final AdListener listener = adListener;
        if (listener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdLoaded();
                }
            });
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Shows the loaded ad: counts the show, uses the ad up, and the listener hears onAdOpened then
     * onAdClosed on the main thread. Without a loaded ad nothing happens.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        showCount.incrementAndGet();
        final AdListener listener = adListener;
        if (listener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdOpened();
                    listener.onAdClosed();
                }
            });
        }
    }

    /** Test hook: interstitial loads since start or the last reset. */
    public static int getLoadCountForTest() {
        return loadCount.get();
    }

    /** Test hook: interstitial shows since start or the last reset. */
    public static int getShowCountForTest() {
        return showCount.get();
    }

    /** Test hook: sets both interstitial counts back to 0. */
    public static void resetForTest() {
        loadCount.set(0);
        showCount.set(0);
    }
}
