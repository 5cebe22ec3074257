/*
 * Shows the premium offer popup over a given activity and fills its text from prices saved in the
 * package-named prefs. onCreate sets up the window, then picks the cancel label, the price line
 * and the button texts from the keys cancelPressedPremium, 6month and 6month_trial. It attaches
 * PremiumDialogClickListener in mode 0 to the action button and in mode 1 to the cancel text.
 * dismiss records in prefs that the popup was closed, which changes both the cancel label on the
 * next showing and what a cancel tap does.
 */
package app.config;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import social.media.content.creator.R;

public final class PremiumDialog extends Dialog {


    public final Activity activity;

    /**
     * Width in pixels from the caller; onCreate sets the main layout's minimum width to this value
     * minus 120.
     */
    public final int dialogWidth;

    public PremiumDialog(Context context, Activity activityPremium, int width) {
        super(context);
        this.activity = activityPremium;
        this.dialogWidth = width;
    }

    @Override

    public final void dismiss() {
        // Every dismissal sets cancelPressedPremium, including the one the purchase button makes,
        // so after the first close the cancel text reads "later" and a cancel tap leaves for the
        // home screen.
        try {
            activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("cancelPressedPremium", true).apply();
        } catch (Exception e){
            e.printStackTrace();
        }

        super.dismiss();
    }

    @Override
    public final void setCanceledOnTouchOutside(boolean val) {
        super.setCanceledOnTouchOutside(val);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        final Activity activityButton = activity;
        super.onCreate(savedInstanceState);

        try {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        try {
            getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        } catch (Exception e){
            e.printStackTrace();
        }
        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.poup_premium_main);
        try {
            CardView packagesOffer = findViewById(R.id.clickItemCardOffer);
            LinearLayout mainLayout = findViewById(R.id.mainLayoutDialog);
            // For example, a width of 1080 gives a minimum of 960.
            mainLayout.setMinimumWidth(dialogWidth - 120);
        } catch (Exception e){
            e.printStackTrace();
        }
        TextView cancelButton = findViewById(R.id.tvCancel);
        try {
            // dismiss sets this flag, so the "later" label appears only from the second showing
            // on.
            if (activityButton.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getBoolean("cancelPressedPremium", false)) {
                cancelButton.setText(activityButton.getResources().getString(R.string.later));
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        TextView priceMessage = findViewById(R.id.vPriceMessage);
        TextView resumeMessage = findViewById(R.id.vMessage);
        try {
            // The six-month price comes from the 6month key saved by LifetimePriceListener; a
            // missing or empty value falls through to the fixed fallback text in the else branch.
            if (!(activityButton.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getString("6month", "")).equals("")) {
                String sixm_completeVal = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getString("6month", "");
                String sixm_trial = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getString("6month_trial", "");
                // Only the text before the first "b;b" is shown, and a value without "b;b" is used
                // whole; for example "Xb;bY" shows X.
                String[] separatedPrices = sixm_completeVal.split("b;b");
                if (separatedPrices.length > 0) {
                    if (separatedPrices[0] != null) {
                        String textVal = activityButton.getResources().getString(R.string.three_days_free) + ", then " + separatedPrices[0] + " / 6 " + activityButton.getResources().getString(R.string.months) + ".";
                        // Without a trial the price is shown on its own
                        if (sixm_trial.equals("")) {
                            textVal = separatedPrices[0] + " / 6 " + activityButton.getResources().getString(R.string.months) + ".";
                        }
                        Log.d("premiumcalling", "textVal : " + textVal);
                        resumeMessage.setText(textVal);
                    } else {
                        String textVal = activityButton.getResources().getString(R.string.three_days_free) +  ", then \u20B91999" + " / 6 " + activityButton.getResources().getString(R.string.months) + ".";
                        resumeMessage.setText(textVal);
                    }
                } else {
                    String textVal = activityButton.getResources().getString(R.string.three_days_free) + ", then \u20B91999" + " / 6 " + activityButton.getResources().getString(R.string.months) + ".";
                    resumeMessage.setText(textVal);
                }
            } else {
                String textVal = activityButton.getResources().getString(R.string.three_days_free) + ", then \u20B91999" + " / 6 " + activityButton.getResources().getString(R.string.months) + ".";
                resumeMessage.setText(textVal);
            }
        } catch (Exception e){
            // On any exception above, the same fallback line with the fixed price is shown.
            String textVal = activityButton.getResources().getString(R.string.three_days_free) + ", then \u20B91999" + " / 6 " + activityButton.getResources().getString(R.string.months) + ".";
            resumeMessage.setText(textVal);
            Log.d("freesixer", e.getMessage());
            e.printStackTrace();
        }
        Button fullScreen = findViewById(R.id.buttonAction);
        TextView clickToContinue = findViewById(R.id.textView16);
        try {
            // With no trial stored, the button and hint switch to plain premium wording, matching
            // the price line, which then leaves out the free days.
            if ((activityButton.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getString("6month_trial", "")).equals("")) {
                fullScreen.setText(activityButton.getResources().getString(R.string.get_premium));
                clickToContinue.setText(activityButton.getResources().getString(R.string.start_premium));
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        // Mode 0 starts the six-month purchase and mode 1 handles cancel; see
        // PremiumDialogClickListener.
        fullScreen.setOnClickListener(new PremiumDialogClickListener(this, 0));
        cancelButton.setOnClickListener(new PremiumDialogClickListener(this, 1));
    }
}
