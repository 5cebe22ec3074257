/*
 * Adds or removes one generated item in the stored favourites list when its icon is tapped. The
 * favourites are a JSON array string under the preference key "FavoriteSparkleData", and a
 * one-element String array shared with the creator holds that string between clicks. A tap whose
 * sparkleId is already stored removes that entry and shows the outline icon. Otherwise the entry
 * is appended and the filled icon shown, unless a non-paying user would reach two favourites; then
 * a premium dialog opens over a snapshot of the scroll view and nothing is stored.
 */
package app.sparkle;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.rentavik.linkedincomment.home.MarkDownReaderActivity;
import com.bumptech.glide.Glide;

import ads.dialogs.PremiumDialog;

import org.json.JSONArray;
import org.json.JSONObject;

import social.media.content.creator.R;

public final class FavoriteToggleListener implements View.OnClickListener {
    public final MarkDownReaderActivity activity;
    public final String query;
    public final String markDown;
    public final String userQuery;
    public final String heading;
    public final long sparkleId;
    public final SharedPreferences preferences;
    /**
     * Element 0 decides add or remove, and it is reloaded from preferences at the end of every
     * click that gets that far, so the next tap sees the new list.
     */
    public final String[] favoritesData;
    public final ImageView favoriteIcon;
    public final ScrollView scrollView;

    public FavoriteToggleListener(MarkDownReaderActivity activity, String query, String userQuery, String markDown,
                           String heading, long sparkleId, String[] favoritesData,
                           ImageView favoriteIcon, SharedPreferences preferences, ScrollView scrollView) {
        this.activity = activity;
        this.query = query;
        this.userQuery = userQuery;
        this.markDown = markDown;
        this.heading = heading;
        this.sparkleId = sparkleId;
        this.favoritesData = favoritesData;
        this.favoriteIcon = favoriteIcon;
        this.preferences = preferences;
        this.scrollView = scrollView;
    }

    @Override
    public void onClick(View v) {
        try {
            JSONObject recipeObj;
            JSONArray jsonArray = new JSONArray();
            // The entry uses the same keys that SparkleFragment.saveSparkle writes to history, so
            // a favourite keeps the whole query, markdown and heading.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Query", query);
            jsonObject.put("userQuery", userQuery);
            jsonObject.put("markDown", markDown);
            jsonObject.put("recipeHeading", heading);
            jsonObject.put("sparkleId", sparkleId);
            boolean isDeleted = false;

            // An empty string or "[]" leaves jsonArray empty, so the new entry becomes its only
            // element.
            if (favoritesData[0].isEmpty() || favoritesData[0].equals("[]")) {
                Log.d("favIssue", "Empty : " + (favoritesData[0]));
            } else {
                Log.d("favIssue", "not empty: " + (favoritesData[0]));
                // This is a substring test on the raw JSON for an entry ending with this
                // sparkleId. Only the first such entry is removed.
                if (favoritesData[0].contains("\"sparkleId\":" + sparkleId + "}")) {
                    // Parsed from the holder rather than from preferences, so the holder must
                    // match what is stored.
                    jsonArray = new JSONArray(favoritesData[0]);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        recipeObj = jsonArray.getJSONObject(i);
                        if(recipeObj.getLong("sparkleId")==sparkleId){
                            jsonArray.remove(i);
                            isDeleted=true;
                            break;
                        }
                    }
                    Glide.with(this.activity).load(R.drawable.fav_outline).into(this.favoriteIcon);
                } else {
                    // No match: the existing entries are copied one by one into the fresh array,
                    // and the new entry is appended after them.
                    JSONArray existingArray = new JSONArray(favoritesData[0]);
                    for (int i = 0; i < existingArray.length(); i++) {
                        jsonArray.put(existingArray.getJSONObject(i));
                    }
                }
            }

            if(!isDeleted){
                jsonArray.put(jsonObject);
                // The count includes the entry just appended, so a free user can keep one
                // favourite. With one stored, adding another gives length 2 and the dialog opens;
                // with none stored, length 1 passes and is saved. Any one of the three purchase
                // flags skips this check.
                if (!preferences.getBoolean("purchased", false) && !preferences.getBoolean("monthlySubscribed", false)
                        && !preferences.getBoolean("sixMonthSubscribed", false) && jsonArray.length() >= 2) {
                    try {
                        // The cached bitmap is copied before the cache is switched off, because
                        // turning it off releases the cached image.
                        this.scrollView.setDrawingCacheEnabled(true);
                        Bitmap bitmap = Bitmap.createBitmap(this.scrollView.getDrawingCache());
                        this.scrollView.setDrawingCacheEnabled(false);
                        String strPayment = this.activity.getResources().getString(R.string.upgrade_to_add_more_favorites);
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        this.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                        int width = displayMetrics.widthPixels;
                        // The last argument is true here, while SparkleFragment.showCopyDialog
                        // passes false.
                        Dialog premiumDialog = new PremiumDialog(this.activity, this.activity, width, bitmap, strPayment, true);
                        premiumDialog.create();
                        premiumDialog.show();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                } else {
                    this.preferences.edit().putString("FavoriteSparkleData", jsonArray.toString()).apply();
                    Glide.with(this.activity).load(R.drawable.fav_filled).into(this.favoriteIcon);
                }
            }else {
                // A removal is saved with no limit check, and the icon was already set to the
                // outline above.
                preferences.edit().putString("FavoriteSparkleData", jsonArray.toString()).apply();
            }
            // In the limit case nothing was written, so the holder is reloaded with the unchanged
            // list and the icon stays as it was.
            favoritesData[0] = preferences.getString("FavoriteSparkleData", "");
        } catch (Exception e) {
            Log.d("favIssue", e.getMessage());
            e.printStackTrace();
        }
    }
}
