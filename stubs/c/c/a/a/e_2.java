// Stand-in for FirebaseUI's AuthUI (shortened name): the sign-in screen's intent and sign-out.
package c.c.a.a;

import android.content.Context;
import android.content.Intent;

import c.d.b.b.h.i.s1;

/**
 * Entry point of the sign-in service. The sign-in intent opens no screen of its own: a test or a
 * run answers it with {@link com.firebase.ui.auth.IdpResponse#answerSignInForTest}.
 */
public class e_2 {
    /** The action of the sign-in intent. */
    public static final String SIGN_IN_ACTION = "stand-in.firebaseui.auth.SIGN_IN";
    /** Extra of the sign-in intent: the theme the screen is shown with. */
    public static final String EXTRA_THEME = "theme";

    private static e_2 instance;

    /** getInstance(). */
    public static synchronized e_2 b() {
        if (instance == null) {
            instance = new e_2();
        }
        return instance;
    }

    /** createSignInIntentBuilder(). */
    public a_2 a() {
        return new c_2();
    }

    /** Signs out of the identity providers; the stand-in has none, so the task has already succeeded. */
    public c.d.b.b.l.i<Void> c(Context context) {
        return s1.e(null);
    }

    /** Builder of the sign-in intent (AuthIntentBuilder). */
    public static class a_2 {
        public int theme;

        /** setTheme(style). */
        public a_2 b(int style) {
            theme = style;
            return this;
        }

        /** build(): the intent to start for a result. */
        public Intent a() {
            // The intent carries only an action and the theme, whereas FirebaseUI's build()
            // targets its own sign-in activity with all flow parameters.
            Intent intent = new Intent(SIGN_IN_ACTION);
            intent.putExtra(EXTRA_THEME, theme);
            return intent;
        }
    }

    /** SignInIntentBuilder. */
    public static class c_2 extends a_2 {
    }
}
