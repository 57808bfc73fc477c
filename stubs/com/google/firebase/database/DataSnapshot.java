// Stand-in for the Firebase Realtime Database: the value at a path at one moment.
package com.google.firebase.database;

public final class DataSnapshot {
    private final Object value;

    public DataSnapshot(Object value) {
        this.value = value;
    }

    // A String, Long, Boolean or Double for a leaf, a Map<String, Object> for a subtree,
    // null when nothing is stored there.
    public Object getValue() {
        return value;
    }
}
