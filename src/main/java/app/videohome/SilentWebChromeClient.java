/*
 * Chrome client that reports every page console message as handled, which stops WebView's default
 * console logging, and passes progress updates to the base class unless mode is 0.
 */
package app.videohome;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class SilentWebChromeClient extends WebChromeClient {
    public final int mode;

    public SilentWebChromeClient(int mode) {

        this.mode = mode;
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
               return true;

    }

    @Override
    public final void onProgressChanged(WebView webView, int newProgress) {
        switch (mode) {
            case 0:
                break;
            default:
                super.onProgressChanged(webView, newProgress);
                break;
        }
    }
}
