/*
 * Runnable that calls the page function getCommentResponseFromApp in a captured WebView, passing
 * the payload's JSON text, the comment id in single quotes and 10000. All five kind branches load
 * the same URL, so kind does not change the outcome. Unlike WebViewCommentRunner it takes the
 * WebView and id directly at construction.
 */
package app.config;

import android.webkit.WebView;

import org.json.JSONObject;

public final class WebViewCommentTask implements Runnable {
    public final int kind;
    public final WebView webView;
    public final JSONObject payload;
    public final String commentId;

    public WebViewCommentTask(WebView webView, JSONObject payload, String commentId, int kind) {
        this.kind = kind;
        this.webView = webView;
        this.payload = payload;
        this.commentId = commentId;
    }

    @Override
    public final void run() {
        WebView webView = this.webView;
        String commentId = this.commentId;

        JSONObject payload = this.payload;
        switch (this.kind) {
            case 0:
                // JSONObject.toString renders the payload as a JSON object literal that the script
                // receives as its first argument; run must execute on the WebView's own thread, as
                // WebView requires.
                webView.loadUrl("javascript:getCommentResponseFromApp(" + payload + ",'" + commentId + "',10000)");
                return;
            case 1:
                webView.loadUrl("javascript:getCommentResponseFromApp(" + payload + ",'" + commentId + "',10000)");
                return;
            case 2:
                webView.loadUrl("javascript:getCommentResponseFromApp(" + payload + ",'" + commentId + "',10000)");
                return;
            case 3:
                webView.loadUrl("javascript:getCommentResponseFromApp(" + payload + ",'" + commentId + "',10000)");
                return;
            default:
                webView.loadUrl("javascript:getCommentResponseFromApp(" + payload + ",'" + commentId + "',10000)");
                return;
        }
    }
}
