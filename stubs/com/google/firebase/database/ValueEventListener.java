// Stand-in for the Firebase Realtime Database: a value listener on one path. It is told the value
// when it is added and again each time the value there changes, always on the main looper.
package com.google.firebase.database;

/**
 * The SDK's interface also declares onCancelled; this stub has no such method.
 */
public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);
}
