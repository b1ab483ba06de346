// Stand-in for Google Play services' PendingResultUtil (shortened name).
package c.d.b.b.e.n;

import c.d.b.b.h.i.s1;
import c.d.b.b.l.i;

public final class r {

    private r() {
    }

    /** toVoidTask(pendingResult): calls of the stand-in finish at once, so the task has succeeded. */
    public static i<Void> a(Object pendingResult) {
        return s1.e(null);
    }
}
