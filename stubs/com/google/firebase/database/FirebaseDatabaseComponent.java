// Stand-in for the Firebase Realtime Database component: one in-memory database per root URL.
package com.google.firebase.database;

import java.util.HashMap;

public class FirebaseDatabaseComponent {
    private final HashMap<String, FirebaseDatabase> databases = new HashMap<>();

    public synchronized FirebaseDatabase get(String url) {
        FirebaseDatabase database = databases.get(url);
        if (database == null) {
            database = new FirebaseDatabase();
            databases.put(url, database);
        }
        return database;
    }
}
