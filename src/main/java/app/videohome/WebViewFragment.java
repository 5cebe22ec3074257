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
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import app.config.AppConfig;

import com.rentavik.linkedincomment.player.CMainActivity;
import com.pnikosis.materialishprogress.ProgressWheel;

import social.media.content.creator.R;

/**
 * Hosts a single web page whose URL and display options come from the fragment arguments; flags
 * embedded in the URL itself also switch behaviour such as state keeping and toolbar visibility.
 */
public class WebViewFragment extends Fragment {
    public AppConfig ap;
    public String fragtitle;
    public boolean keepState = false;
    public ProgressWheel progressWheel;
    public View rootView;
    public Boolean tabbed = Boolean.FALSE;
    public boolean thickToolBar = false;
    public String url2;
    public Boolean video = Boolean.FALSE;
    public WebView webView;

    // Releases the web view and stops any speech output of the hosting activity.
    @Override
    public final void onDestroy() {
        try {
            // Cleared after destroy so later calls on this field fail inside their own try blocks
            // rather than touching a destroyed view.
            this.webView.destroy();
            this.webView = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            CMainActivity activity = (CMainActivity) getActivity();
            try {
                TextToSpeech speech = activity.tts;
                if (speech != null) {
                    speech.stop();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // The inflated view is reused only when keepState was set by an earlier pass; otherwise
        // everything is rebuilt and the page reloads each time.
        if (this.rootView == null || !this.keepState) {
            String string;
            this.rootView = layoutInflater.inflate(R.layout.webview_fragment, viewGroup, false);
            try {
                this.ap = getActivity() instanceof CMainActivity ? ((CMainActivity) getActivity()).appConfig : new AppConfig(getActivity());
            } catch (Exception unused) {
                this.ap = new AppConfig(getActivity());
            }
            try {
                this.url2 = getArguments().getString("url");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                getArguments().getBoolean("cookingmode");
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            try {
                if (getArguments().getBoolean("params")) {
                    // If the URL already has a query, one query-string form is appended; otherwise
                    // the path-query form is used, so the result keeps a single '?'.
                    boolean contains = this.url2.contains("?");
                    StringBuilder sb = new StringBuilder();
                    sb.append(this.url2);
                    sb.append(contains ? this.ap.buildQueryString() : this.ap.buildPathQuery());
                    this.url2 = sb.toString();
                }
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            // Log.d throws on a null message, so a missing "url" argument ends up here rather than
            // earlier.
            Log.d("urlItem", this.url2);
            this.webView = (WebView) this.rootView.findViewById(R.id.webView_main);
            this.progressWheel = (ProgressWheel) this.rootView.findViewById(R.id.progress_wheel);
            try {
                if (this.url2.contains("requestofflinecats=true")) {
                    CookieManager.getInstance();
                }
            } catch (Exception e4) {
                e4.printStackTrace();
            }
            try {
                this.webView.getSettings().setJavaScriptEnabled(true);
                this.webView.setWebChromeClient(new SilentWebChromeClient(0));
                try {
                    this.webView.getSettings().setDomStorageEnabled(true);
                    this.webView.getSettings().setAllowFileAccess(true);
                    this.webView.getSettings().setCacheMode(-1);
                    this.webView.getSettings().setAllowContentAccess(true);
                } catch (Exception unused2) {
                }
            } catch (Exception e5) {
                e5.printStackTrace();
            }
            try {
                if (getArguments().containsKey("title")) {
                    string = getArguments().getString("title");
                } else {
                    string = getString(R.string.app_name);
                }
                this.fragtitle = string;
            } catch (Exception e6) {
                e6.printStackTrace();
            }
            try {
                if (getArguments().containsKey("video")) {
                    this.video = Boolean.valueOf(getArguments().getBoolean("video"));
                }
            } catch (Exception e7) {
                e7.printStackTrace();
            }
            try {
                if (getArguments().containsKey("tabbed")) {
                    this.tabbed = Boolean.valueOf(getArguments().getBoolean("tabbed"));
                }
            } catch (Exception e8) {
                e8.printStackTrace();
            }
            try {
                try {
                    // These URL markers are read after parameters are appended, so appended values
                    // can also set them.
                    if (this.url2.contains("saveinstance=true")) {
                        this.keepState = true;
                    }
                } catch (Exception e9) {
                    e9.printStackTrace();
                }
                try {
                    if (this.url2.contains("hidetoolbar=true")) {
                        this.thickToolBar = true;
                    }
                } catch (Exception e10) {
                    e10.printStackTrace();
                }
                try {
                    this.url2.contains("backstack=true");
                } catch (Exception e11) {
                    e11.printStackTrace();
                }
                try {
                    this.url2.contains("bannerad=true");
                } catch (Exception e12) {
                    e12.printStackTrace();
                }
                try {
                    this.url2.contains("enableappcache=true");
                } catch (Exception e13) {
                    e13.printStackTrace();
                }
                try {
                    if (getArguments().getBoolean("feedback")) {
                        // The feedback page replaces url2 entirely, dropping the URL and
                        // parameters read above.
                        this.url2 = new String(Base64.decode("aHR0cHM6Ly9jb29rYm9va2FwcC5pbi9jb29rYm9va3Byby9jaGF0LnBocD9zZW5kZXI9", 0)) + AppConfig.email + this.ap.buildQueryString();
                    }
                } catch (Exception e14) {
                    e14.printStackTrace();
                }
                try {
                    boolean z = getArguments().getBoolean("referal");
                    if (z && AppConfig.referralId.isEmpty()) {
                        ((CMainActivity) getActivity()).getClass();
                    }
                    if (z) {
                        // Appends with '&', which assumes url2 already contains a query.
                        this.url2 = this.url2 + "&refKey=" + AppConfig.referralId;
                        this.url2 = this.url2 + "&social=";
                    }
                } catch (Exception e15) {
                    e15.printStackTrace();
                }
                // The client is handed the final url2 so its retry dialog reloads the same
                // address; offline loading is not allowed here.
                this.webView.setWebViewClient(new AssistantWebViewClient(getActivity(), this.url2, this.webView, this.progressWheel, false));
                try {
                    this.webView.setWebChromeClient(new SilentWebChromeClient(1));
                    this.webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
                } catch (Exception e16) {
                    e16.printStackTrace();
                }
                // In tabbed mode no dialog is shown while offline; the progress wheel stays
                // visible instead.
                if (!AppConfig.isNetworkConnected(getActivity())) {
                    if (this.tabbed.booleanValue()) {
                        this.progressWheel.setVisibility(0);
                    } else {
                        this.progressWheel.setVisibility(4);
                        buildNoInternetDialog(getString(R.string.no_internet)).show();
                    }
                } else {
                    this.progressWheel.setVisibility(0);
                    WebView webView = this.webView;
                    webView.setVisibility(0);
                    webView.loadUrl(this.url2);
                }
            } catch (Exception e17) {
                // Any failure while setting up the page closes the screen through the activity's
                // back handling.
                try {
                    getActivity().onBackPressed();
                } catch (Exception e18) {
                    e18.printStackTrace();
                }
                e17.printStackTrace();
            }
        }
        return this.rootView;
    }

    @Override
    public final void onPause() {
        try {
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
        // Video fragments leave the toolbar and tabs as they are; other fragments set the toolbar
        // from hidetoolbar and always hide the tabs.
        if (!this.video.booleanValue()) {
            try {
                if (!this.thickToolBar) {
                    ((CMainActivity) getActivity()).toolbar.setVisibility(0);
                } else {
                    ((CMainActivity) getActivity()).toolbar.setVisibility(8);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        try {
            getActivity().setTitle(this.fragtitle);
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        try {
            ((CMainActivity) getActivity()).appBar.setExpanded(true, false);
        } catch (Exception e4) {
            e4.printStackTrace();
        }
        if (!this.video.booleanValue()) {
            try {
                getActivity().findViewById(R.id.tabs).setVisibility(8);
            } catch (Exception e6) {
                e6.printStackTrace();
            }
        }
        super.onResume();
    }

    public final AlertDialog buildNoInternetDialog(String str) {
        // Not cancelable, so the dialog can only be left through retry or cancel.
        return new AlertDialog.Builder(getActivity()).setCancelable(false).setTitle(getString(R.string.no_connection)).setMessage(str).setPositiveButton(getString(R.string.retry), new ErrorDialogClickListener(this, 1)).setNegativeButton(getString(R.string.cancel), new ErrorDialogClickListener(this, 0)).create();
    }
}
