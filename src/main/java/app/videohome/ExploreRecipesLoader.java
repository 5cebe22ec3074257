/*
 * Background task that rebuilds CMainActivity.recentItems from a JSON array cached in the app's
 * package-named preferences, then logs a link built from a Base64 constant and the activity's
 * config query string. doInBackground calls loadExploreRecipes in every mode, but that method only
 * does work when mode is 0. Mode 1 also skips the base onPreExecute, and onPostExecute does
 * nothing in any mode.
 */
package app.videohome;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;

import com.rentavik.linkedincomment.player.CMainActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ExploreRecipesLoader extends AsyncTask<Void, Void, Void> {
    public final int mode;
    public final CMainActivity activity;

    public ExploreRecipesLoader(CMainActivity activity, int mode) {

        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onPreExecute() {
        switch (mode) {
            case 1:
                break;

            default:
                super.onPreExecute();
        }
    }

    @Override
    public final Void doInBackground(Void... params) {
        switch (mode) {
            case 0:
                loadExploreRecipes();
                return null;
            default:
        loadExploreRecipes();
        return null;
        }
    }

    @Override
    public final void onPostExecute(Void result) {
        switch (mode) {
            case 0:

            default:
        }
    }

    public final void loadExploreRecipes() {
        // Only mode 0 loads anything
        if (mode != 0) {
            return;
        }
        try {
            // An empty or missing cached value leaves recentItems as it was; otherwise the list is
            // replaced before parsing, so unparseable JSON leaves it empty.
            if (!(activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getString("exploreRecipes", "")).equals("")) {
                CMainActivity.recentItems = new ArrayList<>();
                JSONArray recipes = new JSONArray(activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getString("exploreRecipes", ""));
                int i = 0;
                try {
                    // Each element yields an empty ExploreRecipe, added only if it has both string
                    // fields category and name; e.g. [{"category":"a","name":"b"},{"name":"c"}]
                    // gives one item. A non-object element throws to the outer catch and ends the
                    // loop, keeping the items already added.
                    while (i < recipes.length()) {
                        JSONObject recipe = recipes.getJSONObject(i);
                        ExploreRecipe exploreRecipe = new ExploreRecipe();
                        try {
                            recipe.getString("category");
                            recipe.getString("name");
                            CMainActivity.recentItems.add(exploreRecipe);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        i++;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The link is only written to the debug log; no request is made here.
            Log.d("explorelist", "link: " + new String(Base64.decode("aHR0cHM6Ly9jb29rYm9va2FwcC5pbi9SSUEvb25ib2FyZGluZ0ljb25zLnBocD90eXBlPWhvbWUmcGFnZT1ob21l", 0)) + activity.appConfig.buildQueryString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
