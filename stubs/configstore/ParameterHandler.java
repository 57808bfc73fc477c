// Stand-in for the Firebase remote-config parameter reader: the active and default values and
// the listeners told about reads.
package configstore;

import java.util.HashSet;
import java.util.concurrent.Executor;

import remote.ConfigCache;
import remoteconfig.UpdateListener;

public final class ParameterHandler {
    public final ConfigCache activeCache;
    public final ConfigCache defaultsCache;
    public final HashSet<UpdateListener> listeners = new HashSet<>();
    public final Executor executor;

    public ParameterHandler(Executor executor, ConfigCache activeCache, ConfigCache defaultsCache) {
        this.executor = executor;
        this.activeCache = activeCache;
        this.defaultsCache = defaultsCache;
    }
}
