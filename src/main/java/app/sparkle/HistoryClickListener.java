/*
 * Opens the history screen (mode 0) or the favourites screen (any other mode) from the fragment.
 * It does so only when the matching preference holds a JSON array with at least one entry;
 * otherwise the fragment shows an info dialog saying there is nothing yet.
 */
package app.sparkle;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.rentavik.linkedincomment.home.SparkleFavActivity;
import com.rentavik.linkedincomment.home.SparkleHistoryActivity;

import org.json.JSONArray;
import org.json.JSONException;

import social.media.content.creator.R;

public final class HistoryClickListener implements View.OnClickListener {
    public final int mode;
    public final SparkleFragment host;
    public final SharedPreferences preferences;

    public HistoryClickListener(SparkleFragment host, SharedPreferences preferences, int mode) {
        this.mode = mode;
        this.host = host;
        this.preferences = preferences;
    }

    @Override
    public final void onClick(View view) {
        boolean isEmpty;
        switch (mode) {
            case 0:
                // This key is written by SparkleFragment.saveSparkle, and a missing key reads as
                // an empty string.
                String historyData = preferences.getString("magicSparkleData", "");
                Log.d("magicSparkleData", historyData);
                if (!historyData.isEmpty()) {
                    try {
                        // Example: "[]" parses to length 0, so isEmpty is true and the dialog is
                        // shown instead of the screen.
                        isEmpty = new JSONArray(historyData).length() < 1;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // History that cannot be parsed is treated the same as no history.
                        isEmpty = true;
                    }
                } else {
                    isEmpty = true;
                }
                if (!isEmpty) {
                    host.startActivity(new Intent(host.getContext(), SparkleHistoryActivity.class));
                    return;
                }
                host.showInfoDialog(host.getActivity().getResources().getString(R.string.no_history_yet));
                return;
            default:
                // This key is written by FavoriteToggleListener; a missing key reads as an empty
                // string.
                String favoriteData = preferences.getString("FavoriteSparkleData", "");
                Log.d("FavoriteSparkleData", favoriteData);
                boolean hasFavorites = false;
                if (!favoriteData.isEmpty()) {
                    try {
                        if (new JSONArray(favoriteData).length() >= 1) {
                            hasFavorites = true;
                        }
                    } catch (JSONException e) {
                        // A parse failure leaves hasFavorites false, which leads to the
                        // no-favourites dialog.
                        e.printStackTrace();
                    }
                }
                if (hasFavorites) {
                    host.startActivity(new Intent(host.getContext(), SparkleFavActivity.class));
                    return;
                } else {
                    host.showInfoDialog(host.getActivity().getResources().getString(R.string.no_favorites_yet));
                    return;
                }
        }
    }
}
