package app.article;

import android.content.DialogInterface;
import android.view.View;

import app.config.AppConfig;

import social.media.content.creator.R;

public final class DialogClickListener2 implements DialogInterface.OnClickListener
{
    /**
     * 0 goes back from the host activity. Any other value retries loading the page.
     */
    public final int action;
    public final WebViewFragment fragment;

    public DialogClickListener2(WebViewFragment webViewFragment, int i)
    {
        this.action = i;
        this.fragment = webViewFragment;
    }

    public final void onClick(DialogInterface dialogInterface, int i)
    {
        int i2 = this.action;
        WebViewFragment webViewFragment = this.fragment;
        switch (i2)
        {
            case 0:
                try
                {
                    // getActivity() can be null after the fragment detaches. The catch keeps a
                    // late dialog click from crashing.
                    webViewFragment.getActivity().onBackPressed();
                    return;
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    return;
                }
            default:
                // Retry loading the page if a connection is available.
                try
                {
                    // Without a connection, the error dialog is shown again rather than loading a
                    // page that would fail. This repeats until the network returns.
                    if (!AppConfig.isNetworkConnected(webViewFragment.getActivity()))
                    {
                        webViewFragment.buildErrorDialog(webViewFragment.getString(R.string.no_internet))
                                .show();
                    }
                    else
                    {
                        // The WebView is made visible before loading the URL again.
                        webViewFragment.webView.setVisibility(View.VISIBLE);
                        webViewFragment.webView.loadUrl(webViewFragment.url);
                    }
                    return;
                }
                catch (Exception e2)
                {
                    e2.printStackTrace();
                    return;
                }
        }
    }
}
