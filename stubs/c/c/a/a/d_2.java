// Stand-in for FirebaseUI's last sign-out step (shortened name): signs the Firebase user out.
package c.c.a.a;

import com.google.firebase.auth.FirebaseAuth;

import c.d.b.b.l.Continuation;
import c.d.b.b.l.i;

/**
 * Runs once the provider sign-outs have finished; a failure among them fails sign-out.
 */
public class d_2 implements Continuation<Void, Void> {
    public final e_2 authUi;

    public d_2(e_2 authUi) {
        this.authUi = authUi;
    }

    @Override
    public Void then(i<Void> task) {
        task.n();
        FirebaseAuth.getInstance().signOut();
        return null;
    }
}
