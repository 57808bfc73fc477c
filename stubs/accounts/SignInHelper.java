// Stand-in for Google Play services sign-in: reads the sign-in service's result and keeps the accounts it handed back.
package accounts;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public final class SignInHelper {
    /** The result intent's extra that carries the signed-in account. */
    public static final String EXTRA_ACCOUNT = "googleSignInAccount";
    /** Status code of a sign-in that produced no account. */
    public static final int SIGN_IN_FAILED = 12500;

    /** Accounts signed in on this device, by their id token. */
    private static final Map<String, GoogleSignInAccount> accountsByIdToken = new HashMap<>();

    private SignInHelper() {
    }

    /** The account the sign-in result carries; without one the task fails with ApiException. */
    @SuppressWarnings("deprecation")
    public static Task<GoogleSignInAccount> getSignedInAccountTask(Intent data) {
        GoogleSignInAccount account = data == null ? null
                : (GoogleSignInAccount) data.getSerializableExtra(EXTRA_ACCOUNT);
        if (account == null) {
            return Tasks.forException(new ApiException(SIGN_IN_FAILED, "the sign-in result carries no account"));
        }
        if (account.idToken != null) {
            synchronized (accountsByIdToken) {
                accountsByIdToken.put(account.idToken, account);
            }
        }
        return Tasks.forResult(account);
    }

    /** The signed-in account that the id token was issued to, or null. */
    public static GoogleSignInAccount accountForIdToken(String idToken) {
        synchronized (accountsByIdToken) {
            return idToken == null ? null : accountsByIdToken.get(idToken);
        }
    }

    /** Signs every account out of this device. */
    public static void signOut() {
        synchronized (accountsByIdToken) {
            accountsByIdToken.clear();
        }
    }
}
