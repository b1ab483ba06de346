// Stand-in for Firebase Realtime Database's DatabaseError (shortened name).
package c.d.d.r;

/**
 * Why listening was cancelled. The in-memory stand-in never cancels, so none is ever made.
 */
public class b_2 {
    /** getMessage(). */
    public final String b;

    public b_2(String message) {
        this.b = message;
    }
}
