// Stand-in for Firebase Remote Config; same class as c.d.d.d0.g, by its public name. The "server" is a map tests may fill.
package com.google.firebase.remoteconfig;

import c.d.d.d0.g;
import c.d.d.d0.q.f_2;

/**
 * Config values: the activated ones, else the defaults, else 0.
 */
public class FirebaseRemoteConfig extends g {
    private static FirebaseRemoteConfig instance;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** The value for a key as a double; 0 when it is not set or not a number. */
    public double getDouble(String key) {
        String value = valueOf(activated.current(), key);
        if (value == null) {
            value = valueOf(e.current(), key);
        }
        if (value == null) {
            return 0d;
        }
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException exception) {
            return 0d;
        }
    }

    private static String valueOf(f_2 container, String key) {
        return container == null || !container.configs.has(key) ? null : container.configs.optString(key);
    }

    /** Sets what the stand-in server answers for a key at the next fetch (for tests and runs). */
    public static void setServerValueForTest(String key, String value) {
        getInstance().f.serverValues.put(key, value);
    }

    /** Forgets defaults, fetched and activated values and the server's values (for tests). */
    public static synchronized void resetForTest() {
        instance = null;
    }
}
