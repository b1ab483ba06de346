// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (shortened name); every instance is a com.google.firebase.remoteconfig.FirebaseRemoteConfig.
package c.d.d.d0;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.concurrent.Executor;

import c.d.d.d0.q.ConfigCache;
import c.d.d.d0.q.k;

/**
 * Remote Config, by the names MainActivity's inlined start uses. Values come from the activated
 * config, else from the defaults.
 */
public class g {
    /** Runs config work; the stand-in runs it at once on the calling thread. */
    public final Executor b = Runnable::run;
    /** The defaults. */
    public final ConfigCache e = new ConfigCache();
    /** Fetches from the stand-in server. */
    public final k f = new k();
    /** The activated config. */
    public final ConfigCache activated = new ConfigCache();

    /** getInstance(). */
    public static g b() {
        return FirebaseRemoteConfig.getInstance();
    }
}
