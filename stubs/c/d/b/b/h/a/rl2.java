// Stand-in for the Mobile Ads SDK's client singleton that holds the flag reader (shortened name used by MainActivity's inlined ads start).
package c.d.b.b.h.a;

/**
 * Singleton holding the flag reader.
 */
public final class rl2 {
    public static final rl2 j = new rl2();

    public final l0 f = new l0();

    private rl2() {
    }
}
