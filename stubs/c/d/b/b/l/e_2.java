// Stand-in for Google Play services' OnFailureListener (shortened name).
package c.d.b.b.l;

/**
 * Called with the exception of a task that failed.
 */
public interface e_2 {
    /** onFailure(exception). */
    void e(Exception exception);
}
