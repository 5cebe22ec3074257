/*
 * Receives price strings through ResultCallback, saves them in the activity's prefs and then hands
 * them on by posting a TaskRunnable or PriceUpdater through the activity's webView. Mode 0 treats
 * the string as the lifetime price. Any other mode treats it as the six-month price, period and
 * optional trial, joined by "c;c".
 */
package app.config;

import android.content.SharedPreferences;
import android.util.Log;

import com.rentavik.linkedincomment.onboarding_activity.OnBoardingMainActivity;

import app.stream.TaskRunnable;

public final class LifetimePriceListener implements ResultCallback {



    public final int mode;

    public final OnBoardingMainActivity activity;

    @Override
    public final void onResult(String subscription) {

        switch (this.mode){
            case 0:
                try {
                    activity.prefs.edit().putString("lifetime", subscription).apply();
                } catch (Exception e){
                    e.printStackTrace();
                }
                // Besides prefs, the lifetime price is also kept in pendingParams on the activity.
                activity.pendingParams.put("lifetime", subscription);
                activity.webView.post(new TaskRunnable(this, subscription, 1));
                Log.d("pricewhensending", "lifetime : " + subscription);

                break;
            default:
                // For example "Ac;cBc;cC" gives A, B and C; "Ac;cB" gives two parts, and the trial
                // is then saved as empty text.
                String[] pricesArr = subscription.split("c;c");
                try {
                    if (pricesArr[0]!= null) {
                        activity.prefs.edit().putString("6month", pricesArr[0]).apply();
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
                try {
                    // If the string has no "c;c", index 1 throws and is caught here, so
                    // 6month_period keeps its old value while the rest still runs.
                    if (pricesArr[1]!= null) {
                        activity.prefs.edit().putString("6month_period", pricesArr[1]).apply();
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
                try {
                    SharedPreferences.Editor editor;
                    // An empty trial value is what PremiumDialog later checks to drop the
                    // free-trial wording.
                    if (pricesArr.length > 2) {
                        if (pricesArr[2] != null) {
                            editor = activity.prefs.edit().putString("6month_trial", pricesArr[2]);
                        } else {
                            editor = activity.prefs.edit().putString("6month_trial", "");
                        }
                    } else {
                        editor = activity.prefs.edit().putString("6month_trial", "");
                    }
                    editor.apply();
                } catch (Exception e){
                    e.printStackTrace();
                }
                activity.webView.post(new PriceUpdater(this, 1, pricesArr));
                break;
        }

    }

    public LifetimePriceListener(OnBoardingMainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
