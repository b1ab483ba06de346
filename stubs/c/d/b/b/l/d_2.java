// Stand-in for Google Play services' OnCompleteListener (shortened name).
package c.d.b.b.l;

/**
 * Called with a task once it has finished, successful or not.
 */
public interface d_2<TResult> {
    /** onComplete(task). */
    void a(i<TResult> task);
}
