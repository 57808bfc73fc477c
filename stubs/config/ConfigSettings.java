// Stand-in for the Firebase remote-config settings: the minimum fetch interval, in seconds.
package config;

public final class ConfigSettings {
    public long minimumFetchInterval;
}
