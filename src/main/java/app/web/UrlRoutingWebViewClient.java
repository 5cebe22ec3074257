/*
 * Handles each link the WebView tries to follow, and on every path shouldOverrideUrlLoading
 * returns true, so the WebView loads none of them itself. Links other than app.example and bundled
 * assets first pass a connectivity check. The fridgegoback route logs an analytics event and goes
 * back in the activity; the workoutCategory route logs an event and opens RecipeWebActivity on a
 * bundled recipe page whose code comes from the url. Any other url is swallowed.
 */
package app.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.rentavik.linkedincomment.recipe.RecipeWebActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.android.material.snackbar.Snackbar;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public final class UrlRoutingWebViewClient extends WebViewClient {

    public final Context context;
    public final Activity activity;

    public UrlRoutingWebViewClient(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(final WebView webView, final String url) {
        try {
            // Decoded only for logging; a bad escape lands in the catch and routing below still
            // uses the raw url.
            String data = URLDecoder.decode(url, StandardCharsets.UTF_8.name());
            Log.d("itcamehere", "Clicked url : " + data);
        } catch (Exception exception) {
            Log.d("itcamehere", "Clicked error : " + exception.getMessage());
            exception.printStackTrace();
        }
        // Plain substring tests, so these markers match anywhere in the url, query string
        // included.
        if (url.contains("http://app.example/") || url.contains("file:///android_asset/")) {
            // in-app links and bundled pages skip the connectivity check
        } else {
            boolean internetOkay = true;
            try {
                ConnectivityManager connectionManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // No active network, or one that is not connected, marks the device offline.
                if (connectionManager.getActiveNetworkInfo() == null || !connectionManager.getActiveNetworkInfo().isConnected()) {
                    internetOkay = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // If the connectivity lookup itself throws, the link is treated as online rather
                // than blocked.
                internetOkay = true;
            }
            // An offline link is consumed whether or not the Snackbar could be shown.
            if (!internetOkay) {
                try {
                    Snackbar.make(webView, "Please check your interner connection!", Snackbar.LENGTH_SHORT).show();
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return true;
                }
            }
        }
        // fridgegoback is tested before workoutCategory, both by substring only.
        if (url.contains("http://app.example/fridgegoback")) {
            try {
                Bundle content = new Bundle();
                // Language falls back to "en" when unset; analytics errors are caught so
                // navigation still goes ahead.
                content.putString("language", context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("languageset", "en"));
                FirebaseAnalytics.getInstance(context).logEvent("premiumfromcommunity", content);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Goes back in the hosting activity instead of loading the url.
                activity.onBackPressed();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return true;
            }
        } else if (url.contains("http://app.example/workoutCategory")) {
            try {
                Bundle content = new Bundle();
                content.putString("language", context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("languageset", "en"));
                FirebaseAnalytics.getInstance(context).logEvent("workoutCategoryOpen", content);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Example: ".../workoutCategory/abc%20d" gives split[1] "abc%20d", decoded to "abc d";
            // a url ending in the marker, or lacking the slash, gives one piece and shows the
            // toast.
            String[] split = url.split("workoutCategory/");
            try {
                if (split.length <= 1) {
                    Toast.makeText(context, "Try again later", Toast.LENGTH_SHORT).show();
                    return true;
                }
                Log.d("itcamehere", "item: " + URLDecoder.decode(split[1], StandardCharsets.UTF_8.name()));
                // The marker is looked for after decoding, so an encoded "%26superCategory"
                // matches too.
                if (URLDecoder.decode(split[1], StandardCharsets.UTF_8.name()).contains("&superCategory")) {
                    // Example: decoded "abc&superCategory=xyz" splits into "abc" and "xyz"; only
                    // "abc" is passed on and the superCategory value is dropped.
                    String[] superCategorySplit = URLDecoder.decode(split[1], StandardCharsets.UTF_8.name()).split("&superCategory=");
                    if (superCategorySplit[0] != null) {
                        Log.d("itcamehere", "superCategory: " + superCategorySplit[0]);
                        try {
                            // The piece was decoded once above, like the code without a
                            // superCategory.
                            String nextPage = "file:///android_asset/recipe/recipeDetail.html?code=" + superCategorySplit[0] + "&datanew=1";
                            Intent intent = new Intent(context, RecipeWebActivity.class);
                            intent.putExtra("RecipeWebUrl", nextPage);
                            context.startActivity(intent);
                            return true;
                        } catch (Exception e) {
                            Toast.makeText(context, "Try again later", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                            return true;
                        }
                    }
                    Toast.makeText(context, "Try again later", Toast.LENGTH_SHORT).show();
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return true;
            }
            try {
                // Without a superCategory the whole decoded piece becomes the code parameter, put
                // into the asset URL as is.
                String nextPage = "file:///android_asset/recipe/recipeDetail.html?code=" + URLDecoder.decode(split[1], StandardCharsets.UTF_8.name()) + "&datanew=1";
                Intent intent = new Intent(context, RecipeWebActivity.class);
                intent.putExtra("RecipeWebUrl", nextPage);
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                try {
                    Toast.makeText(context, "Try again later", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                } catch (Exception toastError) {
                    toastError.printStackTrace();
                }
                return true;
            }
        } else {
            // Any other url is consumed without loading, so the WebView stays on the current page.
            return true;
        }
    }
}
