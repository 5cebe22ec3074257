/*
 * Shows a full-width dialog with a transparent window over a blurred copy of the app's main
 * background, and logs analytics events when it is created and when it is dismissed. onCreate
 * wires the action button and the cancel text to ExitDialogClickListener with codes 0 and 1, and
 * registers DialogCancelListener with code 0 so that listener casts back to this class. The
 * listeners read the public activity field for the language preference and, on the cancel-text
 * path, to finish the app's task.
 */
package ads.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import jp.wasabeef.glide.transformations.BlurTransformation;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.MultiTransformation;

import social.media.content.creator.R;

public final class ExitAppDialog extends Dialog {

    /**
     * Supplies the preference file, named after the package, that holds the "lang" value for every
     * event. ExitDialogClickListener also calls finishAffinity on it.
     */
    public final Activity activity;
    /**
     * Used only to set the layout's minimum width to this value minus 120.
     */
    public final int screenWidth;

    public ExitAppDialog(Context context, Activity activity, int screenWidth) {
        super(context);
        this.activity = activity;
        this.screenWidth = screenWidth;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean isCancelable) {
        super.setCanceledOnTouchOutside(isCancelable);
    }

    /**
     * Logs "adsRemovalDismissed" before the real dismiss. Both button listeners call dismiss, so
     * each click logs its own event and then this one. Android's Dialog.cancel also ends in
     * dismiss, so a cancel logs both the cancelled and the dismissed events.
     */
    @Override
    public void dismiss() {
        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
            Bundle bundle = new Bundle();
            SharedPreferences sharedPref = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
            bundle.putString("language", sharedPref.getString("lang", "en"));
            firebaseAnalytics.logEvent("adsRemovalDismissed", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            // Clears the default window background so only the layout's own drawing is visible. A
            // failure is printed and creation continues.
            getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        try {
            getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Must run before any findViewById call below, otherwise those lookups return null.
        setContentView(R.layout.sparkle_exit_app_dialog);
        try {
            RelativeLayout mainLayout = findViewById(R.id.mainLayoutDialog);
            // For example, a screenWidth of 1080 gives a minimum width of 960. A missing layout
            // only prints the exception.
            mainLayout.setMinimumWidth(screenWidth - 120);
        } catch (Exception e){
            e.printStackTrace();
        }
        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
            Bundle eventBundle = new Bundle();
            SharedPreferences sharedPref = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
            eventBundle.putString("language", sharedPref.getString("lang", "en"));
            firebaseAnalytics.logEvent("adsRemovalDialogShown", eventBundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final ImageView blurImageView = findViewById(R.id.dialogBlurImageView);
        // blurred background image
        Glide.with(getContext())
                .asDrawable()
                .load(R.drawable.sparkle_main_bg)
                .transition(DrawableTransitionOptions.withCrossFade())
                .centerCrop()
                .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new BlurTransformation(35, 3))))
                .into(blurImageView);

        TextView cancelTextView = findViewById(R.id.tvCancel);
        // Code 0 matches the listener's ACTION_BUY_ADS case; the cancel text's 1 falls to the
        // default case.
        findViewById(R.id.buttonAction).setOnClickListener(new ExitDialogClickListener(this,0));
        cancelTextView.setOnClickListener(new ExitDialogClickListener(this,1));
        this.setOnCancelListener(new DialogCancelListener(this,0));
    }
}
