// Stand-in for Play services' task success-listener entry (not served here).
package tasks;

import java.util.concurrent.Executor;

public final class SuccessListenerEntry {
    public final Executor executor;
    public final SuccessListener listener;

    public SuccessListenerEntry(Executor executor, SuccessListener listener) {
        this.executor = executor;
        this.listener = listener;
    }
}
