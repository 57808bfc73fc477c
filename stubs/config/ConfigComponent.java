// Stand-in for the Firebase remote-config component: holds the app's default RemoteConfig.
package config;

import android.content.Context;

import remoteconfig.RemoteConfig;

public final class ConfigComponent {
    private final Context context;
    private RemoteConfig defaultConfig;

    public ConfigComponent(Context context) {
        this.context = context;
    }

    public synchronized RemoteConfig getDefault() {
        if (defaultConfig == null)
            defaultConfig = new RemoteConfig(context);
        return defaultConfig;
    }
}
