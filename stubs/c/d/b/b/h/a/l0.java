// Stand-in for the Mobile Ads SDK's flag registry (shortened name used by MainActivity's inlined ads start).
package c.d.b.b.h.a;

import android.content.Context;

/**
 * The SDK's flags. Nothing overrides them in the stand-in, so every flag reads its default.
 */
public final class l0 {
    /**
     * Whether the initialization service is available; it is in the stand-in.
     */
    public static final b0<Boolean> a3 = new b0<>("gads:init:service_available", Boolean.TRUE);

    /**
     * Loads the flags for the app; with no overrides there is nothing to read.
     */
    public static void a(Context context) {
    }

    /**
     * Returns the value of a flag.
     */
    public <T> T a(b0<T> flag) {
        return flag.b;
    }
}
