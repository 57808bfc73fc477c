// Stand-in for Firebase Auth: a user's profile information.
package com.google.firebase.auth.internal;

import android.net.Uri;

public class zzy {
    /** The user's uid. */
    public final String a_3;
    /** The display name. */
    public final String c;
    /** The photo URL. */
    public final String d;
    /** The photo URL parsed, cached by the reader. */
    public Uri e;

    public zzy(String uid, String displayName, String photoUrl) {
        a_3 = uid;
        c = displayName;
        d = photoUrl;
    }
}
