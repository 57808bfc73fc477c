// Stand-in for the Firebase remote-config task that tells a listener a parameter was read
// (kind 1, the only one the app builds).
package callbacks;

import remote.ConfigContainer;
import remoteconfig.UpdateListener;

public final class ListenerTask implements Runnable {
    public final UpdateListener listener;
    public final String key;
    public final ConfigContainer container;
    public final int kind;

    public ListenerTask(UpdateListener listener, String key, ConfigContainer container, int kind) {
        this.listener = listener;
        this.key = key;
        this.container = container;
        this.kind = kind;
    }

    @Override
    public void run() {
        listener.onParameterRead(key, container);
    }
}
