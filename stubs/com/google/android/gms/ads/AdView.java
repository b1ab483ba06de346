// Stand-in for the Mobile Ads SDK's AdView (banner); shows nothing and counts loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A banner view. The stand-in draws nothing; each load is counted and reported as loaded.
 */
public class AdView extends View {
    private static final AtomicInteger loadCount = new AtomicInteger();

    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** Takes the banner's size, as a banner does, and draws nothing in it. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = adSize == null ? 0 : Math.round(adSize.width * density);
        int height = adSize == null ? 0 : Math.round(adSize.height * density);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Counts the load; the listener hears onAdLoaded on the main thread.
     */
    public void loadAd(AdRequest request) {
        loadCount.incrementAndGet();
        final AdListener listener = adListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdLoaded();
                }
            });
        }
    }

    /** Test hook: banner loads since start or the last reset. */
    public static int getLoadCountForTest() {
        return loadCount.get();
    }

    /** Test hook: sets the banner load count back to 0. */
    public static void resetForTest() {
        loadCount.set(0);
    }
}
