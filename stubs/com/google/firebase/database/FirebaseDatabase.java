// Stand-in for the Firebase Realtime Database: one database, held in memory in this process.
// Nothing is sent anywhere. Values are Strings, Longs, Booleans, Doubles and maps for subtrees.
// A write tells every listener whose value it changed (on that path, above it or below it);
// listeners are called on the main looper, as the SDK does, and not after they were removed.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import com.google.firebase.database.core.Path;

public class FirebaseDatabase {
    private static final class Registration {
        final Path path;
        final ValueEventListener listener;

        Registration(Path path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }

    private HashMap<String, Object> root = new HashMap<>();
    private final ArrayList<Registration> registrations = new ArrayList<>();

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new Path(new ArrayList<>()));
    }

    synchronized void set(Path path, Object value) {
        ArrayList<Registration> affected = new ArrayList<>();
        ArrayList<Object> before = new ArrayList<>();
        for (Registration r : registrations) {
            if (r.path.contains(path) || path.contains(r.path)) {
                affected.add(r);
                before.add(read(r.path));
            }
        }
        write(path, normalize(value));
        for (int i = 0; i < affected.size(); i++) {
            Object after = read(affected.get(i).path);
            if (!Objects.equals(before.get(i), after))
                deliver(affected.get(i), after);
        }
    }

    synchronized void listen(Path path, ValueEventListener listener) {
        Registration r = new Registration(path, listener);
        registrations.add(r);
        deliver(r, read(path));
    }

    synchronized void unlisten(Path path, ValueEventListener listener) {
        for (int i = 0; i < registrations.size(); i++) {
            Registration r = registrations.get(i);
            if (r.listener == listener && r.path.equals(path)) {
                registrations.remove(i);
                return;
            }
        }
    }

    private void deliver(Registration r, Object value) {
        DataSnapshot snapshot = new DataSnapshot(value);
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (this) {
                if (!registrations.contains(r))
                    return;
            }
            r.listener.onDataChange(snapshot);
        });
    }

    // A copy of the value at path, or null.
    private Object read(Path path) {
        Object node = root;
        for (String key : path.segments) {
            if (!(node instanceof Map))
                return null;
            node = ((Map<?, ?>) node).get(key);
        }
        if (node instanceof Map && ((Map<?, ?>) node).isEmpty())
            return null;
        return copy(node);
    }

    @SuppressWarnings("unchecked")
    private void write(Path path, Object value) {
        if (path.isEmpty()) {
            root = value instanceof HashMap ? (HashMap<String, Object>) value : new HashMap<>();
            return;
        }
        ArrayList<HashMap<String, Object>> nodes = new ArrayList<>();
        HashMap<String, Object> node = root;
        int last = path.segments.size() - 1;
        for (int i = 0; i < last; i++) {
            nodes.add(node);
            Object next = node.get(path.segments.get(i));
            if (!(next instanceof HashMap)) {
                next = new HashMap<String, Object>();
                node.put(path.segments.get(i), next);
            }
            node = (HashMap<String, Object>) next;
        }
        if (value == null)
            node.remove(path.segments.get(last));
        else
            node.put(path.segments.get(last), value);
        // A subtree left empty is gone, as in the SDK.
        for (int i = last - 1; i >= 0 && node.isEmpty(); i--) {
            nodes.get(i).remove(path.segments.get(i));
            node = nodes.get(i);
        }
    }

    // Maps become HashMaps without null or empty children (an empty one becomes null);
    // whole numbers become Longs and Floats Doubles.
    private static Object normalize(Object value) {
        if (value instanceof Map) {
            HashMap<String, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Object child = normalize(e.getValue());
                if (child != null)
                    map.put(String.valueOf(e.getKey()), child);
            }
            return map.isEmpty() ? null : map;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte)
            return ((Number) value).longValue();
        if (value instanceof Float)
            return ((Float) value).doubleValue();
        // Any other object, lists and bean classes included, is stored as given; the SDK turns a
        // list into children keyed 0, 1, 2 and a bean into a map of its properties.
        return value;
    }

    private static Object copy(Object value) {
        if (!(value instanceof Map))
            return value;
        HashMap<String, Object> map = new HashMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet())
            map.put((String) e.getKey(), copy(e.getValue()));
        return map;
    }
}
