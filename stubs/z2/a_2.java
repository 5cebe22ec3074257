// Stand-in for another app's premium state, left in MultiHandler.
package z2;

import android.content.SharedPreferences;

public final class a_2 {
    public static boolean cookbookPremium;
    public static SharedPreferences prefs;
}
