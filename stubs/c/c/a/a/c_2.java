// Stand-in for FirebaseUI's sign-out step after "disable auto sign-in" (shortened name).
package c.c.a.a;

import c.d.b.b.l.Continuation;
import c.d.b.b.l.i;

/**
 * Ends the credentials part of sign-out. Its outcome does not matter to sign-out, so a failure
 * is dropped here.
 */
public class c_2 implements Continuation<Void, Void> {
    public final e_2 authUi;

    public c_2(e_2 authUi) {
        this.authUi = authUi;
    }

    @Override
    public Void then(i<Void> task) {
        // Every failure is dropped here; FirebaseUI drops only a cancelled ApiException and
        // rethrows others.
        return null;
    }
}
