// Stand-in for Firebase Auth: a user signed in with a Google account.
package com.google.firebase.auth.internal;

import com.google.firebase.auth.FirebaseUser;

public class zzac extends FirebaseUser {
    public final zzy userInfo;

    public zzac(zzy userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public boolean isAnonymous() {
        return false;
    }
}
