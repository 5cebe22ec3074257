// Stand-in for Firebase remote config's settings update (Firebase is not served here).
package remoteconfig;

import java.util.concurrent.Callable;

public final class SettingsUpdateTask implements Callable<Object> {
    private final RemoteConfig config;
    private final ConfigSettings settings;

    public SettingsUpdateTask(RemoteConfig config, int kind, ConfigSettings settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Object call() {
        config.minimumFetchIntervalSeconds = settings.minimumFetchIntervalInSeconds;
        return null;
    }
}
