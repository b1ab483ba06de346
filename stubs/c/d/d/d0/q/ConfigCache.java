// Stand-in for Remote Config's ConfigCacheClient (the code names only its fields and the calls b and c).
package c.d.d.d0.q;

import c.d.b.b.h.i.s1;
import c.d.b.b.l.i;

/**
 * Holds one config container (defaults, fetched or activated).
 */
public class ConfigCache {
    /**
     * Kept in memory only, whereas Remote Config's cache also writes each container to a file.
     */
    private f_2 container;

    /** put(container): stores it; the task has already succeeded. */
    public synchronized i<f_2> c(f_2 value) {
        container = value;
        return s1.e(value);
    }

    /** get(): the stored container, or null. */
    public i<f_2> b() {
        return s1.e(current());
    }

    /** The stored container, or null. */
    public synchronized f_2 current() {
        return container;
    }
}
