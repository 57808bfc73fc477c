// Stand-in for a Firebase remote-config cache (defaults, fetched or active values), kept in memory.
package remote;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConfigCache {
    private ConfigContainer container;

    public synchronized Task<ConfigContainer> put(ConfigContainer container) {
        this.container = container;
        return Tasks.forResult(container);
    }

    public synchronized ConfigContainer peek() {
        return container;
    }

    public synchronized void clear() {
        container = null;
    }
}
