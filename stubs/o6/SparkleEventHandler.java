// Stand-in for Play's in-app update flow (not served): there is no store to update from, so
// starting the flow does nothing.
package o6;

import android.app.Activity;

public final class SparkleEventHandler {
    public static void handle(SparkleEvent event, Activity activity) {
    }
}
