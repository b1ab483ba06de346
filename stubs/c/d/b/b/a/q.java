// Stand-in for the Mobile Ads SDK's RequestConfiguration (shortened name used by MainActivity's inlined ads start).
package c.d.b.b.a;

import java.util.ArrayList;
import java.util.List;

/**
 * Request settings handed to the ads settings manager. The stand-in only keeps them.
 */
public final class q {
    public final int a;
    public final int b;
    public final String c;
    public final List<String> d;

    /**
     * @param childDirected tag for child-directed treatment (-1 unspecified)
     * @param underAge tag for users under the age of consent (-1 unspecified)
     * @param maxRating the maximum ad content rating, or null
     * @param testDeviceIds ids of devices that get test ads
     * @param unused a marker the SDK passes as null
     */
    public q(int childDirected, int underAge, String maxRating, List<String> testDeviceIds, Object unused) {
        this.a = childDirected;
        this.b = underAge;
        this.c = maxRating;
        this.d = testDeviceIds == null ? new ArrayList<String>() : new ArrayList<>(testDeviceIds);
    }
}
