// Stand-in for Google Play services sign-in: builds the intent that asks the sign-in service for an account.
package signin;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public final class ResultRegistry {
    public static final Logger log = new Logger("GoogleSignInCommon");

    private ResultRegistry() {
    }

    /** The sign-in service's intent, carrying what it needs from the options. */
    public static Intent buildSignInIntent(Context context, GoogleSignInOptions options) {
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        intent.setPackage("com.google.android.gms");
        ArrayList<String> scopes = new ArrayList<>();
        for (Scope scope : options.scopes) {
            scopes.add(scope.uri);
        }
        intent.putStringArrayListExtra("scopes", scopes);
        intent.putExtra("idTokenRequested", options.idTokenRequested);
        intent.putExtra("serverClientId", options.serverClientId);
        return intent;
    }

    public static final class Logger {
        private final String tag;

        Logger(String tag) {
            this.tag = tag;
        }

        public void debug(String format, Object... args) {
            // Always logs here, where the Play services logger writes debug lines only when
            // Log.isLoggable allows the tag at DEBUG.
            Log.d(tag, String.format(format, args));
        }
    }
}
