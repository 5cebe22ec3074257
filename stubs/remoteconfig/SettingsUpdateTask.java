// Stand-in for Firebase remote config's settings update (Firebase is not served here).
package remoteconfig;

import java.util.concurrent.Callable;

import androidx.emoji2.text.b0_2;

public final class SettingsUpdateTask implements Callable<Object> {
    private final RemoteConfig config;
    private final b0_2 settings;

    public SettingsUpdateTask(RemoteConfig config, int kind, b0_2 settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Object call() {
        config.minimumFetchIntervalSeconds = settings.b;
        return null;
    }
}
