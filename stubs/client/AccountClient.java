// Stand-in for Google Play services sign-in: the Google sign-in client.
package client;

import android.app.Activity;
import android.content.Context;

import accounts.SignInHelper;
import apis.SignInApis;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import mappers.ErrorMapper;

public class AccountClient {
    /** Sign-in mode 4: the sign-in service's own intent, as built by ResultRegistry. */
    private static final int MODE_SIGN_IN_SERVICE = 4;

    private final Activity activity;
    public final SignInApis api;
    private final GoogleSignInOptions options;
    public final ErrorMapper errorMapper;

    public AccountClient(Activity activity, SignInApis api, GoogleSignInOptions options, ErrorMapper errorMapper) {
        this.activity = activity;
        this.api = api;
        this.options = options;
        this.errorMapper = errorMapper;
    }

    public Context getApplicationContext() {
        return activity.getApplicationContext();
    }

    public int getSignInMode() {
        return MODE_SIGN_IN_SERVICE;
    }

    public Object getApiOptions() {
        return options;
    }

    /** Signs the Google accounts out of this device. */
    public Task<Void> signOut() {
        SignInHelper.signOut();
        // The task is already complete when returned; Play services' GoogleSignInClient.signOut
        // gives a task that completes later, once the sign-out has gone through.
        return Tasks.forResult(null);
    }
}
