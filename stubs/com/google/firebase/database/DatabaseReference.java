// Stand-in for the Firebase Realtime Database: a reference to one path of a database.
package com.google.firebase.database;

import com.google.firebase.database.core.Path;

public class DatabaseReference {
    public final FirebaseDatabase database;
    public final Path path;

    public DatabaseReference(FirebaseDatabase database, Path path) {
        this.database = database;
        this.path = path;
    }

    /**
     * The SDK's setValue returns a Task<Void> and throws DatabaseException on an invalid value;
     * this one returns nothing and checks nothing.
     */
    public DatabaseReference child(String child) {
        return new DatabaseReference(database, path.child(child));
    }

    // Stores the value (null deletes) and tells the listeners whose value changed.
    public void setValue(Object value) {
        database.set(path, value);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(path, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unlisten(path, listener);
    }
}
