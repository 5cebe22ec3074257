// Stand-in for a holder of another app's preferences, left in MultiHandler.
package z2;

import android.content.SharedPreferences;

public class d_2 {
    public SharedPreferences c;
}
