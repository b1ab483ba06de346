// Stand-in for Firebase Realtime Database's DatabaseException (shortened name).
package c.d.d.r;

public class c_2 extends RuntimeException {
    public c_2(String message) {
        super(message);
    }
}
