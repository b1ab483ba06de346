// Stand-in for Google Play services' common Preconditions / logging helpers (shortened name).
package c.d.b.b.c;

import android.util.Log;

public final class a_2 {

    private a_2() {
    }

    /** checkArgument(expression, message): throws IllegalArgumentException when false. */
    public static void c(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    /** checkNotNull(reference, message): returns the reference; throws NullPointerException when null. */
    public static <T> T n(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    /** Logs an information message of the ads SDK. */
    public static void F2(String message) {
        Log.i("Ads", message);
    }

    /** Logs an error of the ads SDK. */
    public static void v2(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
