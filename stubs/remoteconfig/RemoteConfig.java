// Stand-in for Firebase remote config (Firebase is not served here): a fetch completes at once
// with nothing new to activate (result false).
package remoteconfig;

import java.util.concurrent.Executor;

import tasks.TaskImpl;

public final class RemoteConfig {
    public final Executor executor = Runnable::run;
    public long minimumFetchIntervalSeconds;

    public TaskImpl fetchAndActivate() {
        return TaskImpl.completed(Boolean.FALSE);
    }
}
