// Stand-in for Firebase Auth: the signed-in user, sign-in with a Google credential, sign-out, and
// the auth-state listeners. A credential signs in the Google account whose id token it carries.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import accounts.SignInHelper;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.internal.zzac;
import com.google.firebase.auth.internal.zzy;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public class FirebaseAuth {
    /** Told on the main thread whenever the signed-in user changes. */
    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static FirebaseAuth instance;

    /** The signed-in user, or null. */
    public FirebaseUser currentUser;
    public final List<AuthStateListener> authStateListeners = new CopyOnWriteArrayList<>();
    /** Runs on the main thread. */
    public final Executor mainExecutor = command -> new Handler(Looper.getMainLooper()).post(command);

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** Signs in the Google account the credential came from; an unknown credential fails the task. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        GoogleSignInAccount account = credential instanceof GoogleAuthCredential
                ? SignInHelper.accountForIdToken(((GoogleAuthCredential) credential).idToken) : null;
        if (account == null) {
            return Tasks.forException(new Exception("The credential's id token belongs to no signed-in Google account."));
        }
        zzac user = new zzac(new zzy(account.id, account.displayName, account.photoUrl));
        currentUser = user;
        notifyListeners();
        // The task is complete on return and nothing is checked with a server; Firebase Auth signs
        // in asynchronously and can fail on network or credential errors.
        return Tasks.forResult(new AuthResult(user));
    }

    /** Signs out. */
    public void signOut() {
        currentUser = null;
        notifyListeners();
    }

    private void notifyListeners() {
        for (AuthStateListener listener : authStateListeners) {
            mainExecutor.execute(() -> listener.onAuthStateChanged(this));
        }
    }
}
