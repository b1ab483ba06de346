// Stand-in for FirebaseUI's Google API helpers (shortened name).
package c.c.a.a;

import android.content.Context;

import c.d.b.b.e.m.d_2;

public final class i {

    private i() {
    }

    /** getCredentialsClient(context). */
    public static d_2 k(Context context) {
        // The context is ignored here, unlike FirebaseUI, which builds the credentials client from
        // it.
        return new d_2();
    }
}
