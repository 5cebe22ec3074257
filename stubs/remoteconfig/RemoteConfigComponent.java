// Stand-in for Firebase remote config's component (Firebase is not served here).
package remoteconfig;

public final class RemoteConfigComponent {
    private final RemoteConfig config = new RemoteConfig();

    public RemoteConfig getDefault() {
        return config;
    }
}
