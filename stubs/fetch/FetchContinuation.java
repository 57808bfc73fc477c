// Stand-in for the Firebase remote-config fetch: runs once the install id is known. There is no
// server here, so the fetch answers with a container of no values, stored as the fetched values.
package fetch;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;

import remote.ConfigContainer;
import remote.FetchHandler;

public final class FetchContinuation implements Continuation<String, Task<ConfigContainer>> {
    public final FetchHandler handler;
    public final HashMap<String, String> headers;

    public FetchContinuation(FetchHandler handler, HashMap<String, String> headers) {
        this.handler = handler;
        this.headers = headers;
    }

    @Override
    public Task<ConfigContainer> then(Task<String> idTask) throws Exception {
        if (!idTask.isSuccessful())
            return Tasks.forException(idTask.getException());
        // The headers are never sent anywhere; the SDK's fetch sends them with its request.
        return handler.fetchedCache.put(ConfigContainer.newBuilder().build());
    }
}
