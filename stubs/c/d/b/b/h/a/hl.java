// Stand-in for the Mobile Ads SDK's main-thread handler holder (shortened name used by MainActivity's inlined ads start).
package c.d.b.b.h.a;

import android.os.Handler;
import android.os.Looper;

/**
 * Holds the handler that posts onto the main thread.
 */
public final class hl {
    public static final Handler b = new Handler(Looper.getMainLooper());

    private hl() {
    }
}
