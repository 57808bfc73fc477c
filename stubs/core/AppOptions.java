// Stand-in for the Firebase app's options: only the two the app reads.
package core;

public final class AppOptions {
    // The realtime-database URL; none is configured, so callers build it from the project id.
    public final String c;
    // The project id, from the app's string resource "project_id" (null without one).
    public final String g;

    public AppOptions(String c, String g) {
        this.c = c;
        this.g = g;
    }
}
