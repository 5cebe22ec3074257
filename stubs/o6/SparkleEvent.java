// Stand-in for Play's in-app update info (not served): status is the update availability
// (1 none, 2 available, 3 an update in progress).
package o6;

public final class SparkleEvent {
    public final int status;

    public SparkleEvent(int status) {
        this.status = status;
    }
}
