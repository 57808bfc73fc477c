/*
 * Keeps the sign-in label and icon in step with the Firebase user. Every auth-state change calls
 * refreshProfile. With no user, or an anonymous one, it resets both. Otherwise it shows the
 * display name and downloads the profile photo into the icon in the background.
 */
package app.ui.handlers;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.internal.zzac;
import com.google.firebase.auth.internal.zzy;
import com.garmelor.reversi.R;
import com.garmelor.reversi.activities.PlayActivity;

import helpers.ImageDownloadTask;
import helpers.ImageLoader;

public final class ProfileViewUpdater implements FirebaseAuth.AuthStateListener {
    public final PlayActivity activity;

    public ProfileViewUpdater(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAuthStateChanged(FirebaseAuth auth) {
        refreshProfile();
    }

    public final void refreshProfile() {
        FirebaseUser user = activity.firebaseAuth.currentUser;
        if (user == null || user.isAnonymous()) {
            // Reset profile
            activity.signInLabel.setText("");
            activity.signInIcon.setImageResource(R.drawable.person);
        } else {
            try {
                // The user is cast to zzac to read profile fields; a failed cast or any later
                // exception is only printed, so the views may be left partly updated.
                final String name = ((zzac) user).userInfo.displayName;
                if (name != null)
                    activity.signInLabel.setText(name);
                ImageLoader.getInstance(activity);
                ImageView imageView = activity.signInIcon;
                // Resolve the photo URI from the stored photo URL
                zzy userInfo = ((zzac) user).userInfo;
                String photoUrl = userInfo.photoUrl;
                // The photo Uri is parsed from the URL once and stored back on the user info, so
                // later refreshes reuse it.
                if (!TextUtils.isEmpty(photoUrl) && userInfo.photoUri == null) {
                    userInfo.photoUri = Uri.parse(photoUrl);
                }
                Uri photoUri = userInfo.photoUri;
                if (imageView != null && photoUri != null) {
                    ImageDownloadTask downloadTask = new ImageDownloadTask();
                    downloadTask.imageView = imageView;
                    downloadTask.execute(new String[]{photoUri.toString()});
                }
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
    }
}
