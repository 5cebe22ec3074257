/*
 * Hosts the chat page in a WebView with JavaScript and DOM storage enabled. The shared text, the
 * activity's link extra and any question asked before the view existed are passed to the page as
 * URL parameters. Questions go to the live page through askQuestion2; when there is no view they
 * wait in pendingQuestion and go with the next load.
 */
package app.sparkle;

import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.rentavik.linkedincomment.home.HomeActivity;

import java.net.URLEncoder;
import java.util.Locale;

import app.config.AppConfig;

import social.media.content.creator.R;

/**
 * The AI chat page: the bundled chat page, given the text shared into the app and the host's deep
 * link; its microphone link starts voice input on the activity (request 2379), whose result comes
 * back through askQuestion2.
 */
public class AiFragment extends Fragment {
    public WebView webView;
    public String pendingQuestion;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ai, container, false);
        webView = view.findViewById(R.id.aiWebView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new AiWebViewClient(this));
        // Each parameter below is URL-encoded and appended after the query string, so the page
        // reads them as ordinary query values.
        String url = "file:///android_asset/onboarding/chatHome.html?" + new AppConfig(requireContext()).buildQueryString();
        try {
            if (HomeActivity.sharedUrl != null && !HomeActivity.sharedUrl.isEmpty()) {
                url += "&sharedText=" + URLEncoder.encode(HomeActivity.sharedUrl, "UTF-8");
            }
            String link = requireActivity().getIntent().getStringExtra("link");
            if (link != null && !link.isEmpty()) {
                url += "&link=" + URLEncoder.encode(link, "UTF-8");
            }
            if (pendingQuestion != null) {
                url += "&question=" + URLEncoder.encode(pendingQuestion, "UTF-8");
                // It is cleared once used, so the same question is not asked again on the next
                // view.
                pendingQuestion = null;
            }
        } catch (Exception e) {
            // An encoding failure is printed, and the URL built up to that point is still loaded.
            e.printStackTrace();
        }
        webView.loadUrl(url);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the view reference sends later questions into pendingQuestion instead of to a
        // destroyed WebView.
        webView = null;
    }

    public final void startVoiceInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speak_now));
        try {
            // It is started on the activity, so the result reaches the activity's
            // onActivityResult, not this fragment's.
            requireActivity().startActivityForResult(intent, 2379);
        } catch (Exception e) {
            // Shown when starting the recognizer throws, for example when no app handles the
            // intent.
            Toast.makeText(requireContext(), getString(R.string.speech_not_supported), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks the chat page the given question; before the page exists it is asked when the page loads.
     */
    public void askQuestion2(String question) {
        if (webView == null) {
            pendingQuestion = question;
            return;
        }
        // Single quotes are escaped so the text cannot close the JavaScript string; for example,
        // it's becomes it\'s.
        webView.loadUrl("javascript:askQuestion2('" + question.replace("'", "\\'") + "')");
    }
}
