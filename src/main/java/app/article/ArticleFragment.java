/*
 * Shows a vertical list of articles parsed from a JSON array. It uses the copy cached in
 * SharedPreferences under "articlejsonval" and fetches over HTTP when that cache is empty, or at
 * most once per calendar day, while the saved lang is "en". onCreateView sets apiHelper,
 * progressBar and preferences, so loadArticles and parseArticles need it to have run first.
 * parseArticles fills the articles field and hands it to showArticles. showArticles attaches the
 * adapter only when a network is connected and otherwise shows a blocking retry dialog.
 */
package app.article;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.RetryClickListener;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppConfig;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import social.media.content.creator.R;

public class ArticleFragment extends Fragment {

    public AppConfig apiHelper;
    public SharedPreferences preferences;
    public View rootView;
    public RecyclerView recyclerView;
    public ArrayList articles;
    public ProgressBar progressBar;
    /**
     * Builds the url from the app_article_url string, apiHelper's query string and fixed page=1
     * and num=60 parameters. The reply goes only to the handler created here with mode 0. Any
     * failure is printed and no request is sent.
     */
    public final void loadArticles(){
        try {
            String articleUrl = this.getString(R.string.app_article_url) + this.apiHelper.buildQueryString();
            try {
                articleUrl += "&rstream&page=1&num=60";
            }catch (Exception e){
                e.printStackTrace();
            }
            Log.d("artilcejson", articleUrl);
            this.preferences.getString("articlejsonval", "");
            this.apiHelper.httpClient.get(articleUrl, new MultiModeResponseHandler(0, this));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The RecyclerView is looked up and configured again on every call, with a 20-view item cache,
     * and gets a new CategorySectionAdapter for the given list.
     */
    public final void showArticles(ArrayList articles){
        this.recyclerView = this.rootView.findViewById(R.id.articleRecyclerView);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setItemViewCacheSize(20);
        this.recyclerView.setDrawingCacheEnabled(true);
        this.recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getActivity(), LinearLayoutManager.VERTICAL, false);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        CategorySectionAdapter adapter = new CategorySectionAdapter(this.getActivity(), articles);
        FragmentActivity activity = this.getActivity();
        RecyclerView recyclerView = this.recyclerView;
        try {
            // When offline the adapter is not attached here; recyclerView and adapter go to the
            // dialog's retry listener instead.
            if (this.isOnline(activity)) {
                recyclerView.setAdapter(adapter);
            } else {
                final AlertDialog noConnectionDialog = this.createNoConnectionDialog(activity, recyclerView, adapter);
                noConnectionDialog.show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * No active network, or one that is not connected, gives false. Any exception gives true, so a
     * failed check lets showArticles attach the adapter as if online.
     */
    public final boolean isOnline(Context context) {
        try {
            final NetworkInfo activeNetworkInfo = ((ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isConnected();
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return true;
        }
    }

    /**
     * The dialog is built but not shown, and it is not cancelable, so back presses and outside
     * touches cannot dismiss it; only the retry or cancel button closes it. Returns null if
     * building fails, such as when getString throws on a detached fragment; showArticles' catch
     * then absorbs the failing show().
     */
    public final AlertDialog createNoConnectionDialog(final Context context, final RecyclerView recyclerView, final CategorySectionAdapter categorySectionAdapter) {
        try {
            return new AlertDialog.Builder(context).setCancelable(false).setTitle(this.getString(R.string.no_connection)).setMessage(this.getString(R.string.no_internet)).setPositiveButton(this.getString(R.string.retry), new RetryClickListener(this, context, recyclerView, categorySectionAdapter, 1)).setNegativeButton(this.getString(R.string.cancel), new DialogActionListener(this, context, 0)).create();
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }


    /**
     * Expects a JSON array of objects. Each field falls back on its own, so a missing or wrongly
     * typed key gives id 0 or an empty string without dropping the item. Example:
     * [{"id":7,"Title":"A"}] yields Article(7, "A", "", ""). Text that is not a JSON array skips
     * showArticles and leaves articles empty.
     */
    public final void parseArticles(final String json){
        try {
            // Hidden first, so the spinner goes away even when the JSON proves invalid.
            progressBar.setVisibility(View.GONE);
        }catch (Exception e){
            e.printStackTrace();
        }
        this.articles = new ArrayList();
        try {
            final JSONArray jsonArray = new JSONArray(json);
            int i = 0;
            while (i < jsonArray.length()) {
                final JSONObject jsonObject = jsonArray.getJSONObject(i);
                try {
                    if (jsonObject.has("Author")) {
                        jsonObject.getString("Author");
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                int id;
                try {
                    if (jsonObject.has("id")) {
                        id = jsonObject.getInt("id");
                    } else {
                        id = 0;
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                    id = 0;
                }
                String title;
                try {
                    if (jsonObject.has("Title")) {
                        title = jsonObject.getString("Title");
                    } else {
                        title = "";
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                    title = "";
                }
                String imageUrl;
                try {
                    if (jsonObject.has("img")) {
                        // img and decsription hold arrays and only their first string is used; an
                        // empty array makes getString(0) throw, which gives an empty string.
                        imageUrl = jsonObject.getJSONArray("img").getString(0);
                    } else {
                        imageUrl = "";
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                    imageUrl = "";
                }
                String description;
                try {
                    if (jsonObject.has("decsription")) {
                        description = jsonObject.getJSONArray("decsription").getString(0);
                    } else {
                        description = "";
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                    description = "";
                }
                // i equals the list's current size here, so items are appended in array order.
                this.articles.add(i, new Article(id, title, imageUrl, description));
                ++i;
            }
            this.showArticles(this.articles); //Show articles
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, Bundle savedInstanceState) {
        this.rootView = layoutInflater.inflate(R.layout.fragment_article, viewGroup, false);
        try {
            apiHelper = new AppConfig(this.getActivity());
        } catch (Exception e) {
            apiHelper = new AppConfig(this.getActivity());
        }

        progressBar = this.rootView.findViewById(R.id.articleProgressBar);

        preferences = getActivity().getSharedPreferences(getActivity().getPackageName(), Context.MODE_PRIVATE);

        try {
            Bundle params = new Bundle();
            // Analytics reads the languageset key, while the fetch decisions below read the
            // separate lang key.
            params.putString("language", getActivity().getSharedPreferences(getActivity().getPackageName(), Context.MODE_PRIVATE).getString("languageset", "en"));
            params.putString("app_id",getActivity().getPackageName());
            FirebaseAnalytics.getInstance(getActivity()).logEvent("ArticleFragmentOpened", params);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //Parse articles from json
        final String articlejsonval = preferences.getString("articlejsonval", "");
        // The cache is shown before any refresh. This test trims but the one below does not, so a
        // whitespace-only cache is neither parsed nor treated as empty, and it goes to the daily
        // branch.
        if (!articlejsonval.trim().equals(""))
            parseArticles(articlejsonval);

        if (this.preferences.getString("articlejsonval", "").equals("")) {
            String lang = this.preferences.getString("lang", "en");
            // With no cache, only lang "en" triggers a fetch; other languages leave the list
            // empty.
            if (lang.equals("en")) {
                loadArticles();
            }
        }
        else {
            try {
                final Date time = Calendar.getInstance().getTime();
                final String today = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(time);
                // articleDataSeed holds the day a refresh was last considered. Example: if it
                // holds the previous day's date, the strings differ, today's is saved and, for
                // lang "en", a fetch runs; a second open that day matches and skips. The date is
                // saved before the lang check, so non-English days are marked too.
                if (!this.preferences.getString("articleDataSeed", "").equals(today)) {
                    this.preferences.edit().putString("articleDataSeed", today).apply();
                    if (this.preferences.getString("lang", "en").equals("en")) {
                        loadArticles();
                    }
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return this.rootView;
    }
}
