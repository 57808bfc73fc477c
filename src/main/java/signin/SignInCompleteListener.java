/*
 * Completion listener for the Firebase sign-in task started from PlayActivity. It only reports
 * failures, using the activity as the toast's context, and ignores the AuthResult itself.
 */
package signin;

import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.garmelor.reversi.R;
import com.garmelor.reversi.activities.PlayActivity;

/**
 * Told when the Firebase sign-in with the Google account ends. A failed sign-in shows the
 * toast_sign_in toast; a successful one needs nothing here, since the auth-state listener
 * refreshes the profile.
 */
public final class SignInCompleteListener implements OnCompleteListener<AuthResult> {
    public final PlayActivity activity;

    public SignInCompleteListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<AuthResult> task) {
        // isSuccessful is false for both a failed and a cancelled task, so either one shows the
        // toast.
        if (!task.isSuccessful()) {
            Toast.makeText(activity, R.string.toast_sign_in, Toast.LENGTH_LONG).show();
        }
    }
}
