/*
 * Watches utterances of the activity's text-to-speech engine and, when one finishes, notifies the
 * WebViewFragment that TtsInitListener was given. Start and error events are ignored.
 */
package app.article;

import android.speech.tts.UtteranceProgressListener;

import androidx.fragment.app.Fragment;

public final class TtsProgressListener extends UtteranceProgressListener {
    public final TtsInitListener initListener;

    public TtsProgressListener(final TtsInitListener initListener) {
        this.initListener = initListener;
    }

    @Override
    public final void onDone(final String utteranceId) {
        try {
            final Fragment fragment = this.initListener.fragment;
            if (fragment != null) {
                if (fragment instanceof WebViewFragment) {
                    final WebViewFragment webViewFragment = (WebViewFragment) fragment;
                    try {
                        // post queues JsCallbackRunnable in mode 0 on the WebView's UI thread,
                        // since onDone can arrive on another thread; a null fragment or one of
                        // another type does nothing.
                        webViewFragment.webView.post(new JsCallbackRunnable(webViewFragment, 0));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onError(final String utteranceId) {
    }

    @Override
    public final void onStart(final String utteranceId) {
    }
}
