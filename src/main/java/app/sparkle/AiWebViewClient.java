package app.sparkle;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Routes the chat page's microphone link (http://links.example/voice) to the fragment's voice
 * input; every other URL loads in place.
 */
public final class AiWebViewClient extends WebViewClient {
    public final AiFragment fragment;

    public AiWebViewClient(AiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A prefix match, so the voice link with any query still routes here; true stops the
        // WebView from loading it.
        if (url.startsWith("http://links.example/voice")) {
            fragment.startVoiceInput();
            return true;
        }
        // False lets the WebView load the URL itself.
        return false;
    }
}
