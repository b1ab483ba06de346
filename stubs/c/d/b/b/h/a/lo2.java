// Stand-in for the Mobile Ads SDK's listener-notifying runnable (shortened name used by MainActivity's inlined ads start).
package c.d.b.b.h.a;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Tells one initialization listener the current status.
 */
public final class lo2 implements Runnable {
    public final jo2 a;
    public final OnInitializationCompleteListener b;

    public lo2(jo2 mobileAds, OnInitializationCompleteListener listener) {
        this.a = mobileAds;
        this.b = listener;
    }

    @Override
    public void run() {
        b.onInitializationComplete(a.h);
    }
}
