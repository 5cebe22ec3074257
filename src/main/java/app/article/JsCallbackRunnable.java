/*
 * Calls one JavaScript function in the fragment's WebView, chosen by action: 0 calls
 * speechComplete, 1 calls stop, and any other value calls shortLinkCreated. WebView methods must
 * run on the thread that created the WebView, so run() has to execute on that thread.
 */
package app.article;

import android.util.Log;

public final class JsCallbackRunnable implements Runnable
{
    public final int action;
    public final WebViewFragment fragment;

    public JsCallbackRunnable(WebViewFragment fragment, int action)
    {
        this.action = action;
        this.fragment = fragment;
    }

    public final void run()
    {
        switch (this.action) {
            case 0:
                try
                {
                    // The result callback is null, so whatever the script returns is discarded. A
                    // null webView throws here, and the exception is only printed.
                    fragment.webView.evaluateJavascript("javascript:speechComplete()", null);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                try
                {
                    fragment.webView.evaluateJavascript("javascript:stop()", null);
                } catch (Exception e){
                    e.printStackTrace();
                }
                return;
            default:
                try
                {
                    fragment.webView.evaluateJavascript(
                            "javascript:shortLinkCreated()", null);
                }
                catch (Exception e)
                {
                    Log.d("fewafew", "webview error:" + e.getMessage());
                    e.printStackTrace();
                }

        }
    }
}
