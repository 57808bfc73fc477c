// Stand-in for Firebase Auth: a user's profile information.
package com.google.firebase.auth.internal;

import android.net.Uri;

public class zzy {
    /** The user's uid. */
    public final String uid;
    /** The display name. */
    public final String displayName;
    /** The photo URL. */
    public final String photoUrl;
    /** The photo URL parsed, cached by the reader. */
    public Uri photoUri;

    public zzy(String uid, String displayName, String photoUrl) {
        this.uid = uid;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }
}
