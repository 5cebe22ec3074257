/*
 * Shows a message dialog over a blurred copy of the app's main background, with the same window
 * setup and minimum-width rule as the other dialogs. On creation it logs the same
 * "adsRemovalDialogShown" event, tagged with the stored language, then posts a DialogRunnable
 * built from 15 and this dialog to run one second later. Unlike the other dialogs it has no
 * dismiss override, buttons or cancel listener.
 */
package ads.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.DialogRunnable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import jp.wasabeef.glide.transformations.BlurTransformation;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.MultiTransformation;

import social.media.content.creator.R;

public final class ToastDialog extends Dialog {

    public final Activity activity;
    public final int screenWidth;
    /**
     * Written to the debug log and set as the dialog's only text in onCreate.
     */
    public final String message;

    /**
     * Takes a FragmentActivity but stores it as a plain Activity, which is only used for its
     * preferences.
     */
    public ToastDialog(Context context, FragmentActivity activity, int screenWidth, String message) {
        super(context);
        this.activity = activity;
        this.screenWidth = screenWidth;
        this.message = message;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean isCancelable) {
        super.setCanceledOnTouchOutside(isCancelable);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        try {
            // Uses its own animation style, not the one the other dialogs use.
            getWindow().getAttributes().windowAnimations = R.style.ToastDialogAnimation;
        } catch (Exception e) {
            e.printStackTrace();
        }
        setContentView(R.layout.sparkle_toast_dialog);
        try {
            RelativeLayout mainLayout = findViewById(R.id.mainLayoutDialog);
            // With a screenWidth of 720, the minimum width becomes 600.
            mainLayout.setMinimumWidth(screenWidth - 120);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
            Bundle eventBundle = new Bundle();
            SharedPreferences sharedPref = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
            eventBundle.putString("language", sharedPref.getString("lang", "en"));
            // Uses the same event name as the ad dialogs, so analytics cannot tell this dialog
            // apart by name alone.
            firebaseAnalytics.logEvent("adsRemovalDialogShown", eventBundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final ImageView blurImageView = findViewById(R.id.dialogBlurImageView);
        // No try guards this lookup, so a layout without toastText makes setText throw a
        // NullPointerException.
        TextView toastText = findViewById(R.id.toastText);
        Log.d("toastMessage",message);
        toastText.setText(message);
        // blurred background image
        Glide.with(getContext())
                .asDrawable()
                .load(R.drawable.sparkle_main_bg)
                .transition(DrawableTransitionOptions.withCrossFade())
                .centerCrop()
                .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new BlurTransformation(35, 3))))
                .into(blurImageView);
        // scheduled follow-up on this dialog after one second
        new Handler().postDelayed(new DialogRunnable(15, this), 1000L);
    }
}
