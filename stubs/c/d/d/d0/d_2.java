// Stand-in for Remote Config's end-of-fetch step (shortened name): the fetch's own result is dropped.
package c.d.d.d0;

import c.d.b.b.h.i.s1;
import c.d.b.b.l.SuccessContinuation;
import c.d.b.b.l.i;
import c.d.d.d0.q.f_2;

public class d_2 implements SuccessContinuation<f_2, Void> {
    public static final d_2 a = new d_2();

    @Override
    public i<Void> then(f_2 fetched) {
        return s1.e(null);
    }
}
