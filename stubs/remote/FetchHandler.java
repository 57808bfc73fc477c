// Stand-in for the Firebase remote-config fetcher: what a fetch needs; fetched values go to
// fetchedCache (see fetch.FetchContinuation).
package remote;

import java.util.HashMap;
import java.util.concurrent.Executor;

public final class FetchHandler {
    // Twelve hours, in seconds.
    public static final long DEFAULT_FETCH_INTERVAL = 43200L;

    public final HashMap<String, String> customHeaders = new HashMap<>();
    public final IdSource idSource = new IdSource();
    public final Executor executor;
    public final ConfigCache fetchedCache;

    public FetchHandler(Executor executor, ConfigCache fetchedCache) {
        this.executor = executor;
        this.fetchedCache = fetchedCache;
    }
}
