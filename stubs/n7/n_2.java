// Stand-in for the Firebase Realtime Database: parses a database URL into its root and path.
package n7;

import android.net.Uri;

import k7.f_2;

public final class n_2 {
    private n_2() {
    }

    public static j_2 d(String url) {
        Uri uri = Uri.parse(url);
        return new j_2(uri.getScheme() + "://" + uri.getAuthority(), new f_2(uri.getPathSegments()));
    }
}
