/*
 * Stores price text delivered through ResultCallback into the onboarding activity's prefs, with
 * kind picking the keys: 0 saves the whole result under "lifetime", 1 splits it on "c;c" into
 * "monthly" and "monthly_period", and any other kind into "6month", "6month_period" and
 * "6month_trial". Each write is applied asynchronously with apply(), and failures inside each case
 * are caught and printed rather than thrown.
 */
package app.config;

import com.rentavik.linkedincomment.onboarding_activity.OnBoardingMainActivity;

public final class OnboardingResultCallback implements ResultCallback {
    public final int kind;
    public final OnBoardingMainActivity activity;

    public OnboardingResultCallback(OnBoardingMainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onResult(String result) {

        OnBoardingMainActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                int i = OnBoardingMainActivity.DEFAULT_STATE;

                try {
                    activity.prefs.edit().putString("lifetime", result).apply();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 1:
                int i1 = OnBoardingMainActivity.DEFAULT_STATE;
                try {
                    // Splitting "4.99c;cP1M" gives ["4.99", "P1M"]; a result with no separator
                    // gives one element, so the index-1 read below throws and is caught, leaving
                    // only "monthly" written.
                    final String[] splits1 = result.split("c;c");
                    try {
                        if (splits1[0] != null)
                            activity.prefs.edit().putString("monthly", splits1[0]).apply();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        if (splits1[1] != null)
                            activity.prefs.edit().putString("monthly_period", splits1[1]).apply();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                int i2 = OnBoardingMainActivity.DEFAULT_STATE;

                try {
                    // A null result makes split throw, caught by the outer handler, so nothing is
                    // stored for this kind.
                    final String[] splits2 = result.split("c;c");
                    try {
                        if (splits2[0] != null)
                            activity.prefs.edit().putString("6month", splits2[0]).apply();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {

                        if (splits2[1] != null)
                            activity.prefs.edit().putString("6month_period", splits2[1]).apply();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    try {
                        // A missing third part stores an empty string, replacing any trial text
                        // saved by an earlier call.
                        if (splits2.length > 2 && splits2[2] != null)
                            activity.prefs.edit().putString("6month_trial", splits2[2]).apply();
                        else
                            activity.prefs.edit().putString("6month_trial", "").apply();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }
}
