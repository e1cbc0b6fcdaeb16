package com.google.firebase.database;

/**
 * Stand-in: a path in FirebaseDatabase's in-memory tree.
 */
public class DatabaseReference {

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = FirebaseDatabase.normalize(path);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path + "/" + pathString);
    }

    /**
     * A new child whose key sorts after every key pushed before it.
     */
    public DatabaseReference push() {
        return child(database.pushKey());
    }

    /**
     * Returns nothing here, where Firebase returns a Task, and listeners hear of the change before
     * it returns.
     */
    public void setValue(Object value) {
        database.set(path, value);
    }

    public void removeValue() {
        database.set(path, null);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(path, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unlisten(path, listener);
    }
}
