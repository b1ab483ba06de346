// Stand-in for Remote Config's fetch metadata (the code names only its field a).
package c.d.d.d0.q;

import java.util.HashMap;
import java.util.Map;

/**
 * Fetch settings; {@code a} holds them by key.
 */
public class ConfigMetadata {
    public final Settings a = new Settings();

    /** Stored settings (the real one keeps them in shared preferences). */
    public static class Settings {
        private final Map<String, Long> longs = new HashMap<>();

        public synchronized long getLong(String key, long fallback) {
            Long value = longs.get(key);
            return value == null ? fallback : value;
        }

        public synchronized void putLong(String key, long value) {
            longs.put(key, value);
        }
    }
}
