// Stand-in for Remote Config's ConfigFetchHandler (shortened name); the server is a map of values.
package c.d.d.d0.q;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Fetches config values from the stand-in server.
 */
public class k {
    /** Default minimum time between fetches: 12 hours. */
    public static final long i = 43200L;

    /** Runs fetches; the stand-in runs them at once on the calling thread. */
    public final Executor c_4 = Runnable::run;
    /** The fetched config. */
    public final ConfigCache e = new ConfigCache();
    /** Fetch settings. */
    public final ConfigMetadata g = new ConfigMetadata();
    /** What the stand-in server answers (empty unless a test or run sets values). */
    public final Map<String, String> serverValues = new HashMap<>();
}
