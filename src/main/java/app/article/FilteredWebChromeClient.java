/*
 * Chrome client that swallows every JavaScript console message and, in mode 0, also ignores page
 * load progress; other modes keep the default progress handling.
 */
package app.article;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class FilteredWebChromeClient extends WebChromeClient
{
    public final int mode;

    public FilteredWebChromeClient(int mode)
    {
        this.mode = mode;
    }

    /**
     * Returning true marks each message as handled by this client.
     */
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return true;
        }

    public final void onProgressChanged(WebView webView, int newProgress) {
        // Mode 0 ignores progress updates.
        switch (this.mode) {
            // Label order does not matter here: mode 0 still matches its own case although default
            // is listed first.
            default:
                super.onProgressChanged(webView, newProgress);
                return;
            case 0:
                return;
        }
    }

}
