// Stand-in for Firebase Remote Config: default, fetched and active values kept in memory.
// Work given to its executors runs on the calling thread (there is no disk or network to wait
// for); task listeners still come on the main looper.
package remoteconfig;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import config.ConfigSettings;
import configstore.ParameterHandler;

import java.util.concurrent.Executor;

import executors.DirectExecutor;

import remote.ConfigCache;
import remote.ConfigContainer;
import remote.FetchHandler;

public final class RemoteConfig {
    public final Context context;
    public final Executor executor = DirectExecutor.INSTANCE;
    public final ConfigCache defaultsStore = new ConfigCache();
    public final FetchHandler fetchHandler = new FetchHandler(executor, new ConfigCache());
    public final ParameterHandler parameterHandler = new ParameterHandler(executor, new ConfigCache(), defaultsStore);
    // Set by config.ConfigTask kind 0.
    public ConfigSettings settings;

    public RemoteConfig(Context context) {
        this.context = context;
    }

    // Makes the fetched values the active ones; true when there were fetched values to activate.
    public Task<Boolean> activate() {
        ConfigContainer fetched = fetchHandler.fetchedCache.peek();
        // Only a missing fetched container gives false here; the SDK also gives false when the
        // fetched values are no newer than the active ones.
        if (fetched == null)
            return Tasks.forResult(false);
        parameterHandler.activeCache.put(fetched);
        fetchHandler.fetchedCache.clear();
        return Tasks.forResult(true);
    }
}
