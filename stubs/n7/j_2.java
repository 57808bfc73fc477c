// Stand-in for the Firebase Realtime Database: a parsed database URL.
package n7;

import k7.f_2;

public final class j_2 {
    // The database's root URL (scheme and host).
    public final String a;
    // The path the URL names below the root.
    public final f_2 b;

    public j_2(String a, f_2 b) {
        this.a = a;
        this.b = b;
    }
}
