/*
 * Fragment that shows the home page from a bundled asset in a WebView. After the layout is
 * inflated, onViewCreated logs an open event and checks connectivity; when offline it shows a
 * no-connection dialog whose retry button calls isOnline and setupWebView again, otherwise it
 * calls setupWebView at once. setupWebView builds the page URL from the shared AppConfig,
 * configures the WebView and hands link taps to HomeWebViewClient, which shares the same AppConfig
 * and package-named preferences.
 */
package app.videohome;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import app.article.DialogActionListener;
import app.config.AppConfig;

import com.google.firebase.analytics.FirebaseAnalytics;

public class VideoHomeFragment extends Fragment {

    public WebView webView;
    /**
     * Created lazily in setupWebView and kept, so retries reuse one AppConfig.
     */
    public AppConfig urlBuilder;
    public HomeWebViewClient webClient;

    // URL for the home page
    public String homeUrl = "file:///android_asset/onboarding/newhome.html";

    /**
     * Package-named preferences, set in setupWebView and passed to the client for its skip flags.
     */
    public SharedPreferences prefs = null;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

            try {
                Bundle bundle = new Bundle();
                bundle.putString("language", getActivity().getSharedPreferences(getActivity().getPackageName(), Context.MODE_PRIVATE).
                        getString("languageset", "en"));
                bundle.putString("app_id", getActivity().getPackageName());
                FirebaseAnalytics.getInstance(getActivity()).logEvent("VideoHomeopened", bundle);

            } catch (Exception e) {
                e.printStackTrace();
            }

            Context context = getContext();
            try {
                // createNoInternetDialog returns null if building fails; show then throws and the
                // catch below swallows it, so neither page nor dialog appears.
                if (!isOnline(context)) {
                    createNoInternetDialog(context,
                            view).show();
                } else
                    setupWebView(view);
            } catch (Exception e) {
                e.printStackTrace();
            }


    }

    /**
     * Returns false only when there is no active network or it is not connected; if the check
     * itself throws, it returns true so setup goes ahead.
     */
    public final boolean isOnline(Context context) {
        try {

            NetworkInfo networkInfo = ((ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            if (networkInfo == null ||
                    !networkInfo.isConnected())
                return false;
            return true;
        } catch (Exception ex) {


            ex.printStackTrace();
            return true;
        }
    }

    public final AlertDialog createNoInternetDialog(Context context, View view) {
        AlertDialog dialog = null;
        try {
            // Not cancelable, so the dialog only closes through its buttons; retry goes to
            // RetryConnectionListener with this view.
            dialog = new AlertDialog.Builder(context)
                    .setCancelable(false)
                    .setTitle(getString(social.media.content.creator.R.string.no_connection))
                    .setMessage(getString(social.media.content.creator.R.string.no_internet))
                    .setPositiveButton(getString(social.media.content.creator.R.string.retry),
                            new RetryConnectionListener(this,
                                    context,
                                    view))
                    .setNegativeButton(getString(social.media.content.creator.R.string.cancel),
                            new DialogActionListener(this,
                                    context, 5))
                    .create();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }

    public final void setupWebView(View inflatedView) {
        try {

            webView = inflatedView.findViewById(social.media.content.creator.R.id.newHome_webView);

            // Build the URL with parameters
            try {
                // If this null check throws, construction is tried once more outside the guard, so
                // a second failure reaches the outer catch and aborts setup.
                if (urlBuilder == null)
                    urlBuilder = new AppConfig(getActivity());
            } catch (Exception e) {

                urlBuilder = new AppConfig(getActivity());
            }
            // Built from homeUrl on each call, so a retry does not add a second query and dark
            // suffix.
            String url = homeUrl + urlBuilder.buildPathQuery();

            try {
                // Check if dark mode is enabled on the device
                int nightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

                // Example: with Q the text returned by buildPathQuery, a device in night mode gets
                // homeUrl + Q + "&dark", a light one homeUrl + Q.
                boolean isDark = nightMode == Configuration.UI_MODE_NIGHT_YES;
                if (isDark) url += "&dark";
            } catch (Exception ex) {

                ex.printStackTrace();
            }

            prefs = getContext().getSharedPreferences(getContext().getPackageName(), Context.MODE_PRIVATE);
            // Both the context and activity arguments are the host activity.
            webClient = new HomeWebViewClient(getActivity(), getActivity(), prefs, urlBuilder);

            WebSettings webSetting = webView.getSettings();

            try {
                webSetting.setDomStorageEnabled(true);
                webSetting.setJavaScriptEnabled(true);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {

                // If setting LOAD_DEFAULT throws, the catch falls back to LOAD_CACHE_ELSE_NETWORK.
                webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);

            } catch (Exception e1) {

                webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);


                e1.printStackTrace();
            }

            Log.d("newhomeopen", "url: " + url);

            webSetting.setAllowContentAccess(true);

            // Load this URL
            webView.loadUrl(url);

            // Tell the WebView to use our custom WebViewClient
            webView.setWebViewClient(webClient);


        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // onCreate and onResume add nothing to the base behaviour.
        super.onCreate(savedInstanceState);
    }

@Override
    public final void onResume() {

        super.onResume();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; setupWebView later finds the WebView in it.
        View root = inflater.inflate(social.media.content.creator.R.layout.fragment_video_home, container, false);
return root;
    }
}
