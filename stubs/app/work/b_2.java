// Alias of WorkManager's RunnableScheduler for the unused DelayedWorkTracker copy.
package app.work;

import androidx.work.RunnableScheduler;

public interface b_2 extends RunnableScheduler {
}
