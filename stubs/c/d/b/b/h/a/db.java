// Stand-in for the Mobile Ads SDK's mediation adapter registry (shortened name used by MainActivity's inlined ads start).
package c.d.b.b.h.a;

/**
 * Registry of mediation adapters handed to the settings manager. The stand-in ships no adapters.
 */
public final class db {
    public db() {
    }
}
