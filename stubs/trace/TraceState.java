// Stand-in for androidx.tracing's check (not on the classpath) for the unused AppInitializer copy.
package trace;

import android.os.Build;
import android.os.Trace;

public final class TraceState {
    public static boolean isEnabled() {
        // False below API 29; androidx.tracing checks there too.
        return Build.VERSION.SDK_INT >= 29 && Trace.isEnabled();
    }
}
