// Stand-in for Firebase Auth's FirebaseUser (shortened name); every instance is a com.google.firebase.auth.FirebaseUser.
package c.d.d.p;

/**
 * A signed-in user.
 */
public abstract class r {
    /** getUid(). */
    public abstract String T();

    /** getDisplayName(). */
    public abstract String J();
}
