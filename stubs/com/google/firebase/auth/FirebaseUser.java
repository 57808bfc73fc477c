// Stand-in for Firebase Auth: a signed-in user.
package com.google.firebase.auth;

public abstract class FirebaseUser {
    /** Whether the user is anonymous. */
    public abstract boolean isAnonymous();
}
