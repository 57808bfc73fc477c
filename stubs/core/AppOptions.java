// Stand-in for the Firebase app's options: only the two the app reads.
package core;

public final class AppOptions {
    // The realtime-database URL; none is configured, so callers build it from the project id.
    public final String databaseUrl;
    // The project id, from the app's string resource "project_id" (null without one).
    public final String projectId;

    public AppOptions(String databaseUrl, String projectId) {
        this.databaseUrl = databaseUrl;
        this.projectId = projectId;
    }
}
