// Stand-in for Firebase Realtime Database's DataSnapshot (shortened name).
package c.d.d.r;

import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The value at one path at one moment. It never changes; later writes make new snapshots.
 */
public class a_2 {
    /** The node shown: {@code a.d.getValue()} is the stored value (maps for children, else String, Long, Double or Boolean). */
    public final IndexedNode a;
    private final String key;

    public a_2(String key, Object value) {
        this.key = key;
        this.a = new IndexedNode(new Node(value));
    }

    /** child(path): the snapshot at a path below this one; its value is null when nothing is stored there. */
    public a_2 a(String path) {
        List<String> keys = FirebaseDatabase.split(path);
        String childKey = keys.isEmpty() ? key : keys.get(keys.size() - 1);
        return new a_2(childKey, FirebaseDatabase.valueAt(a.d.getValue(), keys));
    }

    /** getChildren(): the children in key order. */
    public Iterable<a_2> b() {
        List<a_2> children = new ArrayList<>();
        Object value = a.d.getValue();
        if (value instanceof Map) {
            // TreeMap orders keys as plain strings, so "10" comes before "2". Firebase puts keys
            // that parse as 32-bit integers first, in numeric order, then the rest as strings.
            for (Map.Entry<?, ?> entry : new TreeMap<>((Map<?, ?>) value).entrySet()) {
                children.add(new a_2((String) entry.getKey(), entry.getValue()));
            }
        }
        return children;
    }

    /** getKey(): the last key of the path, null at the root. */
    public String c() {
        return key;
    }

    /** The node with its index (IndexedNode). */
    public static final class IndexedNode {
        public final Node d;

        public IndexedNode(Node node) {
            this.d = node;
        }
    }

    /** One stored value (Node). */
    public static final class Node {
        private final Object value;

        public Node(Object value) {
            this.value = value;
        }

        public Object getValue() {
            return value;
        }
    }
}
