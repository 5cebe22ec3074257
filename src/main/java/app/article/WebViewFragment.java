/*
 * Shows an article page in a WebView. onViewCreated reads the url, title and mode flags from the
 * fragment arguments, may append query parameters, configures the WebView and its clients, then
 * either loads the page or shows a retry/cancel no-internet dialog. The host activity is cast to
 * ArticleRead to create its text-to-speech engine and to stop speech on pause and destroy. A
 * back-press callback is registered in onCreate. handleBackPress goes back through WebView history
 * when the URL opted in with backstack=true, and otherwise finishes the activity.
 */
package app.article;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.ReaderBackCallback;
import androidx.navigation.fragment.NavHostFragment;

import app.config.AppConfig;

import com.rentavik.linkedincomment.article.ArticleRead;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.util.Calendar;

import social.media.content.creator.R;

public class WebViewFragment extends Fragment {

    /**
     * Starts as the "url" argument and is extended in onViewCreated with query parameters and a
     * nameinapp parameter before it is loaded.
     */
    public String url;
    public WebView webView;
    public String title;

    public ProgressBar progressBar;

    public AppConfig helper;
    /**
     * Set only when the URL contains backstack=true; it lets handleBackPress move back through
     * WebView history instead of closing the activity.
     */
    public boolean backStackEnabled = false;
    /**
     * tabbedMode suppresses the no-internet dialog when offline; both flags keep false unless
     * their argument key is present.
     */
    public Boolean videoMode = false, tabbedMode = false;

    /**
     * Calls goBack only when history navigation is enabled and the WebView exists, is shown and
     * has history. Otherwise it stops ArticleRead's speech and finishes the host activity. If the
     * history check throws, goBack stays true and the activity still finishes.
     */
    public static void handleBackPress(WebViewFragment webViewFragment) {
        try {
            Log.e("webviewbackpress", "backpress start");
            boolean goBack = true;
            try {
                if (webViewFragment.backStackEnabled && webViewFragment.webView != null && webViewFragment.webView.isShown() && webViewFragment.webView.canGoBack()) {
                    webViewFragment.webView.goBack();
                    goBack = false;
                }
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
            if (!goBack) return;
            Log.e("webviewbackpress", "backpress 1");
            try {
                NavHostFragment navHostFragment = (NavHostFragment) webViewFragment.getActivity().getSupportFragmentManager().findFragmentById(R.id.main_content_fragment2);
                // Speech stop failures are caught on their own, so they cannot stop finish() from
                // running.
                try {
                    ((ArticleRead) webViewFragment.getActivity()).tts.stop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                webViewFragment.getActivity().finish();
            } catch (Exception e) {
                e.printStackTrace();
                // If the fragment lookup or its cast throws, the activity is still finished.
                webViewFragment.getActivity().finish();
            }
        } catch (Exception error) {
            Log.e("webviewbackpress", "error is : " + error.getMessage());
            error.printStackTrace();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ckbook_webview_fragment, container, false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Added with this fragment as the lifecycle owner, so the dispatcher uses the callback
            // only while the fragment is started and removes it when the fragment is destroyed.
            ReaderBackCallback onBackPressedCallback = new ReaderBackCallback(this, true, 2);
            try {
                requireActivity().getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        } catch (Exception ig) {
            ig.printStackTrace();
        }
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            // A new TextToSpeech engine is made on each view creation, with a slightly raised
            // pitch (1.17) and a slower rate (0.86). If the host is not an ArticleRead, the cast
            // throws and no engine is made.
            ArticleRead read = (ArticleRead) getActivity();
            try {
                read.tts = new TextToSpeech(read.getApplicationContext(), new TtsInitListener(read, this));
                read.tts.setPitch(1.17F);
                read.tts.setSpeechRate(0.86F);
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception egf) {
                    egf.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Reuses ArticleRead's shared AppConfig when there is one; any other host gets its own
            // instance.
            helper = getActivity() instanceof ArticleRead ? ((ArticleRead) getActivity()).appConfig : new AppConfig(getActivity());
        } catch (Exception e) {
            helper = new AppConfig(getActivity());
        }
        /*getting url bundle*/
        try {
            url = getArguments().getString("url");
        } catch (Exception ge) {
            ge.printStackTrace();
        }
        try {
            getArguments().getBoolean("cookingmode");
        } catch (Exception ge) {
            ge.printStackTrace();
        }
        try {
            // With params set and a package name not containing thaiRecipesNew, a URL that already
            // has a query (for example page?id=1) gets buildQueryString appended; otherwise it
            // gets buildPathQuery.
            boolean addParams = getArguments().getBoolean("params");
            if (!getContext().getPackageName().contains("thaiRecipesNew") && addParams) {
                if (url.contains("?")) {
                    url = url + helper.buildQueryString();
                } else {
                    url = url + helper.buildPathQuery();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        /*webview init*/
        webView = view.findViewById(R.id.webView_main);
        try {
            // Hours 19 to 23 and 0 to 5 count as night: at 20:00 or 03:00 the night background is
            // applied, at 06:00 it is not.
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            if (hour >= 19 || hour < 6) {
                webView.setBackgroundColor(getResources().getColor(R.color.night_webview_bg));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        progressBar = view.findViewById(R.id.progress_wheel);
        try {
            getActivity().getSharedPreferences(getActivity().getPackageName(), Context.MODE_PRIVATE);
        } catch (Exception se) {
            se.printStackTrace();
        }
        try {
            webView.getSettings().setJavaScriptEnabled(true);
            // This chrome client is replaced further down by a FilteredWebChromeClient(1) once
            // setup reaches that step.
            webView.setWebChromeClient(new FilteredWebChromeClient(0));
            try {
                // File and content access let pages load local files and content URIs; errors in
                // these settings are swallowed silently.
                webView.getSettings().setDomStorageEnabled(true);
                webView.getSettings().setAllowFileAccess(true);
                webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                webView.getSettings().setAllowContentAccess(true);
            } catch (Exception ignored) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try{
            // Falls back to the app name when no title is given. The title is later URL-encoded
            // into nameinapp and set as the activity title in onResume.
            title = getArguments().containsKey("title") ? getArguments().getString("title") : getString(R.string.app_name);
        }catch (Exception e){
            e.printStackTrace();
        }
        try{
            if(getArguments().containsKey("video")) videoMode = getArguments().getBoolean("video");
        }catch (Exception e){
            e.printStackTrace();
        }
        try{
            if(getArguments().containsKey("tabbed")) tabbedMode = getArguments().getBoolean("tabbed");
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            try {
                url.contains("saveinstance=true");
            } catch (Exception egf) {
                egf.printStackTrace();
            }
            try {
                url.contains("hidetoolbar=true");
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
            try {
                // Of these URL flag checks, only backstack=true changes fragment state.
                if (url.contains("backstack=true")) {
                    backStackEnabled = true;
                }
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
            try {
                url.contains("bannerad=true");
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
            // The client receives the URL as it is now, before nameinapp is appended, so its copy,
            // used for retries, lacks that parameter.
            webView.setWebViewClient(new ArticleWebViewClient(getActivity(), getActivity(), url, webView, progressBar, false));
            try {
                webView.setWebChromeClient(new FilteredWebChromeClient(1));
                // Lets page media start playing without a user tap.
                webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
            } catch (Exception e) {
                 e.printStackTrace();
            }

            try {
                // nameinapp is appended only when the URL already contains '&'. For example,
                // a?x=1&y=2 gains &nameinapp=..., while a?x=1 is left unchanged.
                String nameinapp = "&nameinapp=" + URLEncoder.encode(title);
                if (url.contains("&")) {
                    url = url + nameinapp;
                }
            } catch (Exception rt) {
                rt.printStackTrace();
            }
            // When offline nothing is loaded. Outside tabbed mode the progress bar is hidden and
            // the retry/cancel dialog is shown.
            if (!AppConfig.isNetworkConnected(getActivity())) {
                if (!tabbedMode) {
                    progressBar.setVisibility(View.INVISIBLE);
                    AlertDialog alertDialog = buildErrorDialog(getString(R.string.no_internet));
                    alertDialog.show();
                }
                return;
            }
            webView.setVisibility(View.VISIBLE);
            webView.loadUrl(url);
        } catch (Exception gc) {
            // Any setup failure that reaches here backs out of the screen.
            try {
                getActivity().onBackPressed();
            } catch (Exception gsc) {
                gsc.printStackTrace();
            }
            gc.printStackTrace();
        }
    }

    /**
     * Captures the WebView's current drawing as a bitmap and writes it as PNG to
     * my_images/Image_123.png in the external cache, replacing the previous file. It then opens a
     * share chooser with a FileProvider content URI. The authority is the package name plus a
     * fixed suffix and must match a provider declared in the manifest.
     */
    public final void shareImage() {
        WebView v = webView;
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache(true);
        Bitmap b = Bitmap.createBitmap(v.getDrawingCache());
        v.setDrawingCacheEnabled(false);
        if (b != null) {

            // save bitmap to cache directory
            try {
                WebView v1 = this.webView;
                v1.setDrawingCacheEnabled(true);
                v1.buildDrawingCache(true);
                Bitmap b1 = Bitmap.createBitmap(v1.getDrawingCache());
                v1.setDrawingCacheEnabled(false);

                File cachePath = new File(getContext().getExternalCacheDir(), "my_images/");
                cachePath.mkdirs();

                File newFile = new File(cachePath, "Image_123.png");
                FileOutputStream out = new FileOutputStream(newFile);
                if (b1 != null)
                    b1.compress(Bitmap.CompressFormat.PNG, 90, out);
                out.flush();
                out.close();
                newFile.setReadable(true, false);

                Uri contentUri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".my.package.name.provider", newFile);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // The read-URI grant lets the receiving app open the content URI without storage
                // permission.
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                startActivity(Intent.createChooser(shareIntent, "Share via"));
            } catch (Exception e) {
                Log.d("aewfca", "errorshare : " + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * this function is used to build a alert dialog for no internet connection specially in article view
     *
     * @param msg message of the dialog
     */
    public final AlertDialog buildErrorDialog(String msg) {
        // The dialog cannot be cancelled, so the user must tap retry, wired to
        // ErrorDialogClickListener action 1, or cancel, wired to action 0.
        return new AlertDialog.Builder(getActivity())
                .setCancelable(false)
                .setTitle(getString(R.string.no_connection))
                .setMessage(msg)
                .setPositiveButton(getString(R.string.retry), new ErrorDialogClickListener(this, 1))
                .setNegativeButton(getString(R.string.cancel), new ErrorDialogClickListener(this, 0))
                .create();
    }

    @Override
    public final void onPause() {
        // Pausing the WebView suspends its processing while the fragment is not in front.
        try {
            webView.onPause();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ((ArticleRead) getActivity()).stopSpeech();
            try {
                webView.post(new JsCallbackRunnable(this,1));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception er) {
            er.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        try {
            webView.onResume();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The argument title is applied to the activity again on every resume.
            getActivity().setTitle(title);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
        try {
            Log.e("onResume", "webviewfragment");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        // Speech is stopped and the same runnable as in onPause is queued before the WebView is
        // destroyed.
        try {
            ((ArticleRead) getActivity()).stopSpeech();
            try {
                webView.post(new JsCallbackRunnable(this,1));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception er) {
            er.printStackTrace();
        }
        try {
            // webView is null after this, so later code must not rely on it.
            webView.destroy();
            webView = null;
        } catch (Exception er) {
            er.printStackTrace();
        }
        super.onDestroy();
    }
}
