// Stand-in for Google Play services sign-in: the account the sign-in service hands back.
package com.google.android.gms.auth.api.signin;

import java.io.Serializable;

/**
 * Serializable with public fields; the Play services class is Parcelable and has getters.
 */
public class GoogleSignInAccount implements Serializable {
    private static final long serialVersionUID = 1L;

    /** The account's id. */
    public final String id;
    /** The id token issued for the requesting server client. */
    public final String idToken;
    public final String displayName;
    public final String photoUrl;

    public GoogleSignInAccount(String id, String idToken, String displayName, String photoUrl) {
        this.id = id;
        this.idToken = idToken;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }
}
