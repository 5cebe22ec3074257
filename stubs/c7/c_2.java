// Stand-in for WorkManager's Clock (newer than the served work-runtime) for the unused
// DelayedWorkTracker copy.
package c7;

public interface c_2 {
}
