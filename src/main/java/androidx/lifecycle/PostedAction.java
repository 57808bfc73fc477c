/*
 * Packs three small jobs into one Runnable so they can be posted or delayed. kind picks the job in
 * run, and target holds the object it acts on, which run casts to FirebaseAuth, View or
 * PlayActivity. The auth constructor always builds kind 0 and is the only one that sets listener.
 * Any kind other than 0, 1 or 2 does nothing.
 */
package androidx.lifecycle;

import android.view.View;

import com.garmelor.reversi.activities.PlayActivity;
import com.google.firebase.auth.FirebaseAuth;

/**
 * This app's delayed and posted actions. Kind 0 tells an auth-state listener the current state,
 * kind 1 enables a view, kind 2 ends a search still running (it dismisses the search dialog, whose
 * dismiss listener cancels the sync).
 */
public final class PostedAction implements Runnable {
    public final int kind;
    public final Object target;
    public final FirebaseAuth.AuthStateListener listener;

    public PostedAction(FirebaseAuth auth, FirebaseAuth.AuthStateListener listener) {
        this.kind = 0;
        this.target = auth;
        this.listener = listener;
    }

    /**
     * listener stays null here, so only the auth constructor gives run a listener for kind 0.
     */
    public PostedAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
        this.listener = null;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                listener.onAuthStateChanged((FirebaseAuth) target);
                return;
            case 1:
                ((View) target).setEnabled(true);
                return;
            case 2:
                PlayActivity activity = (PlayActivity) target;
                // By the time a delayed action runs, the dialog may be missing or already closed,
                // so only a showing dialog is dismissed.
                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                return;
        }
    }
}
