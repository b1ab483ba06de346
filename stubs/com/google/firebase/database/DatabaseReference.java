// Stand-in for Firebase Realtime Database's DatabaseReference (public name; the code also calls its shortened method names).
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

import c.d.b.b.h.i.s1;
import c.d.b.b.l.i;
import c.d.d.r.p;

/**
 * A path in the database.
 */
public class DatabaseReference {
    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    /** The reference at a path such as "a" or "a/b/c" below this one. */
    public DatabaseReference child(String pathString) {
        List<String> longer = new ArrayList<>(path);
        longer.addAll(FirebaseDatabase.split(pathString));
        return new DatabaseReference(database, longer);
    }

    /** child(path). */
    public DatabaseReference b(String pathString) {
        return child(pathString);
    }

    /**
     * setValue(value): stores a bean, map, boxed primitive or String here; null deletes. The
     * returned task has already succeeded, or failed without storing where a test made writes fail.
     */
    public i<Void> d(Object value) {
        if (database.failure != null && path.subList(0, Math.min(path.size(), database.failingPath.size())).equals(database.failingPath)) {
            c.d.b.b.l.f0<Void> failed = new c.d.b.b.l.f0<>();
            failed.setException(new Exception(database.failure));
            return failed;
        }
        database.write(path, c.d.d.r.t.y0.p.a_2.toStored(value));
        return s1.e(null);
    }

    /** Tells the listener the value here now and after every change, on the main thread. */
    public p addValueEventListener(p listener) {
        database.listen(path, listener);
        return listener;
    }

    /** Stops telling the listener about this path. */
    public void removeEventListener(p listener) {
        database.unlisten(path, listener);
    }

    /** addValueEventListener(listener). */
    public p a(p listener) {
        return addValueEventListener(listener);
    }
}
