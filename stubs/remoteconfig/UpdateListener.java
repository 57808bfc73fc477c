// Stand-in for the Firebase remote-config listener told when an active parameter is read.
package remoteconfig;

import remote.ConfigContainer;

public interface UpdateListener {
    void onParameterRead(String key, ConfigContainer container);
}
