/*
 * Stateless handler with one shared INSTANCE; its a method casts result.n() to Boolean only when
 * result.r() returns true.
 */
package app.common;

import c.d.b.b.l.d_2;
import c.d.b.b.l.i;

public final class BooleanResultHandler implements d_2 {
    public static final BooleanResultHandler INSTANCE = new BooleanResultHandler();

    @Override
    public final void a(i result) {
        if (result.r()) {
            ((Boolean) result.n()).booleanValue();
        }
    }
}
