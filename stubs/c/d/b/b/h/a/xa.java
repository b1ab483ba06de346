// Stand-in for the Mobile Ads SDK's adapter initializer (shortened name used by MainActivity's inlined ads start).
package c.d.b.b.h.a;

import android.content.Context;

/**
 * Prepares mediation adapters for an app. The stand-in has none, so it keeps the app context only.
 */
public final class xa {
    public static xa b;

    public Context a;

    public void a(Context context, String appId) {
        this.a = context.getApplicationContext();
    }
}
