// Stand-in for a Mobile Ads SDK feature flag (shortened name used by MainActivity's inlined ads start).
package c.d.b.b.h.a;

/**
 * A named flag with the value it has when nothing overrides it.
 */
public final class b0<T> {
    public final String a;
    public final T b;

    public b0(String name, T defaultValue) {
        this.a = name;
        this.b = defaultValue;
    }
}
