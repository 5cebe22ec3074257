// Stand-in for AndroidAsync's request (not served): cancellation and the pending timeout.
package app.http;

public class HttpRequest {
    public Object timeout;
    public Cancellable timeoutHandle;
    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public interface Cancellable {
        void cancel();
    }
}
