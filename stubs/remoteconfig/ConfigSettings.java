// Stand-in for Firebase remote config's settings and their builder (Firebase is not served here):
// minimumFetchIntervalInSeconds is the shortest time between fetches.
package remoteconfig;

public final class ConfigSettings {
    public long minimumFetchIntervalInSeconds;

    public ConfigSettings() {
    }

    public ConfigSettings(ConfigSettings builder) {
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }
}
