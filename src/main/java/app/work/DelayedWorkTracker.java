package app.work;

import a2.n_2;

import app.work.b_2;

import c7.c_2;

import java.util.HashMap;

/**
 * Keeps the scheduler and clock it is given together with a map of runnables, created empty here.
 */
public final class DelayedWorkTracker {
    public static final String TAG = n_2.f("DelayedWorkTracker");
    public final b_2 mRunnableScheduler;
    public final c_2 mClock;
    public final HashMap mRunnables;

    public DelayedWorkTracker(b_2 schedulerArg, c_2 clockArg) {
        this.mRunnableScheduler = schedulerArg;
        this.mClock = clockArg;
        this.mRunnables = new HashMap();
    }
}
