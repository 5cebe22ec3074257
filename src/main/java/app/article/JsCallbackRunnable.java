package app.article;

import android.util.Log;

/**
 * Posted so the JavaScript calls run later on the Runnable's thread. The action picks the page
 * function: 0 calls speechComplete, 1 calls stop, and any other value calls shortLinkCreated.
 */
public final class JsCallbackRunnable implements Runnable
{
    public final int action;
    public final WebViewFragment fragment;

    public JsCallbackRunnable(WebViewFragment webViewFragment, int i)
    {
        this.action = i;
        this.fragment = webViewFragment;
    }

    public final void run()
    {
        int i = this.action;
        WebViewFragment webViewFragment = this.fragment;
        switch (i) {
            case 0:
                try
                {
                    // The result callback is null, so any return value from the page is ignored.
                    webViewFragment.webView.evaluateJavascript("javascript:speechComplete()", null);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                try
                {
                    webViewFragment.webView.evaluateJavascript("javascript:stop()", null);
                } catch (Exception e){
                    e.printStackTrace();
                }
                return;
            default:
                try
                {
                    // Failures are only logged, so the page is not told if the call failed.
                    webViewFragment.webView.evaluateJavascript(
                            "javascript:shortLinkCreated()", null);
                }
                catch (Exception e3)
                {
                    Log.d("fewafew", "webview error:" + e3.getMessage());
                    e3.printStackTrace();
                }

        }
    }
}
