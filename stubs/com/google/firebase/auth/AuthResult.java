// Stand-in for Firebase Auth: the outcome of a successful sign-in.
package com.google.firebase.auth;

public final class AuthResult {
    public final FirebaseUser user;

    public AuthResult(FirebaseUser user) {
        this.user = user;
    }
}
