/*
 * Builds the settings screen from one layout: it reads purchase state from the app's private
 * preferences, fills in the version label, logs a settingsLoaded analytics event, sets the Roboto
 * asset font on the labels, and hooks each card to a SettingsClickListener with an action code.
 * The preferences field is shared with those listeners, which write to it on the remove-ads tap,
 * so it has to be assigned before any listener runs, as it is here before the cards are wired. The
 * analytics, label and ripple steps each sit in their own catch-all try, so a failure in one does
 * not stop the rest.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.res.ResourcesCompat;

import java.util.Locale;

import social.media.content.creator.R;

public class SettingsFragment extends Fragment {

    public View rootView;
    /**
     * Opened in onCreateView; SettingsClickListener reads and writes it through this field.
     */
    public SharedPreferences preferences;
    /**
     * True when any of the purchased, monthlySubscribed or sixMonthSubscribed flags is set; in
     * this class it only decides whether the remove-ads card shows.
     */
    public boolean isPremium = false;


    public SettingsFragment() {
        // Registered before the fragment is created, as Fragment requires.
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SettingsResultCallback());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // With attachToRoot false the container only supplies layout params, and the fragment
        // framework adds the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_settings_new, container, false);


        // The file name is the package name, and the label block below opens the same file again
        // under another variable.
        preferences = getContext().getSharedPreferences(getContext().getPackageName(), Context.MODE_PRIVATE);
        isPremium = preferences.getBoolean("purchased", false);
        boolean subscribed = preferences.getBoolean("monthlySubscribed", false);
        boolean sixmonthsubscribed = preferences.getBoolean("sixMonthSubscribed", false);
        // Example: purchased false, monthlySubscribed true, sixMonthSubscribed false gives
        // isPremium true.
        isPremium = isPremium || subscribed || sixmonthsubscribed;


        Log.d("thelangis", "lanugage settings : " + Locale.getDefault().getLanguage());

        boolean notificationStatus = preferences.getBoolean("notification", true);
        boolean waterNotificationStatus = preferences.getBoolean("WaterNotification", true);


        // These ids have to exist in fragment_settings_new, since findViewById returns null
        // otherwise and the listener wiring below is not inside a try.
        View tellFriendCard = rootView.findViewById(R.id.tellFriendRelative);
        View privacyPolicyCard = rootView.findViewById(R.id.privacyPolicy);
        View termsOfUseCard = rootView.findViewById(R.id.TermsOfUse);
        View instagramCard = rootView.findViewById(R.id.InstagramRelative);
        View rateAppCard = rootView.findViewById(R.id.RateApp);
        View needHelpCard = rootView.findViewById(R.id.NeedHelpRelative);
        View moreAppsCard = rootView.findViewById(R.id.moreappsRelative);
        View fbShareCard = rootView.findViewById(R.id.fbShare);
        View removeAdsCard = rootView.findViewById(R.id.RemoveAds);
        CardView autoMayCard = rootView.findViewById(R.id.autoMay);
        View changePrefsCard = rootView.findViewById(R.id.changePrefs);
        CardView shoppingCard = rootView.findViewById(R.id.shoppinglist);
        View favsCard = rootView.findViewById(R.id.favs);

        View changelang = rootView.findViewById(R.id.changelanguage);


        View planCard = rootView.findViewById(R.id.myPlan);
        CardView registerCard = rootView.findViewById(R.id.cardlogin);



        try {
            CardView highquality = rootView.findViewById(R.id.highquality);
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {

            String version;

            // Flags 0 asks for the basic package info only; for versionName 2.3 the label reads
            // "Version 2.3".
            PackageInfo pInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
            version = pInfo.versionName;
            version = "Version " + version;
            TextView versionText = rootView.findViewById(R.id.version);
            versionText.setText(version);
            versionText.setTypeface(createRobotoTypeface(getContext()));


        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Analytics runs in its own catch-all try, so a failure there doesn't stop the screen from
        // being built.
        try {
            Bundle params = new Bundle();
            params.putString("language", Locale.getDefault().getLanguage());
            params.putString("app_id", getActivity().getPackageName());
            FirebaseAnalytics.getInstance(getActivity()).logEvent("settingsLoaded", params);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // All labels share one try, so an exception on any lookup or font load skips every label
        // after it and the Remove Ads title set at the end of the block.
        try {

            TextView privacyPolicy = rootView.findViewById(R.id.privacyPolicyText1);
            privacyPolicy.setTypeface(createRobotoTypeface(getContext()));
            TextView changeLang = rootView.findViewById(R.id.changelanguageText);
            changeLang.setTypeface(createRobotoTypeface(getContext()));
            TextView termsofuse = rootView.findViewById(R.id.TermsOfUseText1);
            termsofuse.setTypeface(createRobotoTypeface(getContext()));
            TextView tellfriends = rootView.findViewById(R.id.text1);
            tellfriends.setTypeface(createRobotoTypeface(getContext()));
            TextView fbshartText = rootView.findViewById(R.id.fbSharetext1);
            fbshartText.setTypeface(createRobotoTypeface(getContext()));
            TextView arrow = rootView.findViewById(R.id.textTag);
            arrow.setTypeface(createRobotoTypeface(getContext()));
            TextView changePrefs = rootView.findViewById(R.id.changePlanText);
            changePrefs.setTypeface(createRobotoTypeface(getContext()));
            TextView text5 = rootView.findViewById(R.id.text5);
            text5.setTypeface(createRobotoTypeface(getContext()));

            TextView text3 = rootView.findViewById(R.id.text3);
            text3.setTypeface(createRobotoTypeface(getContext()));

            TextView text4 = rootView.findViewById(R.id.text4);
            text4.setTypeface(createRobotoTypeface(getContext()));


            TextView removeads = rootView.findViewById(R.id.RemoveAdsText);
            removeads.setTypeface(createRobotoTypeface(getContext()));

            TextView autoMayubleTextText = rootView.findViewById(R.id.autoMayText);
            autoMayubleTextText.setTypeface(createRobotoTypeface(getContext()));

            TextView favtext = rootView.findViewById(R.id.favsText);
            favtext.setTypeface(createRobotoTypeface(getContext()));

            TextView shoppingText = rootView.findViewById(R.id.shoppinglistText);
            shoppingText.setTypeface(createRobotoTypeface(getContext()));

            TextView changePrefsText = rootView.findViewById(R.id.changePrefsText);
            changePrefsText.setTypeface(createRobotoTypeface(getContext()));
            TextView autoMayubleText = rootView.findViewById(R.id.autoMayarrow);
            autoMayubleText.setTypeface(createRobotoTypeface(getContext()));

            SharedPreferences pref = getContext().getSharedPreferences(getActivity().getPackageName(), Context.MODE_PRIVATE);
            // The stored 6month_trial string picks the title: missing or empty gives buyPremium,
            // any other value gives premium_title_new.
            String thiscoutnyPrce = pref.getString("6month_trial", "");

            if (thiscoutnyPrce.equals("")) {
                removeads.setText(getActivity().getResources().getString(R.string.buyPremium));

            } else {
                removeads.setText(getActivity().getResources().getString(R.string.premium_title_new));
            }


        } catch (Exception e) {
            e.printStackTrace();
        }


        // Premium users don't see the remove-ads card; it still gets its listener below.
        if (isPremium)
            removeAdsCard.setVisibility(View.GONE);

        removeAdsCard.setOnClickListener(new SettingsClickListener(this, 1));

        changePrefsCard.setOnClickListener(new SettingsClickListener(this, 2));
        // The plan card is hidden unconditionally, though it still gets action 3.
        planCard.setVisibility(View.GONE);
        planCard.setOnClickListener(new SettingsClickListener(this, 3));
        try {
            changelang.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The language row stays visible unless langOnlyEnglish is true; the listener is attached
        // either way.
        boolean onlyEnglish = preferences.getBoolean("langOnlyEnglish", false);
        if (onlyEnglish) {
            changelang.setVisibility(View.GONE);
        }
        // Codes 4 to 8 map to the language, privacy, terms, share and rate-app branches of
        // SettingsClickListener; 8 has no case of its own and runs its default.
        changelang.setOnClickListener(new SettingsClickListener(this, 4));
        privacyPolicyCard.setOnClickListener(new SettingsClickListener(this, 5));

        termsOfUseCard.setOnClickListener(new SettingsClickListener(this, 6));

        tellFriendCard.setOnClickListener(new SettingsClickListener(this, 7));
        rateAppCard.setOnClickListener(new SettingsClickListener(this, 8));


        moreAppsCard.setOnClickListener(new SettingsClickListener(this, 0));


        // Each card gets its own ripple Drawable from a separate getDrawable call rather than one
        // object shared by all, because a Drawable keeps only a single view callback.
        try {
            Log.d("rippleadding", "inside");


            Resources resources = getResources();
            Drawable selectedGrayRipple = ResourcesCompat.getDrawable(resources,R.drawable.ripple,null);


            privacyPolicyCard.setForeground(selectedGrayRipple);
            termsOfUseCard.setForeground(ResourcesCompat.getDrawable(getResources(),R.drawable.ripple,null));
            tellFriendCard.setForeground(ResourcesCompat.getDrawable(getResources(),R.drawable.ripple,null));
            instagramCard.setForeground(ResourcesCompat.getDrawable(getResources(),R.drawable.ripple,null));
            needHelpCard.setForeground(ResourcesCompat.getDrawable(getResources(),R.drawable.ripple,null));
            moreAppsCard.setForeground(ResourcesCompat.getDrawable(getResources(),R.drawable.ripple,null));
            rateAppCard.setForeground(ResourcesCompat.getDrawable(getResources(),R.drawable.ripple,null));
            fbShareCard.setForeground(ResourcesCompat.getDrawable(getResources(),R.drawable.ripple,null));
            removeAdsCard.setForeground(ResourcesCompat.getDrawable(getResources(),R.drawable.ripple,null));
            favsCard.setForeground(ResourcesCompat.getDrawable(getResources(),R.drawable.ripple,null));
        } catch (Exception e) {
            Log.d("rippleadding", "error");
            e.printStackTrace();
        }

        return rootView;

    }

    /**
     * Reads the font file from the app's assets on every call with no caching, so each label gets
     * its own Typeface; a missing asset makes createFromAsset throw a RuntimeException.
     */
    public static Typeface createRobotoTypeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "onboarding/Roboto-Regular.ttf");
    }

}
