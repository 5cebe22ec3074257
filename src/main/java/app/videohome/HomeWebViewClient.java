/*
 * Turns taps on links.example URLs in the home and onboarding pages into app actions: sharing the
 * app, opening a video category in CMainActivity's player, opening premium onboarding, privacy or
 * terms screens, or skipping to SplashScreen. shouldOverrideUrlLoading first holds back
 * network-bound URLs while offline, then matches the URL by substring in a fixed order and logs a
 * Firebase event tagged with the stored languageset (default en) for each matched link. Skip
 * handling writes premiumapp and appOpened into the supplied preferences. Every path returns true,
 * so the WebView never follows a URL on its own.
 */
package app.videohome;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import app.config.AppConfig;

import com.rentavik.linkedincomment.onboarding_activity.OnBoardingMainActivity;
import com.rentavik.linkedincomment.onboarding_activity.PrivacyAndTerms;
import com.rentavik.linkedincomment.onboarding_activity.SplashScreen;
import com.rentavik.linkedincomment.player.CMainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.android.material.snackbar.Snackbar;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HomeWebViewClient extends WebViewClient {
    /**
     * Host activity, finished after the skip actions; context is used for launches and
     * preferences.
     */
    public final Activity activity;
    /**
     * Fixed app name put into the player URL and saved as currentAppName when a video category
     * opens.
     */
    public final String appName;
    public final Context context;
    public final SharedPreferences prefs;
    /**
     * Config whose buildQueryString output is appended to the player URL.
     */
    public final AppConfig sessionParams;

    public HomeWebViewClient(FragmentActivity hostContext, FragmentActivity hostActivity, SharedPreferences sharedPreferences, AppConfig sessionParams) {

        this.context = hostContext;
        this.activity = hostActivity;
        this.prefs = sharedPreferences;
        this.sessionParams = sessionParams;
        this.appName = "com.example.mealapp";
    }

    /**
     * Reports connectivity from the active network; if the system query throws it returns true, so
     * navigation is allowed rather than blocked.
     */
    public final boolean isNetworkAvailable() {
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isConnected();
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        try {
            // Logging only; a malformed percent escape makes decode throw, which logs the error
            // message and carries on.
            Log.d("itcamehere", "Clicked url : " + URLDecoder.decode(url, StandardCharsets.UTF_8.name()));
        } catch (Exception e) {
            Log.d("itcamehere", "Clicked error : " + e.getMessage());
            e.printStackTrace();
        }
        try {
            // The offline check applies only to URLs containing neither links.example nor the
            // bundled asset path; such a URL while offline shows a snackbar and is consumed
            // without loading.
            if (!url.contains("http://links.example/")) {
                if (!url.contains("file:///android_asset/")) {
                    if (!isNetworkAvailable()) {
                        try {
                            Snackbar.make(webView, "Please check your interner connection!", Snackbar.LENGTH_SHORT).show();
                            return true;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return true;
                        }
                    }
                }
            }
            // Branches test substrings with contains, so order matters: premiumlearn must be
            // tested before premium, because a premiumlearn URL also contains premium.
            if (url.contains("http://links.example/sharetheapp")) {
                try {
                    // In branches that log before acting, analytics sits in its own try so a
                    // failure there does not stop the action that follows.
                    Bundle bundle = new Bundle();
                    bundle.putString("language", context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("languageset", "en"));
                    FirebaseAnalytics.getInstance(context).logEvent("shareappfromcommunity", bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Shares a Play Store link built from the host activity's package name through
                    // a chooser; the analytics event above is logged even if sharing fails.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Enjoy this awesome app");
                    intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                    context.startActivity(Intent.createChooser(intent, "Enjoy this awesome app"));
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return true;
                }
            } else if (url.contains("http://links.example/videoCategory")) {
                Bundle bundle = new Bundle();
                try {
                    bundle.putString("language", context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("languageset", "en"));
                    FirebaseAnalytics.getInstance(context).logEvent("categoryOpen", bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    String[] split = url.split("videoCategory/");
                    if (split.length > 1) {
                        Log.d("itcamehere", "item: " + URLDecoder.decode(split[1], StandardCharsets.UTF_8.name()));
                        String playerUrl = "http://recipehub.example/openurl2/file:///android_asset/player/playUnified.html?lurl="
                                + URLDecoder.decode(split[1], StandardCharsets.UTF_8.name()) + this.sessionParams.buildQueryString()
                                + "&rstream&videos&backstack=true&appname=" + appName + "&fromVideoPlan";
                        // The app name goes into the preferences named prefs.xml, not the
                        // package-named ones used elsewhere in this class.
                        context.getSharedPreferences("prefs.xml", Context.MODE_PRIVATE).edit().putString("currentAppName", appName).apply();
                        Log.d("newhomeopen", "url: " + playerUrl);
                        // CMainActivity receives the player URL as deeplinkURL, with
                        // secondmainactivity and cVideoPlayer set to true.
                        Intent intent = new Intent(context, CMainActivity.class);
                        intent.putExtra("deeplinkURL", playerUrl);
                        intent.putExtra("secondmainactivity", true);
                        intent.putExtra("cVideoPlayer", true);
                        context.startActivity(intent);
                    }
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return true;
                }
            } else if (url.contains("http://links.example/learnVideos")) {
                // Decoding throws on a malformed escape, which sends control to the outer catch
                // before the event is logged; otherwise this branch only logs
                // openVideofromcommunity and opens no screen.
                URLDecoder.decode(url, StandardCharsets.UTF_8.name()).split("links.example/learnVideos/");
                Bundle bundle = new Bundle();
                try {
                    bundle.putString("language", context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("languageset", "en"));
                    FirebaseAnalytics.getInstance(context).logEvent("openVideofromcommunity", bundle);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return true;
                }
            } else if (url.contains("http://links.example/premiumlearn")) {
                Bundle bundle = new Bundle();
                try {
                    bundle.putString("language", context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("languageset", "en"));
                    FirebaseAnalytics.getInstance(context).logEvent("premiumfromcommunity", bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Opens OnBoardingMainActivity with fromCardView set; the premium branch below
                    // does the same but logs a different event.
                    Intent intent = new Intent(context, OnBoardingMainActivity.class);
                    intent.putExtra("fromCardView", "fromCardView");
                    context.startActivity(intent);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return true;
                }
            } else if (url.contains("http://links.example/premium")) {
                // Reached only for premium URLs that are not premiumlearn; logs premiumfromHome.
                Bundle bundle = new Bundle();
                try {
                    bundle.putString("language", context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("languageset", "en"));
                    FirebaseAnalytics.getInstance(context).logEvent("premiumfromHome", bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    Intent intent = new Intent(context, OnBoardingMainActivity.class);
                    intent.putExtra("fromCardView", "fromCardView");
                    context.startActivity(intent);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return true;
                }
            } else if (url.contains("http://links.example/categoryFromSearch")) {
                Bundle bundle = new Bundle();
                try {
                    bundle.putString("language", context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("languageset", "en"));
                    FirebaseAnalytics.getInstance(context).logEvent("categoryFromSearch", bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Expects a URL-encoded JSON array after categoryFromSearch/, e.g.
                    // [{"name":"x","img":"y"}]; name and img are read but not stored, and a
                    // missing segment or invalid JSON is caught with the URL still consumed.
                    JSONArray categories = new JSONArray(URLDecoder.decode(url.split("categoryFromSearch/")[1], "UTF-8"));
                    for (int i = 0; i < categories.length(); i++) {
                        JSONObject category = categories.getJSONObject(i);
                        try {
                            category.getString("name");
                            try {
                                category.getString("img");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return true;
                }
            } else if (url.contains("http://links.example/privacy")) {
                try {
                    // The screen is started before the event is logged; if starting fails the
                    // method returns and no event is sent.
                    Intent intent = new Intent(context, PrivacyAndTerms.class);
                    intent.putExtra("privacy", "privacy");
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    return true;
                }
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("language", context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("languageset", "en"));
                    FirebaseAnalytics.getInstance(context).logEvent("onboardingPrivacyClicked", bundle);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return true;
                }
            } else if (url.contains("http://links.example/terms")) {
                try {
                    // Same as privacy but with the termsofuse extra and event.
                    Intent intent = new Intent(context, PrivacyAndTerms.class);
                    intent.putExtra("termsofuse", "termsofuse");
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    return true;
                }
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("language", context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("languageset", "en"));
                    FirebaseAnalytics.getInstance(context).logEvent("onboardingTermsClicked", bundle);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return true;
                }
            } else if (url.contains("http://links.example/skip")) {
                try {
                    SharedPreferences sharedPreferences = prefs;
                    // premiumapp becomes true if any of purchased, monthlySubscribed or
                    // sixMonthSubscribed is true; e.g. purchased false and monthlySubscribed true
                    // give true, all three false give false.
                    sharedPreferences.edit().putBoolean("premiumapp", (sharedPreferences.getBoolean("purchased", false) || prefs.getBoolean("monthlySubscribed", false) || prefs.getBoolean("sixMonthSubscribed", false)) ? true : false).apply();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    Log.d("itcamehere", "skip " + URLDecoder.decode(url, StandardCharsets.UTF_8.name()));
                    // appOpened is saved before SplashScreen starts with NEW_TASK and CLEAR_TOP,
                    // and the host activity finishes so it leaves the back stack.
                    prefs.edit().putBoolean("appOpened", true).apply();
                    Intent intent = new Intent(context, SplashScreen.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                    activity.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("language", context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("languageset", "en"));
                    FirebaseAnalytics.getInstance(context).logEvent("onboardingSkipClicked", bundle);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return true;
                }
            } else if (!url.contains("skip")) {
                webView.loadUrl(url);
                return true;
            } else {
                // A URL containing skip anywhere but not matching links.example/skip gets the same
                // skip handling; here the launch steps are not individually guarded, so a failure
                // jumps to the outer catch and skips the analytics event.
                try {
                    SharedPreferences sharedPreferences2 = prefs;
                    sharedPreferences2.edit().putBoolean("premiumapp", sharedPreferences2.getBoolean("purchased", false) || prefs.getBoolean("monthlySubscribed", false) || prefs.getBoolean("sixMonthSubscribed", false)).apply();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                prefs.edit().putBoolean("appOpened", true).apply();
                Intent intent = new Intent(context, SplashScreen.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                activity.finish();
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("language", context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("languageset", "en"));
                    FirebaseAnalytics.getInstance(context).logEvent("onboardingSkipClicked", bundle);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return true;
                }
            }
        } catch (Exception e) {
            // Any failure escaping the branches still consumes the URL.
            e.printStackTrace();
            return true;
        }
    }
}
