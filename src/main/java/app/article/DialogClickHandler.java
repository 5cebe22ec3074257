/*
 * Handles a tap on a dialog button tied to an ArticleWebViewClient. Action 0 sends a back press to
 * the owner's activity. Any other action retries loading the owner's URL in its WebView, and shows
 * the owner's no-internet dialog again if still offline outside tabbed mode.
 */
package app.article;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;

import app.config.AppConfig;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int action;
    public final ArticleWebViewClient owner;

    public DialogClickHandler(ArticleWebViewClient owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The action is fixed at construction and the which argument is ignored, so one instance
        // always does the same thing whichever button it is attached to.
        switch (action) {
            case 0:
                try {
                    ((Activity) owner.activity).onBackPressed();
                } catch (Exception et) {
                    et.printStackTrace();
                }
                return;
            default:
                Context activity;
                WebView webView;
                try {
                    activity = owner.activity;
                    webView = owner.webView;
                } catch (Exception er) {
                    er.printStackTrace();
                    return;
                }
                try {
                    // When offline in tabbed mode no dialog is shown and the load is still
                    // attempted.
                    if (!AppConfig.isNetworkConnected(activity) && !owner.tabbedMode) {
                        owner.buildErrorDialog(owner.activity.getString(social.media.content.creator.R.string.no_internet)).show();
                        return;
                    }
                    webView.setVisibility(View.VISIBLE);
                    webView.loadUrl(owner.url);
                } catch (Exception er) {
                    er.printStackTrace();
                }
        }
    }
}
