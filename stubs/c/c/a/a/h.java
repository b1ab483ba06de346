// Stand-in for FirebaseUI's IdpResponse (shortened name); every instance is a com.firebase.ui.auth.IdpResponse.
package c.c.a.a;

import android.content.Intent;

import com.firebase.ui.auth.IdpResponse;

/**
 * The sign-in screen's answer.
 */
public class h {
    /** The error of a failed sign-in, or null. */
    public final Exception i;

    protected h(Exception error) {
        this.i = error;
    }

    /** fromResultIntent(data): null when there is no answer (the user backed out). */
    public static h b(Intent data) {
        return IdpResponse.fromResultIntent(data);
    }
}
