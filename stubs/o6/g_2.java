// Stand-in for datatransport's creation context holder (not served): b.s is the context.
package o6;

import android.content.Context;

public class g_2 {
    public Holder b = new Holder();

    public static class Holder {
        public Context s;
    }
}
