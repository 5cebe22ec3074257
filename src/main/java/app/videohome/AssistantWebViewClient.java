/*
 * Routes the navigations of an embedded web page to native handling and guards page loads against
 * a missing connection. shouldOverrideUrlLoading sorts URLs on the app's own hosts into three
 * groups. Favorite-check payloads are parsed and saved to shared preferences, search activation
 * hides the toolbar, and other links go to the activity's deeplink handler. Any URL that none of
 * these branches consumes is loaded by the WebView, unless the device is offline and offline use
 * is not allowed, in which case a retry dialog is shown. The url field holds the last navigation
 * seen, and the dialog's retry reloads it through WebViewErrorClickListener.
 */
package app.videohome;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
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

public final class AssistantWebViewClient extends WebViewClient {
    public final Context context;
    /**
     * When true, an offline navigation still proceeds to default loading, and retry skips the
     * connectivity check.
     */
    public final boolean offlineAllowed;
    public final ProgressWheel progressWheel;
    /**
     * Starts as the constructor's URL and is overwritten by every navigation passed to
     * shouldOverrideUrlLoading.
     */
    public String url;
    public final WebView webView;

    public AssistantWebViewClient(FragmentActivity fragmentActivity, String url, WebView webView, ProgressWheel progressWheel, boolean offlineAllowed) {
        // The toolbar and deeplink branches cast this to CMainActivity. With any other activity
        // the cast throws, the outer catch absorbs it, and the navigation falls through to the
        // connectivity check.
        this.context = fragmentActivity;
        this.url = url;
        this.webView = webView;
        this.progressWheel = progressWheel;
        this.offlineAllowed = offlineAllowed;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.d("webviewassistant", "the url " + url);
        this.url = url;
        try {
            // This is the negation of "an app URL, not on the media host, containing
            // /checkVideoFav/". Only such favorite-check URLs reach the else branch below.
            if (url == null || !isAppUrl(url) || url.contains("media.recipehub.example")
                    || !url.contains("/checkVideoFav/")) {
                // Search-activation links are consumed here. The voice variant is swallowed with
                // no action, and the plain variant hides the toolbar.
                if (url != null && isAppUrl(url)
                        && !url.contains("media.recipehub.example") && !url.contains("/openurl/")
                        && (url.contains("/activatesearch") || url.contains("/activateVoiceSearch"))) {
                    // Returning true stops the WebView from loading the link.
                    if (url.contains("/activateVoiceSearch")) {
                        return true;
                    }
                    Log.d("webviewassistant", "the here");
                    // INVISIBLE keeps the toolbar's space in the layout.
                    ((CMainActivity) context).toolbar.setVisibility(View.INVISIBLE);
                    return true;
                }
                // Every other app URL outside the media host and /openurl/ is handed to the
                // activity's deeplink handler. A null context skips this branch and lets the URL
                // load normally.
                if (url != null && isAppUrl(url)
                        && !url.contains("media.recipehub.example") && !url.contains("/openurl/") && context != null) {
                    ((CMainActivity) context).handleDeeplink(url, "", ((CMainActivity) context).getSupportFragmentManager(), false);
                    return true;
                }
            } else {
                JSONObject jSONObject;
                try {
                    // Takes the text after the first "checkVideoFav/", URL-decodes it as UTF-8 and
                    // parses it as JSON. A missing payload (index out of bounds) or invalid JSON
                    // is caught, and returning true drops the navigation.
                    jSONObject = new JSONObject(URLDecoder.decode(url.split("checkVideoFav/")[1], "UTF-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                    return true;
                }
                try {
                    // Only payloads with a lessonTitle key are stored. The two writes are applied
                    // separately, so if "title" is missing, the id is already saved when
                    // getString("title") throws.
                    if (jSONObject.has("lessonTitle")) {
                        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putString("currentVideoId", jSONObject.getString("id")).apply();
                        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putString("currentVideoTitle", jSONObject.getString("title")).apply();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Every path out of this block returns true, so favorite-check URLs never load in
                // the WebView.
                try {
                    jSONObject.getString("title");
                    Log.d("checkFavs", "code : " + jSONObject.getString("id"));
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached by non-app URLs, media-host URLs, /openurl/ links, and branches whose casts
        // failed. Offline without permission hides both the spinner and the page, shows the dialog
        // and cancels the load.
        if (!AppConfig.isNetworkConnected(context) && !this.offlineAllowed) {
            this.progressWheel.setVisibility(View.INVISIBLE);
            buildNoInternetDialog(context.getString(R.string.no_internet)).show();
            this.webView.setVisibility(View.INVISIBLE);
            return true;
        }
        // The default result lets the WebView load the URL itself.
        return super.shouldOverrideUrlLoading(view, url);
    }

    /**
     * Matching ignores case. The custom scheme counts only with host "app". http and https count
     * for the domain itself or any subdomain. The dot in the endsWith check rejects hosts that
     * merely end in the same letters.
     */
    private static boolean isAppUrl(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        // URIs without a host, such as mailto: links, are rejected here.
        if (scheme == null || host == null) {
            return false;
        }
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

    public final AlertDialog buildNoInternetDialog(String message) {
        // The dialog cannot be dismissed without a button. Retry passes action 1 and cancel passes
        // action 0 to WebViewErrorClickListener.
        return new AlertDialog.Builder(context).setCancelable(false).setTitle(context.getString(R.string.no_connection)).setMessage(message).setPositiveButton(context.getString(R.string.retry), new WebViewErrorClickListener(this, 1)).setNegativeButton(context.getString(R.string.cancel), new WebViewErrorClickListener(this, 0)).create();
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        try {
            // Callers make the spinner visible before loadUrl, and it is hidden here when each
            // page finishes.
            this.progressWheel.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The empty body does not call super and changes no views when a page starts.
     */
    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
    }
}
