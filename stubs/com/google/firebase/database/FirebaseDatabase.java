package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for Firebase's realtime database, which no registry here serves: one tree of paths
 * held in memory by this process. A value is a leaf or a map of children in key order. A path's
 * listeners get its data when they are added and again on each change at or below that path.
 */
public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private final Map<String, Object> root = new TreeMap<>();
    private final Map<String, List<ValueEventListener>> listeners = new HashMap<>();
    private long pushed;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    /**
     * Unlike Firebase, which rejects keys holding '.', '#', '$', '[' or ']', no path is checked
     * here.
     */
    static String normalize(String path) {
        return String.join("/", path.replaceAll("^/+|/+$", "").split("/+"));
    }

    synchronized String pushKey() {
        // Firebase builds push keys from the time plus random characters; here a dash and a
        // 19-digit count, sorting in push order within one process only.
        return String.format("-%019d", ++pushed);
    }

    synchronized DataSnapshot snapshot(String path) {
        Object node = root;
        for (String key : path.split("/")) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return new DataSnapshot(path.substring(path.lastIndexOf('/') + 1), copy(node));
    }

    @SuppressWarnings("unchecked")
    void set(String path, Object value) {
        synchronized (this) {
            String[] keys = path.split("/");
            Map<String, Object> node = root;
            for (int i = 0; i < keys.length - 1; i++) {
                if (!(node.get(keys[i]) instanceof Map)) {
                    node.put(keys[i], new TreeMap<String, Object>());
                }
                node = (Map<String, Object>) node.get(keys[i]);
            }
            Object copy = copy(value);
            if (copy == null) {
                node.remove(keys[keys.length - 1]);
            } else {
                node.put(keys[keys.length - 1], copy);
            }
        }
        for (Map.Entry<String, List<ValueEventListener>> entry : listenersSnapshot().entrySet()) {
            String at = entry.getKey();
            if ((at + "/").startsWith(path + "/") || (path + "/").startsWith(at + "/")) {
                DataSnapshot snapshot = snapshot(at);
                for (ValueEventListener listener : entry.getValue()) {
                    listener.onDataChange(snapshot);
                }
            }
        }
    }

    void listen(String path, ValueEventListener listener) {
        synchronized (this) {
            if (!listeners.containsKey(path)) {
                listeners.put(path, new ArrayList<ValueEventListener>());
            }
            listeners.get(path).add(listener);
        }
        // Listeners run at once on the calling thread, here and in set, not later on the main
        // thread as in Firebase.
        listener.onDataChange(snapshot(path));
    }

    synchronized void unlisten(String path, ValueEventListener listener) {
        if (listeners.containsKey(path)) {
            listeners.get(path).remove(listener);
        }
    }

    private synchronized Map<String, List<ValueEventListener>> listenersSnapshot() {
        Map<String, List<ValueEventListener>> copy = new HashMap<>();
        for (Map.Entry<String, List<ValueEventListener>> entry : listeners.entrySet()) {
            copy.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
        return copy;
    }

    /**
     * A deep copy in which maps become sorted and an empty map is no value at all.
     */
    private static Object copy(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> copy = new TreeMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            Object child = copy(entry.getValue());
            if (child != null) {
                copy.put(String.valueOf(entry.getKey()), child);
            }
        }
        return copy.isEmpty() ? null : copy;
    }
}
