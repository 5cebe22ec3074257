/*
 * Handles the two buttons of WebViewFragment's no-connection dialog. Action 0 backs out of the
 * screen through the activity's back handling. Any other action retries: it re-checks connectivity
 * and reopens the dialog if still offline. Otherwise it shows the spinner and web view and reloads
 * the fragment's url2.
 */
package app.videohome;

import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;

import app.config.AppConfig;

import social.media.content.creator.R;

public final class ErrorDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 means cancel and every other value means retry. The fragment passes 1 for retry.
     */
    public final int action;
    public final WebViewFragment owner;

    public ErrorDialogClickListener(WebViewFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0:
                try {
                    // getActivity() is null once the fragment is detached, and the resulting
                    // exception is caught.
                    this.owner.getActivity().onBackPressed();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                try {
                    WebViewFragment webViewFragment = this.owner;
                    // Unlike the web-view client's listener, this check has no offline override.
                    // Each retry while offline opens a fresh dialog until the user connects or
                    // cancels.
                    if (!AppConfig.isNetworkConnected(webViewFragment.getActivity())) {
                        webViewFragment.buildNoInternetDialog(webViewFragment.getString(R.string.no_internet)).show();
                        return;
                    }
                    webViewFragment.progressWheel.setVisibility(View.VISIBLE);
                    WebView webView = webViewFragment.webView;
                    webView.setVisibility(View.VISIBLE);
                    // url2 is the final URL built in onCreateView, including any appended query
                    // parameters.
                    webView.loadUrl(webViewFragment.url2);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
