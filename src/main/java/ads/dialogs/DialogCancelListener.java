/*
 * Logs an "adsRemovalCancelled" analytics event when a dialog is cancelled, tagged with the
 * language stored under "lang" in the activity's package-named preferences. The int given at
 * construction picks which dialog class the held Dialog is cast to before its context and activity
 * are read. ExitAppDialog registers it with 0 and PremiumDialog with 1.
 */
package ads.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    public final Dialog dialog;
    /**
     * Selects the cast in onCancel: 0 means ExitAppDialog, any other value means PremiumDialog. A
     * mismatch throws ClassCastException, which the catch prints, so no event is logged.
     */
    public final int name;

    public DialogCancelListener(Dialog dialog, int name) {
        this.name = name;
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        switch (name) {
            case 0:
                try {
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(((ExitAppDialog)this.dialog).getContext());
                    Bundle bundle = new Bundle();
                    SharedPreferences sharedPref = ((ExitAppDialog)this.dialog).activity.getSharedPreferences(((ExitAppDialog)this.dialog).activity.getPackageName(), Context.MODE_PRIVATE);
                    // Falls back to "en" when no language has been stored, so the event always
                    // carries a language parameter.
                    bundle.putString("language", sharedPref.getString("lang", "en"));
                    firebaseAnalytics.logEvent("adsRemovalCancelled", bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                try {
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(((PremiumDialog)this.dialog).getContext());
                    Bundle bundle = new Bundle();
                    SharedPreferences sharedPref = ((PremiumDialog)this.dialog).activity.getSharedPreferences(((PremiumDialog)this.dialog).activity.getPackageName(), Context.MODE_PRIVATE);
                    bundle.putString("language", sharedPref.getString("lang", "en"));
                    firebaseAnalytics.logEvent("adsRemovalCancelled", bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
