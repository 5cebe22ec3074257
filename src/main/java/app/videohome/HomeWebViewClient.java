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
    public final Activity activity;
    public final String appName;
    public final Context context;
    public final SharedPreferences prefs;
    public final AppConfig sessionParams;

    public HomeWebViewClient(FragmentActivity hostContext, FragmentActivity hostActivity, SharedPreferences sharedPreferences, AppConfig sessionParams) {

        this.context = hostContext;
        this.activity = hostActivity;
        this.prefs = sharedPreferences;
        this.sessionParams = sessionParams;
        this.appName = "com.example.mealapp";
    }

    /**
     * Reports true when the connectivity lookup throws, so a failed check never blocks navigation.
     */
    public final boolean isNetworkAvailable() {
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isConnected();
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String rawUrl) {
        String url = rawUrl;
        String currentAppName = this.appName;
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("Clicked url : ");
            // Decoding can throw on malformed percent escapes; the failure is only logged and
            // routing continues.
            sb.append(URLDecoder.decode(url, StandardCharsets.UTF_8.name()));
            Log.d("itcamehere", sb.toString());
        } catch (Exception e) {
            Log.d("itcamehere", "Clicked error : " + e.getMessage());
            e.printStackTrace();
        }
        try {
            // The offline notice is shown only for URLs outside the app's link scheme and bundled
            // assets; those two still route while offline.
            if (!url.contains("http://links.example/")) {
                if (!url.contains("file:///android_asset/")) {
                    if (!isNetworkAvailable()) {
                        try {
                            Snackbar.make(webView, "Please check your interner connection!", Snackbar.LENGTH_SHORT).show();
                            return true;
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            return true;
                        }
                    }
                }
            }
            // Branch order matters because matching is by substring: "premiumlearn" must be tested
            // before "premium", which it contains.
            if (url.contains("http://links.example/sharetheapp")) {
                Activity shareActivity = activity;
                try {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("language", context.getSharedPreferences(context.getPackageName(), 0).getString("languageset", "en"));
                    FirebaseAnalytics.getInstance(context).logEvent("shareappfromcommunity", bundle2);
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", "Enjoy this awesome app");
                    intent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=" + shareActivity.getPackageName());
                    context.startActivity(Intent.createChooser(intent, "Enjoy this awesome app"));
                    return true;
                } catch (Exception e4) {
                    e4.printStackTrace();
                    return true;
                }
            } else if (url.contains("http://links.example/videoCategory")) {
                Bundle bundle3 = new Bundle();
                try {
                    bundle3.putString("language", context.getSharedPreferences(context.getPackageName(), 0).getString("languageset", "en"));
                    FirebaseAnalytics.getInstance(context).logEvent("categoryOpen", bundle3);
                } catch (Exception e5) {
                    e5.printStackTrace();
                }
                try {
                    // Text after "videoCategory/" is decoded and passed as the player's lurl; with
                    // no such text nothing is opened.
                    String[] split = url.split("videoCategory/");
                    if (split.length > 1) {
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append("item: ");
                        sb2.append(URLDecoder.decode(split[1], StandardCharsets.UTF_8.name()));
                        Log.d("itcamehere", sb2.toString());
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append("http://recipehub.example/openurl2/file:///android_asset/player/playUnified.html?lurl=");
                        sb3.append(URLDecoder.decode(split[1], StandardCharsets.UTF_8.name()));
                        String sb4 = sb3.toString();
                        // Example result: ...playUnified.html?lurl=X + query string +
                        // "&rstream&videos&backstack=true&appname=com.example.mealapp&fromVideoPlan".
                        String sb5 = sb4 + this.sessionParams.buildQueryString();
                        StringBuilder sb6 = new StringBuilder();
                        sb6.append(sb5);
                        sb6.append("&rstream&videos&backstack=true");
                        String sb7 = sb6.toString();
                        StringBuilder sb8 = new StringBuilder();
                        sb8.append(sb7);
                        sb8.append("&appname=");
                        sb8.append(currentAppName);
                        String sb9 = sb8.toString();
                        StringBuilder sb10 = new StringBuilder();
                        sb10.append(sb9);
                        sb10.append("&fromVideoPlan");
                        String sb11 = sb10.toString();
                        // The app name is saved to "prefs.xml" before the player activity starts.
                        context.getSharedPreferences("prefs.xml", 0).edit().putString("currentAppName", currentAppName).apply();
                        StringBuilder sb12 = new StringBuilder();
                        sb12.append("url: ");
                        sb12.append(sb11);
                        Log.d("newhomeopen", sb12.toString());
                        Intent intent2 = new Intent(context, CMainActivity.class);
                        intent2.putExtra("deeplinkURL", sb11);
                        intent2.putExtra("secondmainactivity", true);
                        intent2.putExtra("cVideoPlayer", true);
                        context.startActivity(intent2);
                    }
                    return true;
                } catch (Exception e6) {
                    e6.printStackTrace();
                    return true;
                }
            } else if (url.contains("http://links.example/learnVideos")) {
                // The split result is discarded; this branch only logs the analytics event.
                URLDecoder.decode(url, StandardCharsets.UTF_8.name()).split("links.example/learnVideos/");
                Bundle bundle4 = new Bundle();
                try {
                    bundle4.putString("language", context.getSharedPreferences(context.getPackageName(), 0).getString("languageset", "en"));
                    FirebaseAnalytics.getInstance(context).logEvent("openVideofromcommunity", bundle4);
                    return true;
                } catch (Exception e7) {
                    e7.printStackTrace();
                    return true;
                }
            } else if (url.contains("http://links.example/premiumlearn")) {
                Bundle bundle5 = new Bundle();
                try {
                    bundle5.putString("language", context.getSharedPreferences(context.getPackageName(), 0).getString("languageset", "en"));
                    FirebaseAnalytics.getInstance(context).logEvent("premiumfromcommunity", bundle5);
                } catch (Exception e8) {
                    e8.printStackTrace();
                }
                try {
                    Intent intent3 = new Intent(context, OnBoardingMainActivity.class);
                    intent3.putExtra("fromCardView", "fromCardView");
                    context.startActivity(intent3);
                    return true;
                } catch (Exception e9) {
                    e9.printStackTrace();
                    return true;
                }
            } else if (url.contains("http://links.example/premium")) {
                Bundle bundle6 = new Bundle();
                try {
                    bundle6.putString("language", context.getSharedPreferences(context.getPackageName(), 0).getString("languageset", "en"));
                    FirebaseAnalytics.getInstance(context).logEvent("premiumfromHome", bundle6);
                } catch (Exception e10) {
                    e10.printStackTrace();
                }
                try {
                    Intent intent4 = new Intent(context, OnBoardingMainActivity.class);
                    intent4.putExtra("fromCardView", "fromCardView");
                    context.startActivity(intent4);
                    return true;
                } catch (Exception e11) {
                    e11.printStackTrace();
                    return true;
                }
            } else if (url.contains("http://links.example/categoryFromSearch")) {
                Bundle bundle7 = new Bundle();
                try {
                    bundle7.putString("language", context.getSharedPreferences(context.getPackageName(), 0).getString("languageset", "en"));
                    FirebaseAnalytics.getInstance(context).logEvent("categoryFromSearch", bundle7);
                } catch (Exception e12) {
                    e12.printStackTrace();
                }
                try {
                    // A URL without text after "categoryFromSearch/" throws ArrayIndexOutOfBounds,
                    // caught below; each entry's "name" and "img" are read but not kept.
                    JSONArray jSONArray = new JSONArray(URLDecoder.decode(url.split("categoryFromSearch/")[1], "UTF-8"));
                    for (int i = 0; i < jSONArray.length(); i++) {
                        JSONObject jSONObject = jSONArray.getJSONObject(i);
                        try {
                            jSONObject.getString("name");
                            try {
                                jSONObject.getString("img");
                            } catch (JSONException e13) {
                                e13.printStackTrace();
                            }
                        } catch (Exception e14) {
                            e14.printStackTrace();
                        }
                    }
                    return true;
                } catch (Exception e15) {
                    e15.printStackTrace();
                    return true;
                }
            } else if (url.contains("http://links.example/privacy")) {
                // If the activity fails to start, the analytics event is not logged.
                try {
                    Intent intent5 = new Intent(context, PrivacyAndTerms.class);
                    intent5.putExtra("privacy", "privacy");
                    context.startActivity(intent5);
                } catch (Exception e16) {
                    e16.printStackTrace();
                    return true;
                }
                try {
                    Bundle bundle8 = new Bundle();
                    bundle8.putString("language", context.getSharedPreferences(context.getPackageName(), 0).getString("languageset", "en"));
                    FirebaseAnalytics.getInstance(context).logEvent("onboardingPrivacyClicked", bundle8);
                    return true;
                } catch (Exception e17) {
                    e17.printStackTrace();
                    return true;
                }
            } else if (url.contains("http://links.example/terms")) {
                try {
                    Intent intent6 = new Intent(context, PrivacyAndTerms.class);
                    intent6.putExtra("termsofuse", "termsofuse");
                    context.startActivity(intent6);
                } catch (Exception e18) {
                    e18.printStackTrace();
                    return true;
                }
                try {
                    Bundle bundle9 = new Bundle();
                    bundle9.putString("language", context.getSharedPreferences(context.getPackageName(), 0).getString("languageset", "en"));
                    FirebaseAnalytics.getInstance(context).logEvent("onboardingTermsClicked", bundle9);
                    return true;
                } catch (Exception e19) {
                    e19.printStackTrace();
                    return true;
                }
            } else if (url.contains("http://links.example/skip")) {
                try {
                    SharedPreferences sharedPreferences = prefs;
                    // "premiumapp" becomes true if any of purchased, monthly or six-month
                    // subscription flags is set.
                    sharedPreferences.edit().putBoolean("premiumapp", (sharedPreferences.getBoolean("purchased", false) || prefs.getBoolean("monthlySubscribed", false) || prefs.getBoolean("sixMonthSubscribed", false)) ? true : false).apply();
                } catch (Exception e20) {
                    e20.printStackTrace();
                }
                try {
                    Log.d("itcamehere", "skip " + URLDecoder.decode(url, StandardCharsets.UTF_8.name()));
                    prefs.edit().putBoolean("appOpened", true).apply();
                    Intent intent7 = new Intent(context, SplashScreen.class);
                    // Flags value is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK, so the
                    // splash screen starts a fresh task before this activity finishes.
                    intent7.addFlags(335544320);
                    context.startActivity(intent7);
                    activity.finish();
                } catch (Exception e21) {
                    e21.printStackTrace();
                }
                try {
                    Bundle bundle10 = new Bundle();
                    bundle10.putString("language", context.getSharedPreferences(context.getPackageName(), 0).getString("languageset", "en"));
                    FirebaseAnalytics.getInstance(context).logEvent("onboardingSkipClicked", bundle10);
                    return true;
                } catch (Exception e22) {
                    e22.printStackTrace();
                    return true;
                }
            } else if (!url.contains("skip")) {
                // Non-special URLs load in this same WebView.
                webView.loadUrl(url);
                return true;
            } else {
                try {
                    SharedPreferences sharedPreferences2 = prefs;
                    sharedPreferences2.edit().putBoolean("premiumapp", sharedPreferences2.getBoolean("purchased", false) || prefs.getBoolean("monthlySubscribed", false) || prefs.getBoolean("sixMonthSubscribed", false)).apply();
                } catch (Exception e23) {
                    e23.printStackTrace();
                }
                prefs.edit().putBoolean("appOpened", true).apply();
                Intent intent8 = new Intent(context, SplashScreen.class);
                intent8.addFlags(335544320);
                context.startActivity(intent8);
                activity.finish();
                try {
                    Bundle bundle11 = new Bundle();
                    bundle11.putString("language", context.getSharedPreferences(context.getPackageName(), 0).getString("languageset", "en"));
                    FirebaseAnalytics.getInstance(context).logEvent("onboardingSkipClicked", bundle11);
                    return true;
                } catch (Exception e24) {
                    e24.printStackTrace();
                    return true;
                }
            }
        } catch (Exception e25) {
            e25.printStackTrace();
            return true;
        }
    }
}
