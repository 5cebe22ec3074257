package app.videohome;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import app.config.AppConfig;

import com.rentavik.linkedincomment.player.CMainActivity;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.net.URLDecoder;
import java.util.Locale;

import org.json.JSONObject;

import social.media.content.creator.R;

/**
 * Routes navigation: app URLs carrying special paths are handled natively, other app URLs are
 * opened through the activity, and the rest load in the web view unless offline.
 */
public final class AssistantWebViewClient extends WebViewClient {
    public final Context context;
    public final boolean offlineAllowed;
    public final ProgressWheel progressWheel;
    public String url;
    public final WebView webView;

    public AssistantWebViewClient(FragmentActivity fragmentActivity, String str, WebView webView, ProgressWheel progressWheel, boolean z) {
        this.context = fragmentActivity;
        this.url = str;
        this.webView = webView;
        this.progressWheel = progressWheel;
        this.offlineAllowed = z;
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        Log.d("webviewassistant", "the url " + str);
        // Stored before any checks so a later retry targets this address even when the load is
        // blocked offline.
        this.url = str;
        Context context = this.context;
        try {
            // Only app URLs outside the media host with "/checkVideoFav/" take the JSON branch;
            // every other URL goes through the checks below.
            if (str == null || !isAppUrl(str) || str.contains("media.recipehub.example")
                    || !str.contains("/checkVideoFav/")) {
                if (str != null && isAppUrl(str)
                        && !str.contains("media.recipehub.example") && !str.contains("/openurl/")
                        && (str.contains("/activatesearch") || str.contains("/activateVoiceSearch"))) {
                    if (str.contains("/activateVoiceSearch")) {
                        try {
                            ((CMainActivity) context).getClass();
                        } catch (Exception e3) {
                            e3.printStackTrace();
                        }
                        // Voice search is consumed without loading anything in the web view.
                        return true;
                    }
                    Log.d("webviewassistant", "the here");
                    ((CMainActivity) context).getClass();
                    CMainActivity cMainActivity = (CMainActivity) context;
                    // INVISIBLE (4) keeps the toolbar's space in the layout.
                    cMainActivity.toolbar.setVisibility(4);
                    return true;
                }
                // Remaining app URLs, except media-host and "/openurl/" ones, are passed to the
                // activity and never load here.
                if (str != null && isAppUrl(str)
                        && !str.contains("media.recipehub.example") && !str.contains("/openurl/") && context != null) {
                    ((CMainActivity) context).handleDeeplink(str, "", ((CMainActivity) context).getSupportFragmentManager(), false);
                    return true;
                }
            } else {
                JSONObject jSONObject;
                try {
                    // The text after the first "checkVideoFav/" is URL-decoded and parsed as JSON;
                    // a bad or missing payload still consumes the navigation.
                    jSONObject = new JSONObject(URLDecoder.decode(str.split("checkVideoFav/")[1], "UTF-8"));
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return true;
                }
                try {
                    // The "lessonTitle" key only acts as a marker; the stored values come from
                    // "id" and "title".
                    if (jSONObject.has("lessonTitle")) {
                        context.getSharedPreferences(context.getPackageName(), 0).edit().putString("currentVideoId", jSONObject.getString("id")).apply();
                        context.getSharedPreferences(context.getPackageName(), 0).edit().putString("currentVideoTitle", jSONObject.getString("title")).apply();
                    }
                } catch (Exception e5) {
                    e5.printStackTrace();
                }
                try {
                    jSONObject.getString("title");
                    Log.d("checkFavs", "code : " + jSONObject.getString("id"));
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return true;
                }
            }
        } catch (Exception e4) {
            e4.printStackTrace();
        }
        // Reached for URLs not consumed above; offline, the load is cancelled and the view hidden
        // until retry.
        if (!AppConfig.isNetworkConnected(context) && !this.offlineAllowed) {
            this.progressWheel.setVisibility(4);
            buildNoInternetDialog(context.getString(R.string.no_internet)).show();
            this.webView.setVisibility(4);
            return true;
        }
        return super.shouldOverrideUrlLoading(webView, str);
    }

    private static boolean isAppUrl(String str) {
        Uri uri = Uri.parse(str);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (scheme == null || host == null) {
            return false;
        }
        // Locale.ROOT keeps the case folding independent of the device language.
        scheme = scheme.toLowerCase(Locale.ROOT);
        host = host.toLowerCase(Locale.ROOT);
        if (scheme.equals("cookbook")) {
            return host.equals("app");
        }
        if (!scheme.equals("http") && !scheme.equals("https")) {
            return false;
        }
        return host.equals("recipehub.example") || host.endsWith(".recipehub.example");
    }

    public final AlertDialog buildNoInternetDialog(String str) {
        Context context = this.context;
        return new AlertDialog.Builder(context).setCancelable(false).setTitle(context.getString(R.string.no_connection)).setMessage(str).setPositiveButton(context.getString(R.string.retry), new WebViewErrorClickListener(this, 1)).setNegativeButton(context.getString(R.string.cancel), new WebViewErrorClickListener(this, 0)).create();
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        try {
            this.progressWheel.setVisibility(4);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
    }
}
