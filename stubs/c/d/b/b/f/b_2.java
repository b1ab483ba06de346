// Stand-in for the Play services ObjectWrapper (shortened name used by MainActivity's inlined ads start).
package c.d.b.b.f;

/**
 * Wraps one object so it can be handed to a service call.
 */
public final class b_2<T> {
    public final T a;

    public b_2(T wrapped) {
        this.a = wrapped;
    }
}
