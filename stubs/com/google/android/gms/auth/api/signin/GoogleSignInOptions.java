// Stand-in for Google Play services sign-in: the options a sign-in client is built with.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoogleSignInOptions {
    /** Basic profile. */
    public static final Scope SCOPE_PROFILE = new Scope("profile");
    /** OpenID: the user's id (and id token, when one is requested). */
    public static final Scope SCOPE_OPENID = new Scope("openid");
    /** Games (lite); dropped when the full games scope is present. */
    public static final Scope SCOPE_GAMES_LITE = new Scope("https://www.googleapis.com/auth/games_lite");
    /** Games. */
    public static final Scope SCOPE_GAMES = new Scope("https://www.googleapis.com/auth/games");
    /** Default sign-in: the user's id and basic profile. */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(3,
            new ArrayList<>(List.of(SCOPE_OPENID, SCOPE_PROFILE)),
            null, false, false, false, null, null, new HashMap<>(), null);

    public final int version;
    public final ArrayList<Scope> scopes;
    public final Account account;
    public final boolean idTokenRequested;
    public final boolean serverAuthCodeRequested;
    public final boolean forceCodeForRefreshToken;
    public final String serverClientId;
    public final String accountName;
    public final ArrayList<Object> extensions;
    public final String tag;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
            boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId,
            String accountName, Map<?, ?> extensions, String tag) {
        this.version = version;
        // Keeps the scopes as given, so games_lite stays beside games; in Play services the
        // options builder removes games_lite when games is also requested.
        this.scopes = scopes;
        this.account = account;
        this.idTokenRequested = idTokenRequested;
        this.serverAuthCodeRequested = serverAuthCodeRequested;
        this.forceCodeForRefreshToken = forceCodeForRefreshToken;
        this.serverClientId = serverClientId;
        this.accountName = accountName;
        this.extensions = new ArrayList<>(extensions.values());
        this.tag = tag;
    }

    /** The extensions keyed by their class. */
    public static HashMap<Class<?>, Object> extensionsByClass(List<?> extensions) {
        HashMap<Class<?>, Object> map = new HashMap<>();
        if (extensions != null) {
            for (Object extension : extensions) {
                map.put(extension.getClass(), extension);
            }
        }
        return map;
    }
}
