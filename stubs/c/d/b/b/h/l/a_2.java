// Stand-in for Play Billing's internal logging / bundle helper (short name the purchase flow calls).
package c.d.b.b.h.l;

import android.os.Bundle;
import android.util.Log;

/**
 * Logs billing messages and reads the response code and debug message out of a service bundle.
 */
public final class a_2 {
    private a_2() {
    }

    /** Logs an informational message. */
    public static void a(String tag, String message) {
        Log.v(tag, message);
    }

    /** Logs a warning. */
    public static void b(String tag, String message) {
        Log.w(tag, message);
    }

    /**
     * The bundle's RESPONSE_CODE: 6 (error) for a null bundle or a value that is not an int, 0
     * (OK) when the bundle has none.
     */
    public static int d(Bundle bundle, String tag) {
        if (bundle == null) {
            b(tag, "No bundle from the billing service.");
            return 6;
        }
        Object code = bundle.get("RESPONSE_CODE");
        if (code == null) {
            a(tag, "No response code in the bundle; read as OK.");
            return 0;
        }
        if (code instanceof Integer) {
            return (Integer) code;
        }
        b(tag, "Response code of unexpected type " + code.getClass().getName());
        return 6;
    }

    /** The bundle's DEBUG_MESSAGE, or "" when there is none. */
    public static String e(Bundle bundle, String tag) {
        if (bundle == null) {
            b(tag, "No bundle from the billing service.");
            return "";
        }
        Object message = bundle.get("DEBUG_MESSAGE");
        if (message == null) {
            a(tag, "No debug message in the bundle.");
            return "";
        }
        if (message instanceof String) {
            return (String) message;
        }
        b(tag, "Debug message of unexpected type " + message.getClass().getName());
        return "";
    }
}
