// Stand-in for Firebase Realtime Database's FirebaseDatabase (shortened name); every instance is a com.google.firebase.database.FirebaseDatabase.
package c.d.d.r;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

/**
 * The database, by the names MainActivity's inlined persistence start and the app's writers use.
 */
public abstract class h {
    /** The connection to the database server. The in-memory stand-in never opens one, so it stays null. */
    public Object c_4;
    /** The database's settings. */
    public final c.d.d.r.t.h b = new c.d.d.r.t.h();

    /** getInstance(). */
    public static h a() {
        return FirebaseDatabase.getInstance();
    }

    /** getReference(): the root. */
    public abstract DatabaseReference b();
}
