// Stand-in for Play's in-app update manager (not served): the update-info request always answers
// "no update available" (status 1) to its listener, on the listener's executor.
package events;

import java.util.concurrent.Executor;

import j5.ResultConsumer;
import o6.SparkleEvent;

public final class SparkleEventHandler {
    public SparkleEventHandler requestUpdateInfo() {
        return this;
    }

    public SparkleEventHandler addListener(Executor executor, ResultConsumer listener) {
        executor.execute(() -> listener.accept(new SparkleEvent(1)));
        return this;
    }
}
