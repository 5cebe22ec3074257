/*
 * Watches the reader WebView's navigation: the progress bar is shown when a page starts and hidden
 * when it finishes, and speak links are turned into text-to-speech instead of being loaded. Any
 * other link is stored in url before the connectivity check. Offline and not in tabbed mode, the
 * load is cancelled, the page is hidden, and a non-cancelable dialog offers retry or cancel, both
 * handled by DialogClickHandler with this client.
 */
package app.article;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import com.rentavik.linkedincomment.article.ArticleRead;

import app.config.AppConfig;

import social.media.content.creator.R;

/**
 * Client of the article reader's WebView: hides the progress bar once a page has loaded, reads a
 * page's speak/<text> link aloud, and offline (outside tabbed mode) shows the no-connection
 * dialog in place of the page.
 */
public final class ArticleWebViewClient extends WebViewClient {
    public final Context activity;
    public final FragmentActivity context;
    public String url;
    public final WebView webView;
    public final ProgressBar progressBar;
    /**
     * When true, navigation goes ahead even without a connection and no dialog is shown.
     */
    public final boolean tabbedMode;

    public ArticleWebViewClient(FragmentActivity activity, FragmentActivity context, String url, WebView webView, ProgressBar progressBar, boolean tabbedMode) {
        this.activity = activity;
        this.context = context;
        this.url = url;
        this.webView = webView;
        this.progressBar = progressBar;
        this.tabbedMode = tabbedMode;
    }

    @Override
    public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
        super.onPageStarted(view, pageUrl, favicon);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String pageUrl) {
        super.onPageFinished(view, pageUrl);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String newUrl) {
        // The text follows /speak/, whose seven characters are skipped before percent-decoding;
        // for example .../speak/Good%20day is spoken as Good day, and QUEUE_FLUSH drops anything
        // still queued.
        if (newUrl.contains("/speak/")) {
            try {
                ((ArticleRead) context).tts.speak(Uri.decode(newUrl.substring(newUrl.indexOf("/speak/") + 7)),
                        TextToSpeech.QUEUE_FLUSH, null, "article");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returning true keeps the WebView from trying to load the speak link itself.
            return true;
        }
        // The last requested link is stored even when the load is then cancelled.
        url = newUrl;
        if (!AppConfig.isNetworkConnected(activity) && !tabbedMode) {
            progressBar.setVisibility(View.GONE);
            webView.setVisibility(View.INVISIBLE);
            buildErrorDialog(activity.getString(R.string.no_internet)).show();
            return true;
        }
        // False lets the WebView load the link itself.
        return false;
    }

    public AlertDialog buildErrorDialog(String message) {
        return new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setTitle(activity.getString(R.string.no_connection))
                .setMessage(message)
                .setPositiveButton(activity.getString(R.string.retry), new DialogClickHandler(this, 1))
                .setNegativeButton(activity.getString(R.string.cancel), new DialogClickHandler(this, 0))
                .create();
    }
}
