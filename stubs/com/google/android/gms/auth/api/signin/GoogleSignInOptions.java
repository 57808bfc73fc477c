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
    public static final Scope z = new Scope("profile");
    /** OpenID: the user's id (and id token, when one is requested). */
    public static final Scope A = new Scope("openid");
    /** Games (lite); dropped when the full games scope is present. */
    public static final Scope B = new Scope("https://www.googleapis.com/auth/games_lite");
    /** Games. */
    public static final Scope C = new Scope("https://www.googleapis.com/auth/games");
    /** Default sign-in: the user's id and basic profile. */
    public static final GoogleSignInOptions y = new GoogleSignInOptions(3, new ArrayList<>(List.of(A, z)),
            null, false, false, false, null, null, new HashMap<>(), null);

    public final int a;
    public final ArrayList<Scope> b;
    public final Account c;
    public final boolean d;
    public final boolean e;
    public final boolean f;
    public final String u;
    public final String v;
    public final ArrayList<Object> w;
    public final String x;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
            boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId,
            String accountName, Map<?, ?> extensions, String tag) {
        a = version;
        b = scopes;
        c = account;
        d = idTokenRequested;
        e = serverAuthCodeRequested;
        f = forceCodeForRefreshToken;
        u = serverClientId;
        v = accountName;
        w = new ArrayList<>(extensions.values());
        x = tag;
    }

    /** The extensions keyed by their class. */
    public static HashMap<Class<?>, Object> v(List<?> extensions) {
        HashMap<Class<?>, Object> map = new HashMap<>();
        if (extensions != null) {
            for (Object extension : extensions) {
                map.put(extension.getClass(), extension);
            }
        }
        return map;
    }
}
