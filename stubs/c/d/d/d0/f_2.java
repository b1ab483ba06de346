// Stand-in for Remote Config's end-of-setDefaults step (shortened name): the stored container is dropped.
package c.d.d.d0;

import c.d.b.b.h.i.s1;
import c.d.b.b.l.SuccessContinuation;
import c.d.b.b.l.i;

public class f_2 implements SuccessContinuation<c.d.d.d0.q.f_2, Void> {
    public static final f_2 a = new f_2();

    @Override
    public i<Void> then(c.d.d.d0.q.f_2 stored) {
        return s1.e(null);
    }
}
