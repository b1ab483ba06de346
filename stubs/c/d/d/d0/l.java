// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings (shortened name).
package c.d.d.d0;

import c.d.d.d0.q.k;

/**
 * Config settings: the minimum time between fetches.
 */
public class l {
    public final long minimumFetchIntervalInSeconds;

    /** Made from a builder; the second argument is a marker passed as null. */
    public l(b_2 builder, Object unused) {
        // Negative intervals pass unchecked here. Remote Config's builder rejects them with
        // IllegalArgumentException.
        this.minimumFetchIntervalInSeconds = builder.a;
    }

    /** FirebaseRemoteConfigSettings.Builder. */
    public static class b_2 {
        /** setMinimumFetchIntervalInSeconds. */
        public long a = k.i;
    }
}
