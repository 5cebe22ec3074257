/*
 * Acts as both the click listener and the HTTP response handler of the recipe search. onClick
 * validates the input, enforces the free-user limit, builds the query, disables the button and
 * posts. onSuccess or onFailure then re-enable the button. The same instance handles every click,
 * so query and userQuery always hold the latest request when a response arrives.
 */
package e;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import org.json.JSONArray;

import app.config.AppConfig;
import app.sparkle.SparkleFragment;

import cz.msebera.android.httpclient.Header;

import social.media.content.creator.R;

/**
 * The recipe search button: checks the input and the free-user limit, sends the request with the
 * input and the chosen meal and time chips, and saves the answer (markdown) through
 * SparkleFragment.saveSparkle, which opens the reader.
 */
public final class RecipeSearchHandler extends TextHttpResponseHandler implements View.OnClickListener {
    public final SparkleFragment fragment;
    public final Button button;
    public final ProgressBar progressBar;
    public final String url;
    /**
     * Request text: the input plus any chosen chips, kept so onSuccess can save it.
     */
    public String query = "";
    /**
     * The trimmed input alone, without chips.
     */
    public String userQuery = "";

    public RecipeSearchHandler(SparkleFragment fragment, Button button, ProgressBar progressBar, String url) {
        this.fragment = fragment;
        this.button = button;
        this.progressBar = progressBar;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        // Whitespace-only input trims to empty and gets the enter-a-recipe dialog.
        String input = fragment.sparkleInput.getText().toString().trim();
        if (input.isEmpty()) {
            fragment.showInfoDialog(fragment.getString(R.string.enter_recipe_idea));
            return;
        }
        SharedPreferences prefs = fragment.sharedPreferences;
        // Free users have one recipe; a second asks for premium.
        if (!prefs.getBoolean("purchased", false) && !prefs.getBoolean("monthlySubscribed", false)
                && !prefs.getBoolean("sixMonthSubscribed", false) && savedCount(prefs) >= 1) {
            fragment.showCopyDialog(fragment.getString(R.string.upgrade_to_create_more_recipes));
            return;
        }
        userQuery = input;
        query = input;
        // An empty selectedName adds nothing. For input "pasta", meal "Dinner" and no time, the
        // query becomes "pasta, Dinner".
        if (!fragment.mealAdapter.selectedName.isEmpty()) {
            query += ", " + fragment.mealAdapter.selectedName;
        }
        if (!fragment.timeAdapter.selectedName.isEmpty()) {
            query += ", " + fragment.timeAdapter.selectedName;
        }
        RequestParams params = new RequestParams();
        params.put("query", query);
        // Meal and time are also sent as separate parameters, even when they are empty.
        params.put("meal", fragment.mealAdapter.selectedName);
        params.put("time", fragment.timeAdapter.selectedName);
        // Only the two response callbacks re-enable the button, so a second tap cannot start an
        // overlapping request.
        button.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        Context context = fragment.requireContext();
        new AppConfig(context).httpClient.post(context, url, params, this);
    }

    /**
     * Counts the saved recipes in the stored JSON array. A missing value reads as "[]", giving 0.
     */
    private static int savedCount(SharedPreferences prefs) {
        try {
            return new JSONArray(prefs.getString("magicSparkleData", "[]")).length();
        } catch (Exception e) {
            // Unparseable data also counts as 0, which lets a free user search.
            return 0;
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String recipeMarkdown) {
        button.setEnabled(true);
        progressBar.setVisibility(View.GONE);
        // A blank body is treated like a failure. The button is re-enabled first in both
        // callbacks.
        if (recipeMarkdown == null || recipeMarkdown.trim().isEmpty()) {
            fragment.showInfoDialog(fragment.getString(R.string.try_again_later));
            return;
        }
        // Saves using the query and userQuery of the click that started this request.
        SparkleFragment.saveSparkle(fragment, query, recipeMarkdown, userQuery);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        button.setEnabled(true);
        progressBar.setVisibility(View.GONE);
        // The message depends on connectivity at the moment of failure: try again later when
        // connected, no internet otherwise.
        fragment.showInfoDialog(fragment.getString(AppConfig.isNetworkConnected(fragment.requireContext())
                ? R.string.try_again_later : R.string.no_internet));
    }
}
