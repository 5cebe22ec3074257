package settings;

import android.content.Context;

/**
 * Reads flags from the package-named preferences and joins query fragments; the callers that
 * named it util.SubscriptionPrefs or prefs.SubscriptionPrefs point here.
 */
public final class SubscriptionPrefs {
    /**
     * Reads the preferences file named after the package, opened with the given mode; an absent
     * key yields defaultValue.
     */
    public static boolean getBoolean(Context context, int mode, String key, boolean defaultValue) {
        return context.getSharedPreferences(context.getPackageName(), mode).getBoolean(key, defaultValue);
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
