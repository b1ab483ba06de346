// Stand-in for the Mobile Ads SDK's initialization status (shortened name used by MainActivity's inlined ads start).
package c.d.b.b.h.a;

import com.google.android.gms.ads.initialization.InitializationStatus;

/**
 * The status handed to initialization listeners. The stand-in has no adapters to report.
 */
public final class ko2 implements InitializationStatus {
    public final jo2 a;

    public ko2(jo2 mobileAds) {
        this.a = mobileAds;
    }
}
