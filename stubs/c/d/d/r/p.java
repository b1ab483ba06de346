// Stand-in for Firebase Realtime Database's ValueEventListener (shortened name).
package c.d.d.r;

/**
 * Told, on the main thread, the value at its path once after it is added and after every change.
 */
public interface p {
    /** onCancelled(error). */
    void a(b_2 error);

    /** onDataChange(snapshot). */
    void b(a_2 snapshot);
}
