/*
 * Shows a web page inside a fragment. It builds the URL and display options from its arguments and
 * from flag substrings in the URL, configures the WebView and loads the page. Navigation is handed
 * to AssistantWebViewClient. When offline, the fragment shows a retry dialog instead of loading,
 * unless it is tabbed. onResume adjusts the host activity's toolbar, title, app bar and tabs.
 * onPause and onResume forward to the WebView, and onDestroy releases it and stops speech output.
 */
package app.videohome;

import android.app.AlertDialog;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import app.config.AppConfig;

import com.rentavik.linkedincomment.player.CMainActivity;
import com.pnikosis.materialishprogress.ProgressWheel;

import social.media.content.creator.R;

public class WebViewFragment extends Fragment {
    public AppConfig appConfig;
    public String fragtitle;
    /**
     * Set from "saveinstance=true" in the URL. When true, a recreated view reuses rootView without
     * reloading the page.
     */
    public boolean keepState = false;
    public ProgressWheel progressWheel;
    public View rootView;
    /**
     * In tabbed mode an offline start only shows the spinner, with no dialog and no load.
     */
    public Boolean tabbed = Boolean.FALSE;
    /**
     * Set from "hidetoolbar=true". onResume then hides the activity toolbar with GONE.
     */
    public boolean thickToolBar = false;
    /**
     * The URL the retry listener reloads, so it must hold the final URL built in onCreateView.
     */
    public String url2;
    /**
     * When true, onResume leaves the toolbar and tabs untouched.
     */
    public Boolean video = Boolean.FALSE;
    public WebView webView;

    // Releases the web view and stops any speech output of the hosting activity.
    @Override
    public final void onDestroy() {
        // After destroy the field is nulled. A later call on it throws a NullPointerException,
        // which these catch blocks absorb.
        try {
            this.webView.destroy();
            this.webView = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // A non-CMainActivity host throws here and is caught, and super.onDestroy still runs.
            CMainActivity activity = (CMainActivity) getActivity();
            try {
                TextToSpeech speech = activity.tts;
                if (speech != null) {
                    speech.stop();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // The first call always inflates. Later calls reuse the view only when keepState is set;
        // otherwise each call re-inflates, rebuilds and reloads.
        if (this.rootView == null || !this.keepState) {
            this.rootView = layoutInflater.inflate(R.layout.webview_fragment, viewGroup, false);
            try {
                // The hosting activity's AppConfig is shared when available; otherwise a new one
                // is built for this activity.
                this.appConfig = getActivity() instanceof CMainActivity ? ((CMainActivity) getActivity()).appConfig : new AppConfig(getActivity());
            } catch (Exception unused) {
                this.appConfig = new AppConfig(getActivity());
            }
            try {
                this.url2 = getArguments().getString("url");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                getArguments().getBoolean("cookingmode");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // With "params", query data is appended. A URL that already contains '?' gets
                // buildQueryString(), and one without gets buildPathQuery().
                if (getArguments().getBoolean("params")) {
                    this.url2 = this.url2 + (this.url2.contains("?") ? this.appConfig.buildQueryString() : this.appConfig.buildPathQuery());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.d("urlItem", this.url2);
            this.webView = this.rootView.findViewById(R.id.webView_main);
            this.progressWheel = this.rootView.findViewById(R.id.progress_wheel);
            try {
                if (this.url2.contains("requestofflinecats=true")) {
                    CookieManager.getInstance();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // If any of the inner settings fail, the remaining ones are silently skipped.
                this.webView.getSettings().setJavaScriptEnabled(true);
                // setWebChromeClient is called again further down, where a client built with 1
                // replaces this one.
                this.webView.setWebChromeClient(new SilentWebChromeClient(0));
                try {
                    this.webView.getSettings().setDomStorageEnabled(true);
                    this.webView.getSettings().setAllowFileAccess(true);
                    this.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    this.webView.getSettings().setAllowContentAccess(true);
                } catch (Exception unused2) {
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Without a "title" argument the app name is shown.
                if (getArguments().containsKey("title")) {
                    this.fragtitle = getArguments().getString("title");
                } else {
                    this.fragtitle = getString(R.string.app_name);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (getArguments().containsKey("video")) {
                    this.video = getArguments().getBoolean("video");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (getArguments().containsKey("tabbed")) {
                    this.tabbed = getArguments().getBoolean("tabbed");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                try {
                    // Flags are matched as plain substrings anywhere in the URL, not as parsed
                    // query parameters.
                    if (this.url2.contains("saveinstance=true")) {
                        this.keepState = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (this.url2.contains("hidetoolbar=true")) {
                        this.thickToolBar = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    this.url2.contains("backstack=true");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    this.url2.contains("bannerad=true");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    this.url2.contains("enableappcache=true");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (getArguments().getBoolean("feedback")) {
                        // Feedback replaces url2 entirely. The new URL is a Base64-decoded base,
                        // followed by the user's email and the config query string.
                        this.url2 = new String(Base64.decode("aHR0cHM6Ly9jb29rYm9va2FwcC5pbi9jb29rYm9va3Byby9jaGF0LnBocD9zZW5kZXI9", 0)) + AppConfig.email + this.appConfig.buildQueryString();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // The referral parameters are appended with '&', so url2 must already have a
                    // query string. For example, "…?a=1" becomes "…?a=1&refKey=<id>&social=".
                    boolean referral = getArguments().getBoolean("referal");
                    if (referral && AppConfig.referralId.isEmpty()) {
                        ((CMainActivity) getActivity()).getClass();
                    }
                    if (referral) {
                        this.url2 = this.url2 + "&refKey=" + AppConfig.referralId;
                        this.url2 = this.url2 + "&social=";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // offlineAllowed is false, and the client starts with the final url2, so its retry
                // reloads this page until the first intercepted navigation changes its url.
                this.webView.setWebViewClient(new AssistantWebViewClient(getActivity(), this.url2, this.webView, this.progressWheel, false));
                try {
                    this.webView.setWebChromeClient(new SilentWebChromeClient(1));
                    this.webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Online, the spinner stays visible until the client's onPageFinished hides it.
                if (!AppConfig.isNetworkConnected(getActivity())) {
                    if (this.tabbed) {
                        this.progressWheel.setVisibility(View.VISIBLE);
                    } else {
                        this.progressWheel.setVisibility(View.INVISIBLE);
                        buildNoInternetDialog(getString(R.string.no_internet)).show();
                    }
                } else {
                    this.progressWheel.setVisibility(View.VISIBLE);
                    this.webView.setVisibility(View.VISIBLE);
                    this.webView.loadUrl(this.url2);
                }
            } catch (Exception e) {
                // Any uncaught failure in the setup above, such as a null url2 reaching
                // contains(), backs out of the screen.
                try {
                    getActivity().onBackPressed();
                } catch (Exception backError) {
                    backError.printStackTrace();
                }
                e.printStackTrace();
            }
        }
        return this.rootView;
    }

    @Override
    public final void onPause() {
        try {
            // After onDestroy the field is null, and the resulting exception is caught.
            this.webView.onPause();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        try {
            this.webView.onResume();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // For non-video pages the toolbar is shown, or removed from the layout when thickToolBar
        // is set.
        if (!this.video) {
            try {
                if (!this.thickToolBar) {
                    ((CMainActivity) getActivity()).toolbar.setVisibility(View.VISIBLE);
                } else {
                    ((CMainActivity) getActivity()).toolbar.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            getActivity().setTitle(this.fragtitle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Expands the app bar immediately, without animation, so each resumed page starts with the
        // toolbar area open.
        try {
            ((CMainActivity) getActivity()).appBar.setExpanded(true, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!this.video) {
            try {
                // The tab strip is hidden for every page except video pages.
                getActivity().findViewById(R.id.tabs).setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onResume();
    }

    public final AlertDialog buildNoInternetDialog(String message) {
        // The dialog cannot be dismissed without a button. Retry passes action 1 and cancel passes
        // action 0 to ErrorDialogClickListener.
        return new AlertDialog.Builder(getActivity()).setCancelable(false).setTitle(getString(R.string.no_connection)).setMessage(message).setPositiveButton(getString(R.string.retry), new ErrorDialogClickListener(this, 1)).setNegativeButton(getString(R.string.cancel), new ErrorDialogClickListener(this, 0)).create();
    }
}
