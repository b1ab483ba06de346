// Stand-in for the Mobile Ads SDK's start-up runnable (shortened name used by MainActivity's inlined ads start).
package c.d.b.b.h.a;

import android.content.Context;

/**
 * Runnable the settings manager runs once it has been started for an app context. The stand-in
 * has no adapters or caches to warm up, so running it only notes the context it ran for.
 */
public final class io2 implements Runnable {
    public final jo2 a;
    public final Context b;

    public io2(jo2 mobileAds, Context context) {
        this.a = mobileAds;
        this.b = context;
    }

    @Override
    public void run() {
        a.f = b.getApplicationContext();
    }
}
