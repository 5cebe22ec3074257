// Stand-in for datatransport's creation context (not served).
package o6;

import android.content.Context;

public final class i_2 {
    public final Context context;
    public final j_2 clock;

    public i_2(Context context, j_2 clock) {
        this.context = context;
        this.clock = clock;
    }
}
