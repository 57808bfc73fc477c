// Stand-in for the Firebase Realtime Database: parses a database URL into its root and path.
package com.google.firebase.database.core.utilities;

import android.net.Uri;

import com.google.firebase.database.core.Path;

public final class Utilities {
    private Utilities() {
    }

    public static ParsedUrl parseUrl(String url) {
        Uri uri = Uri.parse(url);
        return new ParsedUrl(uri.getScheme() + "://" + uri.getAuthority(), new Path(uri.getPathSegments()));
    }
}
