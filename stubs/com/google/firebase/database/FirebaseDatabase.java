// Stand-in for Firebase Realtime Database: one in-memory tree in this process; same class as c.d.d.r.h, by its public name.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import c.d.d.r.a_2;
import c.d.d.r.h;
import c.d.d.r.p;

/**
 * The database. The tree holds maps of child keys; leaves are String, Long, Double or Boolean; an
 * empty place holds null. A write never changes a map in place: it makes new maps along its path,
 * so snapshots handed out stay as they were.
 */
public class FirebaseDatabase extends h {
    private static FirebaseDatabase instance;

    private Object root;
    List<String> failingPath;
    String failure;
    private final List<Listening> listenings = new ArrayList<>();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /** The root of the tree. */
    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.<String>emptyList());
    }

    @Override
    public DatabaseReference b() {
        return getReference();
    }

    /** Stores a value (in stored form; null deletes) and tells the listeners whose value changed. */
    synchronized void write(List<String> path, Object value) {
        Object before = root;
        root = put(root, path, 0, value);
        for (Listening listening : listenings) {
            Object now = valueAt(root, listening.path);
            if (!Objects.equals(valueAt(before, listening.path), now)) {
                tell(listening, now);
            }
        }
    }

    /** Adds a value listener and tells it the current value. */
    synchronized void listen(List<String> path, p listener) {
        Listening listening = new Listening(path, listener);
        listenings.add(listening);
        tell(listening, valueAt(root, path));
    }

    /** Removes a value listener added at the path. */
    synchronized void unlisten(List<String> path, p listener) {
        listenings.removeIf(listening -> listening.path.equals(path) && listening.listener == listener);
    }

    /** Calls the listener later on the main thread, as the real database does. */
    private static void tell(Listening listening, Object value) {
        List<String> path = listening.path;
        a_2 snapshot = new a_2(path.isEmpty() ? null : path.get(path.size() - 1), value);
        new Handler(Looper.getMainLooper()).post(() -> listening.listener.b(snapshot));
    }

    private static Object put(Object node, List<String> path, int index, Object value) {
        if (index == path.size()) {
            return value;
        }
        Map<String, Object> copy = new HashMap<>();
        if (node instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
                copy.put((String) entry.getKey(), entry.getValue());
            }
        }
        String key = path.get(index);
        Object child = put(copy.get(key), path, index + 1, value);
        if (child == null) {
            copy.remove(key);
        } else {
            copy.put(key, child);
        }
        return copy.isEmpty() ? null : copy;
    }

    /** The value at a path below a node, or null (stand-in helper). */
    public static Object valueAt(Object node, List<String> path) {
        for (String key : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    /** The keys of a path such as "a/b/c" (stand-in helper). */
    public static List<String> split(String path) {
        List<String> keys = new ArrayList<>();
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
        return keys;
    }

    /** Empties the database and drops its listeners (for tests; Robolectric keeps the JVM between tests). */
    public static synchronized void resetForTest() {
        instance = null;
    }

    /** Makes every later write at or below a path fail with the message, storing nothing (for tests). */
    public static void failWritesForTest(String path, String message) {
        getInstance().failingPath = split(path);
        getInstance().failure = message;
    }

    /** The stored value at a path such as "users/u1/favourites" (Map, String, Long, Double, Boolean or null). */
    public static Object readForTest(String path) {
        FirebaseDatabase database = getInstance();
        synchronized (database) {
            return valueAt(database.root, split(path));
        }
    }

    /** How many value listeners are added at a path such as "beers/b1/reviews". */
    public static int listenerCountForTest(String path) {
        FirebaseDatabase database = getInstance();
        synchronized (database) {
            return (int) database.listenings.stream().filter(listening -> listening.path.equals(split(path))).count();
        }
    }

    /** Writes a value (bean, map, boxed primitive, String; null deletes) at a path, as the app does. */
    public static void writeForTest(String path, Object value) {
        getInstance().getReference().child(path).d(value);
    }

    private static final class Listening {
        final List<String> path;
        final p listener;

        Listening(List<String> path, p listener) {
            this.path = path;
            this.listener = listener;
        }
    }
}
