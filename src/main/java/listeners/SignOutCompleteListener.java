/*
 * Completion callback for the Google client's sign-out task. It stores its kind, but onComplete
 * does the same nothing for every kind and every outcome, success or failure.
 */
package listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Told when the Google client's sign-out ends. Kind 3 is the play screen's sign-out menu item:
 * Firebase is already signed out by then, and the profile view follows the auth state, so
 * nothing is left to do.
 */
public final class SignOutCompleteListener implements OnCompleteListener<Void> {
    public final int kind;

    public SignOutCompleteListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task<Void> task) {
    }
}
