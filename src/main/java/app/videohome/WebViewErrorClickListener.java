/*
 * Handles the two buttons of AssistantWebViewClient's no-connection dialog. Action 0 backs out
 * through the activity. Any other action retries by reloading the client's url, which is the last
 * navigation it intercepted. The connectivity check on retry is skipped when the client allows
 * offline use, and a failed check reopens the dialog.
 */
package app.videohome;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;

import app.config.AppConfig;

import social.media.content.creator.R;

public final class WebViewErrorClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 means cancel and every other value means retry. The client passes 1 for retry.
     */
    public final int action;
    public final AssistantWebViewClient owner;

    public WebViewErrorClickListener(AssistantWebViewClient owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        AssistantWebViewClient webViewClient = this.owner;
        switch (this.action) {
            case 0:
                try {
                    ((Activity) webViewClient.context).onBackPressed();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                Context context = webViewClient.context;
                WebView webView = webViewClient.webView;

                try {
                    // Still offline without permission: a new dialog is shown for each press until
                    // the connection returns or the user cancels.
                    if (!AppConfig.isNetworkConnected(context) && !webViewClient.offlineAllowed) {
                        webViewClient.buildNoInternetDialog(context.getString(R.string.no_internet)).show();
                        return;
                    }
                    webViewClient.progressWheel.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.VISIBLE);
                    // Reloads the client's current url, which may be a link the client intercepted
                    // rather than the page the fragment first opened.
                    webView.loadUrl(webViewClient.url);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
