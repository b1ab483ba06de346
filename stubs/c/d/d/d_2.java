// Stand-in for Firebase's FirebaseApp (shortened name).
package c.d.d;

/**
 * The default Firebase app; the stand-ins need nothing from it.
 */
public class d_2 {
    private static d_2 instance;

    /** getInstance(). */
    public static synchronized d_2 c() {
        // Made on first use. FirebaseApp.getInstance() throws IllegalStateException when the
        // default app was never initialized.
        if (instance == null) {
            instance = new d_2();
        }
        return instance;
    }
}
