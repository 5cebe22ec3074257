/*
 * Despite its name, this is a Fragment. Its view shows a loading state while the language request
 * runs, with the confirm view hidden, and the response handler receives this fragment itself.
 */
package app.language;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import app.article.MultiModeResponseHandler;
import app.config.AppConfig;

import social.media.content.creator.R;

/**
 * The language picker: fetches the language list (with the premium ids) and hands it to
 * MultiModeResponseHandler 2, which fills the radio group or applies a single language at once.
 */
public class LanguageSelectActivity extends Fragment {
    /**
     * It is static, so it holds the activity of the most recently created view, shared across
     * instances.
     */
    public static Context appContext;
    public View rootView;
    public View progressBar;
    public View contentView;
    public View languageGroupView;
    public View radioContainer;
    public SharedPreferences prefs;
    public final ArrayList<String> codes = new ArrayList<>();
    public final ArrayList<String> names = new ArrayList<>();
    public int languageCount;
    public String selectedCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_language_select, container, false);
        progressBar = rootView.findViewById(R.id.languageProgress);
        contentView = rootView.findViewById(R.id.languageLoadingText);
        languageGroupView = rootView.findViewById(R.id.languageConfirm);
        radioContainer = rootView.findViewById(R.id.languageList);
        appContext = requireActivity();
        // Preferences live in a private file named after the package, and the current language
        // defaults to en when none is stored.
        prefs = requireActivity().getSharedPreferences(requireActivity().getPackageName(), Context.MODE_PRIVATE);
        selectedCode = prefs.getString("lang", "en");
        languageGroupView.setVisibility(View.GONE);
        AppConfig appConfig = new AppConfig(requireActivity());
        // The request carries the app version, the shared query string and a fixed account value;
        // the reply arrives later through MultiModeResponseHandler.
        appConfig.httpClient.get("https://api.example/grid.php?page=isLang&type=isLang&versionCode=" + AppConfig.versionCode
                + appConfig.buildQueryString() + "&account=walking", new MultiModeResponseHandler(2, this));
        return rootView;
    }

    public Snackbar showSnackbar(String message) {
        // The Snackbar is only built, not shown, so callers must call show on it.
        return Snackbar.make(rootView, message, Snackbar.LENGTH_LONG);
    }
}
