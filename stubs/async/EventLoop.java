// Stand-in for AndroidAsync's server event loop (not served): runs posted work on its own thread.
package async;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EventLoop {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void post(Runnable runnable) {
        executor.execute(runnable);
    }
}
