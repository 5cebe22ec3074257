/*
 * Handles clicks on ExitAppDialog's two controls. Action 0 logs "adsRemovalTryClicked" and only
 * dismisses the dialog. Any other action logs "adsRemovalLaterClicked", dismisses the dialog, and
 * then finishes every activity in the task's affinity, closing the app's stack. Both events carry
 * the stored language, defaulting to "en". The dialog's overridden dismiss logs its own event
 * after each of these.
 */
package ads.dialogs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class ExitDialogClickListener implements View.OnClickListener {

    public final ExitAppDialog dialog;
    public final int action;

    /**
     * Only this value has its own case; every other action runs the default branch.
     */
    private final static int ACTION_BUY_ADS = 0;

    public ExitDialogClickListener(ExitAppDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case ACTION_BUY_ADS:
                try {
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(dialog.getContext());
                    Bundle bundle = new Bundle();
                    SharedPreferences sharedPref = dialog.activity.getSharedPreferences(dialog.activity.getPackageName(), Context.MODE_PRIVATE);
                    bundle.putString("language", sharedPref.getString("lang", "en"));
                    firebaseAnalytics.logEvent("adsRemovalTryClicked", bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    // Shown only when dismiss throws; the event has already been logged by then.
                    Toast.makeText(dialog.activity, "Try again later", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                break;
            default:
                try {
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(dialog.getContext());
                    Bundle bundle = new Bundle();
                    SharedPreferences sharedPref = dialog.activity.getSharedPreferences(dialog.activity.getPackageName(), Context.MODE_PRIVATE);
                    bundle.putString("language", sharedPref.getString("lang", "en"));
                    firebaseAnalytics.logEvent("adsRemovalLaterClicked", bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Dismiss runs before finishAffinity in the same try, so the dialog is closed
                    // before its activity finishes. If dismiss throws, the app is not closed.
                    dialog.dismiss();
                    dialog.activity.finishAffinity();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
