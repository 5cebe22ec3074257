// Stand-in for Play's task executors (not served): DEFAULT runs listeners on the main thread.
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class ResultExecutors {
    public static final Executor DEFAULT = command -> new Handler(Looper.getMainLooper()).post(command);
}
