// Stand-in for WorkManager's Logger.tagWithPrefix (minified name) for the unused DelayedWorkTracker copy.
package a2;

import androidx.work.Logger;

public final class n_2 {
    public static String f(String tag) {
        return Logger.tagWithPrefix(tag);
    }
}
