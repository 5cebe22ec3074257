/*
 * Shows the premium offer pop-up for one plan and holds what its two buttons need: the plan name,
 * its chapter list, a screen width, tracking parameters and a second activity. onCreate inflates
 * the layout, sizes it and adjusts the texts from a stored flag. It then attaches a
 * PremiumDialogClick with mode 0 to the action button and mode 1 to the cancel view.
 */
package app.diet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import app.config.AppConfig;
import org.json.JSONArray;

import social.media.content.creator.R;

public final class PremiumOfferDialog extends Dialog {
    public final Activity activity;
    public final AppConfig trackingParams;
    public final int width;
    public final JSONArray chapterList;
    public final String planName;
    /**
     * The first activity only becomes the Dialog's own context. The second is kept as activity and
     * serves the preferences, string resources, purchase and toasts.
     */
    public PremiumOfferDialog(FragmentActivity activity, String planName, JSONArray chapterList, FragmentActivity activity2, int width, AppConfig trackingParams) {
        super(activity);
        this.planName = planName;
        this.chapterList = chapterList;
        this.activity = activity2;
        this.width = width;
        this.trackingParams = trackingParams;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Context context = this.activity;
        super.onCreate(bundle);
        try {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The window fills the screen width and wraps its content height.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(R.layout.poup_premium_message);
        try {
            CardView cardView = findViewById(R.id.clickItemCardOffer);
            LinearLayout linearLayout = findViewById(R.id.mainLayoutDialog);
            // Example: width 1080 gives a minimum layout width of 960.
            linearLayout.setMinimumWidth(this.width - 120);
        } catch (Exception e) {
            e.printStackTrace();
        }
        TextView cancelView = findViewById(R.id.tvCancel);
        Button actionButton = findViewById(R.id.buttonAction);
        TextView offerText = findViewById(R.id.textView16);
        try {
            // XOR with true negates the test, so a non-empty '6month_trial' keeps the layout's own
            // texts. When it is empty or unset, both texts switch to the premium strings.
            if (context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("6month_trial", "").equals("") ^ true) {

            } else {
                actionButton.setText(activity.getResources().getString(R.string.get_premium));
                offerText.setText(activity.getResources().getString(R.string.start_premium));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        actionButton.setOnClickListener(new PremiumDialogClick(this, 0));
        cancelView.setOnClickListener(new PremiumDialogClick(this, 1));
    }
}
