/*
 * Stores a RunnableScheduler for posting delayed runnables, a c_2 instance and an empty HashMap
 * created per tracker; TAG carries the WorkManager log prefix for its log lines.
 */
package app.work;

import androidx.work.Logger;
import androidx.work.RunnableScheduler;

import c7.c_2;

import java.util.HashMap;

public final class DelayedWorkTracker {
    public static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");
    public final RunnableScheduler mRunnableScheduler;
    public final c_2 mClock;
    public final HashMap mRunnables;

    public DelayedWorkTracker(RunnableScheduler schedulerArg, c_2 clockArg) {
        this.mRunnableScheduler = schedulerArg;
        this.mClock = clockArg;
        this.mRunnables = new HashMap();
    }
}
