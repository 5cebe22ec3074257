/*
 * Handles the two taps of PremiumDialog. Mode 0 closes the dialog and starts a six-month purchase
 * through PurchaseManager with the id saved in prefs. Any other mode is the cancel tap. The first
 * time, it only closes the dialog; once cancelPressedPremium is set, it clears showDismissNotify,
 * opens HomeActivity and finishes the activity behind the dialog.
 */
package app.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.rentavik.linkedincomment.home.HomeActivity;

import app.billing2.PurchaseManager;

public final class PremiumDialogClickListener implements View.OnClickListener {
    
    public final int mode;

    public final PremiumDialog dialog;

    @Override
    public final void onClick(View v) {

        switch (this.mode){
            case 0:
                try {
                    this.dialog.dismiss();
                } catch (Exception e){
                    Toast.makeText(this.dialog.activity, "Try again later", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                    // If closing fails, the purchase is not attempted; the break leaves the switch
                    // after the toast.
                    break;
                }
                Activity curContext = this.dialog.activity;
                try {
                    // The id comes from premiumIds.sixMonth, saved by OnBoardingResponseHandler;
                    // the built-in id is used only when none was saved.
                    String sixMonthId = curContext.getSharedPreferences(curContext.getPackageName(), Context.MODE_PRIVATE).getString("six_month_premiumId", "6month_premium_ios4");
                    new PurchaseManager(this.dialog.getContext(), curContext).connect(this.dialog.getContext(), sixMonthId, "6month");
                } catch (Exception e){
                    Toast.makeText(this.dialog.activity, "Try again later", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

                break;
            default:
                try {
                    // Because PremiumDialog.dismiss already sets this flag, any earlier close of
                    // the dialog, by either button or any other way, sends this tap to the home
                    // screen.
                    if (this.dialog.activity.getSharedPreferences(this.dialog.activity.getPackageName(), Context.MODE_PRIVATE).getBoolean("cancelPressedPremium", false)) {
                        try {
                            this.dialog.activity.getSharedPreferences(this.dialog.activity.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("showDismissNotify", false).apply();
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                        try {
                            this.dialog.dismiss();
                            Intent i211 = new Intent(this.dialog.activity, HomeActivity.class);
                            // fromCardView carries the same value that SplashLauncherThread sends;
                            // target is set to none.
                            i211.putExtra("fromCardView", "showRemyPage");
                            i211.addFlags(67108864);
                            i211.addFlags(268435456);
                            i211.putExtra("target", "none");
                            this.dialog.activity.startActivity(i211);
                            // Finishing the activity behind the dialog means back from
                            // HomeActivity does not return to it.
                            this.dialog.activity.finish();
                        } catch (Exception e){
                            e.printStackTrace();
                        }

                    } else {
                        // After this first cancel the flag is true, so the next cancel tap takes
                        // the branch above.
                        this.dialog.dismiss();
                        this.dialog.activity.getSharedPreferences(this.dialog.activity.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("cancelPressedPremium", true).apply();

                    }
                } catch (Exception e){
                    // If reading prefs fails, the tap falls back to the same home-screen path as a
                    // repeat cancel.
                    try {
                        this.dialog.activity.getSharedPreferences(this.dialog.activity.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("showDismissNotify", false).apply();
                    } catch (Exception e1){
                        e1.printStackTrace();
                    }
                    try {
                        this.dialog.dismiss();
                        Intent i212 = new Intent(this.dialog.activity, HomeActivity.class);
                        i212.putExtra("fromCardView", "showRemyPage");
                        i212.addFlags(67108864);
                        i212.addFlags(268435456);
                        i212.putExtra("target", "none");
                        this.dialog.activity.startActivity(i212);
                        this.dialog.activity.finish();
                    } catch (Exception e1){
                        e1.printStackTrace();
                    }
                    e.printStackTrace();
                }

                break;
        }

    }


    public PremiumDialogClickListener(PremiumDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }
}
