/*
 * Handles clicks on PremiumDialog's two controls. Action 0 logs "adsRemovalTryClicked", dismisses
 * the dialog and opens OnBoardingMainActivity. Any other action logs "adsRemovalLaterClicked" and
 * only dismisses. Both events carry the stored language, defaulting to "en". The dialog's
 * overridden dismiss logs its own event after each of these.
 */
package ads.dialogs;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.rentavik.linkedincomment.onboarding_activity.OnBoardingMainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class PremiumDialogClickListener implements View.OnClickListener {

    public final PremiumDialog dialog;
    public final int action;

    /**
     * Only this value has its own case; every other action runs the default branch.
     */
    private final static int ACTION_BUY_ADS = 0;

    public PremiumDialogClickListener(PremiumDialog dialog, int action) {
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
                    // Dismiss, intent creation and launch share one try, so a failure in any of
                    // them shows the toast. The dialog may already be closed by then.
                    dialog.dismiss();
                    // Launches through the dialog's context. Android refuses to start an activity
                    // from a non-Activity context unless FLAG_ACTIVITY_NEW_TASK is set, and that
                    // failure would land in the catch below.
                    Intent intentOnBoard = new Intent(dialog.getContext(), OnBoardingMainActivity.class);
                    // Adds a string extra whose key and value are both "fromCardView".
                    intentOnBoard.putExtra("fromCardView","fromCardView");
                    dialog.getContext().startActivity(intentOnBoard);
                } catch (Exception e) {
                    // Uses the stored activity rather than the dialog context, which stays valid
                    // after the dialog is dismissed.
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
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
