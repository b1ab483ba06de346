// Stand-in for Remote Config's "apply settings" step (shortened name), run by setConfigSettingsAsync.
package c.d.d.d0;

import java.util.concurrent.Callable;

/**
 * Stores the settings where the fetch handler reads them.
 */
public class e_2 implements Callable<Void> {
    public final g config;
    public final l settings;

    public e_2(g config, l settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.f.g.a.putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds);
        return null;
    }
}
