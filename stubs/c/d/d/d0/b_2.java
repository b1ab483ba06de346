// Stand-in for Remote Config's activate step (shortened name).
package c.d.d.d0;

import c.d.b.b.h.i.s1;
import c.d.b.b.l.SuccessContinuation;
import c.d.b.b.l.i;
import c.d.d.d0.q.f_2;

/**
 * Makes the fetched config the activated one. The task's result tells whether the values changed.
 */
public class b_2 implements SuccessContinuation<Void, Boolean> {
    public final g config;

    public b_2(g config) {
        this.config = config;
    }

    @Override
    public i<Boolean> then(Void ignored) {
        f_2 fetched = config.f.e.current();
        f_2 active = config.activated.current();
        // Compares the configs' text, where Remote Config compares fetch times.
        if (fetched == null || active != null && active.configs.toString().equals(fetched.configs.toString())) {
            return s1.e(false);
        }
        config.activated.c(fetched);
        return s1.e(true);
    }
}
