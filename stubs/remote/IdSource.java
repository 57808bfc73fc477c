// Stand-in for Firebase installations: this install's id, made on the device on first use.
package remote;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class IdSource {
    private String id;

    public synchronized Task<String> getId() {
        // The id lives only in memory, so each process gets a new one; the SDK's installation id
        // persists across launches.
        if (id == null)
            id = UUID.randomUUID().toString();
        return Tasks.forResult(id);
    }
}
