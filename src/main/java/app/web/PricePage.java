package app.web;

import android.content.SharedPreferences;

/**
 * A price page's preferences, where an unreached ActionHandler role stores the six-month price.
 */
public class PricePage {
    /**
     * Not initialised here; it stays null until a holder assigns it.
     */
    public SharedPreferences preferences;
}
