// Stand-in for the Firebase Realtime Database: a parsed database URL.
package com.google.firebase.database.core.utilities;

import com.google.firebase.database.core.Path;

public final class ParsedUrl {
    // The database's root URL (scheme and host).
    public final String root;
    // The path the URL names below the root.
    public final Path path;

    public ParsedUrl(String root, Path path) {
        this.root = root;
        this.path = path;
    }
}
