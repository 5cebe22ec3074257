// Stand-in for Play services' Tasks.call (not served here): runs the callable on the executor.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import tasks.TaskImpl;

public final class n3_2 {
    public static TaskImpl f(Executor executor, Callable callable) {
        TaskImpl task = new TaskImpl();
        executor.execute(() -> {
            try {
                task.complete(callable.call());
            } catch (Exception e) {
                // Tasks.call fails the task instead.
                task.complete(null);
            }
        });
        return task;
    }
}
