/*
 * Presents an offer dialog whose background is a blurred strip cut from a bitmap the caller
 * supplies, with a subheading the caller supplies. Window setup, minimum width and analytics
 * logging follow the same steps as ExitAppDialog. The crop rectangle and blur radius depend on
 * isWide. The buttons use PremiumDialogClickListener with codes 0 and 1, and cancel uses
 * DialogCancelListener with code 1, which casts back to this class.
 */
package ads.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import jp.wasabeef.glide.transformations.BlurTransformation;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.MultiTransformation;

import social.media.content.creator.R;

public final class PremiumDialog extends Dialog {

    public final Activity activity;
    public final int screenWidth;
    /**
     * Read in onCreate outside any try block, so it must be non-null and large enough to crop.
     * Otherwise creating the dialog throws.
     */
    public final Bitmap bannerImage;
    public final String subheading;
    /**
     * The false initializer is always overwritten by the constructor argument.
     */
    public boolean isWide = false;

    public PremiumDialog(Context context, Activity activity, int screenWidth, Bitmap bannerImage, String subheading, boolean isWide) {
        super(context);
        this.activity = activity;
        this.screenWidth = screenWidth;
        this.bannerImage = bannerImage;
        this.subheading = subheading;
        this.isWide = isWide;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean isCancelable) {
        super.setCanceledOnTouchOutside(isCancelable);
    }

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
        setContentView(R.layout.sparkle_premium_dialog);
        try {
            CardView clickItemCardOffer = findViewById(R.id.clickItemCardOffer);
            LinearLayout mainLayout = findViewById(R.id.mainLayoutDialog);
            // Same sizing as the exit dialog: a screenWidth of 1080 gives a minimum width of 960.
            mainLayout.setMinimumWidth(screenWidth - 120);
        } catch (Exception e) {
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
        Bitmap blurCropped;
        int blurRadius;
        // Wide crop keeps rows from 24% to 85% of the height and trims 10% from each side. For a
        // 1000x500 banner: top 120, bottom 425, horizontal 100, giving an 800x305 region at
        // (100,120) that is blurred with radius 13.
        if (isWide) {
            double topDp = 0.24;
            double bottomDp = 0.85;
            double horizontalDp = 0.1;
            int top = (int) (bannerImage.getHeight() * topDp);
            int bottom = (int) (bannerImage.getHeight() * bottomDp);
            int horizontal = (int) (bannerImage.getWidth() * horizontalDp);
            // createBitmap rejects a zero width or height. A banner only 1 pixel tall gives top 0
            // and bottom 0, so the call throws, and nothing here catches it.
            blurCropped = Bitmap.createBitmap(bannerImage, horizontal, top, (bannerImage.getWidth() - horizontal - horizontal), (bottom - top));
            blurRadius = 13;
        } else {
            double topDp = 0.4;
            double bottomDp = 0.7;
            int top = (int) (bannerImage.getHeight() * topDp);
            int bottom = (int) (bannerImage.getHeight() * bottomDp);
            blurCropped = Bitmap.createBitmap(bannerImage, 0, top, bannerImage.getWidth(), (bottom - top));
            blurRadius = 25;
        }
        // The raw RequestBuilder type forces the cast before the chain continues with
        // bitmapTransform. The strip is blurred with sampling 3 and center-cropped into the image
        // view.
        RequestBuilder glideBuilder = Glide
                .with(getContext())
                .asDrawable()
                .load(blurCropped);
        // A bitmap model is not cached on disk, as RequestBuilder.load(Bitmap) itself sets.
        DiskCacheStrategy defaultOption = DiskCacheStrategy.NONE;
        ((RequestBuilder) glideBuilder
                .apply(new RequestOptions().diskCacheStrategy(defaultOption))
                .transition(DrawableTransitionOptions.withCrossFade())
                .centerCrop())
                .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new BlurTransformation(blurRadius, 3))))
                .into(blurImageView);

        TextView cancelTextView = findViewById(R.id.tvCancel);
        TextView subHeadingText = findViewById(R.id.subHeadingText);
        // Shows the caller's text as given.
        subHeadingText.setText(subheading);
        findViewById(R.id.buttonAction).setOnClickListener(new PremiumDialogClickListener(this,0));
        cancelTextView.setOnClickListener(new PremiumDialogClickListener(this,1));
        this.setOnCancelListener(new DialogCancelListener(this, 1));
    }
}
