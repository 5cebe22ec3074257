/*
 * Handles a button on the web page's error dialog. Action 0 leaves the screen through the
 * activity's back handling, and any other action retries the page. A retry checks connectivity
 * first. While offline it shows a fresh no-internet dialog built by the fragment, so the user can
 * try again; once online it makes the WebView visible and reloads the fragment's url.
 */
package app.article;

import android.content.DialogInterface;
import android.view.View;

import app.config.AppConfig;

import social.media.content.creator.R;

public final class ErrorDialogClickListener implements DialogInterface.OnClickListener
{
    /**
     * Fixed when the listener is built; only 0 is tested, and every other value means retry.
     */
    public final int action;
    public final WebViewFragment fragment;

    public ErrorDialogClickListener(WebViewFragment fragment, int action)
    {
        this.action = action;
        this.fragment = fragment;
    }

    public final void onClick(DialogInterface dialogInterface, int which)
    {
        switch (this.action)
        {
            case 0:
                try
                {
                    // getActivity returns null once the fragment is detached; the resulting
                    // exception is caught and the click then does nothing.
                    fragment.getActivity().onBackPressed();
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
                    if (!AppConfig.isNetworkConnected(fragment.getActivity()))
                    {
                        fragment.buildErrorDialog(fragment.getString(R.string.no_internet))
                                .show();
                    }
                    else
                    {
                        fragment.webView.setVisibility(View.VISIBLE);
                        fragment.webView.loadUrl(fragment.url);
                    }
                    return;
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
