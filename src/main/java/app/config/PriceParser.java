/*
 * Receives monthly price strings through ResultCallback and saves their parts in the activity's
 * prefs. Mode 0 splits on ":" into a plain monthly price and an optional introductory price. Any
 * other mode splits on "c;c" into price and period, saves both and posts a PriceUpdater with the
 * parts through the activity's webView. Each missing part is caught on its own, so the parts
 * before it are still saved.
 */
package app.config;

import android.util.Log;

import com.rentavik.linkedincomment.onboarding_activity.OnBoardingMainActivity;

public final class PriceParser implements ResultCallback {



    public final int mode;

    public final OnBoardingMainActivity activity;

    @Override
    public final void onResult(String subscription) {

        switch (this.mode){
            case 0:
                try {
                    // For example, "A:B" saves A as actualmonthprice and B as actualIntroprice,
                    // while "A" alone saves only A.
                    String[] pricesArr = subscription.split("\\:");
                    try {
                        if (pricesArr[0]!= null) {
                            activity.prefs.edit().putString("actualmonthprice", pricesArr[0]).apply();
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                    try {
                        if (pricesArr.length > 1) {
                            if (pricesArr[1]!= null) {
                                activity.prefs.edit().putString("actualIntroprice", pricesArr[1]).apply();
                            }
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                } catch (Exception e){
                    // A null input lands here before anything is saved.
                    Log.d("enterintroPage", "error: " + e.getMessage());
                    e.printStackTrace();
                }

                break;
            default:
                try {
                    String[] pricesArr = subscription.split("c;c");
                    try {
                        if (pricesArr[0]!= null) {
                            activity.prefs.edit().putString("monthly", pricesArr[0]).apply();
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                    try {
                        // With no "c;c" in the input, index 1 throws and is caught, so
                        // monthly_period keeps its old value and the update is still posted with a
                        // one-element array.
                        if (pricesArr[1]!= null) {
                            activity.prefs.edit().putString("monthly_period", pricesArr[1]).apply();
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                    activity.webView.post(new PriceUpdater(this, 0, pricesArr));
                } catch (Exception e){
                    e.printStackTrace();
                }
                break;
        }

    }


    public PriceParser(OnBoardingMainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
