/*
 * Runnable that hands a JSON payload and a comment id to the page in the holder's WebView by
 * loading a javascript: URL that calls getCommentResponseFromApp with the payload's JSON text, the
 * id in single quotes and 10000. Both kind branches issue the same call.
 */
package app.config;

import android.webkit.WebView;

import app.billing.WebViewHolder;

import org.json.JSONObject;

public final class WebViewCommentRunner implements Runnable {
    public final int kind;
    public final WebViewHolder holder;
    public final JSONObject payload;

    public WebViewCommentRunner(WebViewHolder holder, JSONObject payload, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.payload = payload;
    }

    @Override
    public final void run() {
        WebViewHolder holder = this.holder;
        // The id is read from the holder when run executes, not at construction, so a later change
        // to the holder is picked up.
        String commentId = (String) holder.commentId;

        JSONObject payload = this.payload;
        switch (this.kind) {
            case 0:
                ((WebView) holder.webView).loadUrl("javascript:getCommentResponseFromApp(" + payload + ",'" + commentId + "',10000)");
                return;
            default:
                ((WebView) holder.webView).loadUrl("javascript:getCommentResponseFromApp(" + payload + ",'" + commentId + "',10000)");
                return;
        }
    }
}
