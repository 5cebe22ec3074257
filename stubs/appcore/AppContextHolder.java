// Stand-in for the Firebase app (Firebase is not served here): it holds the remote config
// component.
package appcore;

import java.util.Collections;
import java.util.Map;

import remoteconfig.RemoteConfigComponent;

public final class AppContextHolder {
    private static final AppContextHolder INSTANCE = new AppContextHolder();
    public final Map components = Collections.singletonMap(RemoteConfigComponent.class, new RemoteConfigComponent());

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    public void ensureActive() {
    }
}
