// Stand-in for a Firebase remote-config task run on the client's executor.
// Kind 0 (the only one the app builds) applies the settings to the client.
package config;

import java.util.concurrent.Callable;

import remoteconfig.RemoteConfig;

public final class ConfigTask implements Callable<Void> {
    public final int kind;
    public final RemoteConfig client;
    public final ConfigSettings settings;

    public ConfigTask(int kind, RemoteConfig client, ConfigSettings settings) {
        this.kind = kind;
        this.client = client;
        this.settings = settings;
    }

    @Override
    public Void call() {
        client.settings = settings;
        return null;
    }
}
