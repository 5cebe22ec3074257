package app.config;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rentavik.linkedincomment.home.HomeActivity;
import com.rentavik.linkedincomment.onboarding_activity.OnBoardingMainActivity;
import com.rentavik.linkedincomment.onboarding_activity.PrivacyAndTerms;

import java.net.URLDecoder;

/**
 * Routes the links of the onboarding and premium pages (http://links.example/...): buy/<plan>
 * starts that plan's purchase, skip goes on to the home screen, privacy and terms open those
 * pages, voice starts voice input and savePrefs/<prefs> keeps the chosen preferences. Other URLs
 * load in place. The onboarding page counts as shown once it has loaded.
 */
public final class OnBoardingWebViewClient extends WebViewClient {
    public final Context context;
    public final OnBoardingMainActivity activity;
    public final SharedPreferences prefs;
    public final String deepLink;
    /**
     * Becomes true after a page whose URL carries an onboarding marker finishes loading, and is
     * never reset to false.
     */
    public boolean onboardingShown = false;

    public OnBoardingWebViewClient(Context context, OnBoardingMainActivity activity, SharedPreferences prefs, String deepLink) {
        this.context = context;
        this.activity = activity;
        this.prefs = prefs;
        this.deepLink = deepLink;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        if (url.contains("pageType=onboarding") || url.contains("onboardingcaseynew.html")) {
            onboardingShown = true;
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Returning false hands the URL back to the WebView to load.
        if (!url.startsWith("http://links.example/")) {
            return false;
        }
        try {
            // The checks run in order, so a URL that matches several segments takes the first
            // matching branch.
            if (url.contains("/buy/")) {
                String type = url.substring(url.indexOf("/buy/") + 5);
                String productId;
                if (type.equals("lifetime")) {
                    productId = prefs.getString("lifeTime_premiumId", "rstream_premium__iap_ios4");
                } else if (type.equals("monthly")) {
                    productId = prefs.getString("monthly_premiumId", "monthly_premium_ios4");
                } else if (type.equals("sixmonthIntro")) {
                    productId = prefs.getString("six_month_premiumId_intro", "6month_premium_introductory");
                } else {
                    productId = prefs.getString("six_month_premiumId", "6month_premium_ios4");
                }
                activity.purchaseManager.connect(context, productId, type);
            } else if (url.contains("/skip")) {
                // appOpened is set, and premiumapp becomes true if any of the three purchase flags
                // is true.
                prefs.edit().putBoolean("appOpened", true).putBoolean("premiumapp", prefs.getBoolean("purchased", false)
                        || prefs.getBoolean("monthlySubscribed", false) || prefs.getBoolean("sixMonthSubscribed", false)).apply();
                Intent intent = new Intent(context, HomeActivity.class);
                intent.putExtra("fromCardView", "showRemyPage");
                if (deepLink != null && !deepLink.isEmpty()) {
                    intent.putExtra("link", deepLink);
                }
                // Clearing the task leaves the home screen as the only activity, so back does not
                // return here.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
            } else if (url.contains("/privacy") || url.contains("/terms")) {
                Intent intent = new Intent(context, PrivacyAndTerms.class);
                // The extra's key and value are the same word, privacy or termsofuse.
                intent.putExtra(url.contains("/privacy") ? "privacy" : "termsofuse", url.contains("/privacy") ? "privacy" : "termsofuse");
                activity.startActivity(intent);
            } else if (url.contains("/voice")) {
                activity.startVoiceInput();
            } else if (url.contains("/savePrefs/")) {
                // Eleven characters skip /savePrefs/, and the rest is URL-decoded as UTF-8 before
                // it is stored under prefsPlan.
                prefs.edit().putString("prefsPlan", URLDecoder.decode(url.substring(url.indexOf("/savePrefs/") + 11), "UTF-8")).apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every link under the prefix reports as handled, even when its branch threw or matched
        // nothing.
        return true;
    }
}
