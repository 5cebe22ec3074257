// Stand-in for Play services' Task (not served here): once complete, each queued success listener
// gets the result on its executor.
package tasks;

import java.util.ArrayList;
import java.util.List;

public final class TaskImpl {
    public final List<SuccessListenerEntry> listenerQueue = new ArrayList<>();
    private boolean complete;
    private Object result;

    public static TaskImpl completed(Object result) {
        TaskImpl task = new TaskImpl();
        task.complete(result);
        return task;
    }

    public void complete(Object result) {
        this.result = result;
        this.complete = true;
        dispatchIfComplete();
    }

    /**
     * Late entries wait here; Play runs them at once.
     */
    public void dispatchIfComplete() {
        if (!complete) {
            return;
        }
        for (SuccessListenerEntry entry : listenerQueue) {
            entry.executor.execute(() -> entry.listener.onSuccess(result));
        }
        listenerQueue.clear();
    }
}
