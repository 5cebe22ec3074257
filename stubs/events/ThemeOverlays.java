// Stand-in for Play's in-app update (not served): the factory of the update manager.
package events;

import android.content.Context;

public final class ThemeOverlays {
    public static SparkleEventHandler getInstance(Context context) {
        return new SparkleEventHandler();
    }
}
