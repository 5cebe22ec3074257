/*
 * Lists the saved favourites in a grid. onCreate blurs the header image, then parses the JSON
 * array stored under FavoriteSparkleData in the package's shared preferences, turning each object
 * into a SparkleRecord. The records are shown last entry first through HistoryCardAdapter with its
 * flag set to false. The grid has one or two columns depending on how many records there are.
 */
package com.rentavik.linkedincomment.home;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import compat.BaseActivity;

import com.bumptech.glide.load.MultiTransformation;

import jp.wasabeef.glide.transformations.BlurTransformation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import app.sparkle.model.SparkleRecord;

import app.sparkle.ui.HistoryCardAdapter;

import social.media.content.creator.R;

import com.bumptech.glide.request.RequestOptions;

public class SparkleFavActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sparkle_fav);
        RecyclerView favRecyclerView = findViewById(R.id.favRecyclerView);
        ImageView blurryHeadImageView = findViewById(R.id.blurryHeadImageView);


        ArrayList<SparkleRecord> recordList = new ArrayList<>();

        Glide.with(this).asDrawable().centerCrop().load(R.drawable.sparkle_main_bg).
                transition(DrawableTransitionOptions.withCrossFade()).
                apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new BlurTransformation(40, 3)))).
                into(blurryHeadImageView);


        SharedPreferences sharedPreferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        String existingData = sharedPreferences.getString("FavoriteSparkleData", "");

        Log.d("FavoriteSparkleData", existingData);
        // A missing key reads as an empty string, which skips parsing and leaves the list empty.
        if (!existingData.isEmpty()) {
            try {
                JSONArray jsonArray = new JSONArray(existingData);
                for (int i = 0; i < jsonArray.length(); i++) {
                    // getString and getLong throw JSONException when a field is missing. That ends
                    // the loop, and the records added so far are shown in stored order because the
                    // reverse below is skipped.
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String queryFromMemory = jsonObject.getString("Query");
                    String markDownFromMemory = jsonObject.getString("markDown");
                    String recipeHeadingFromMemory = jsonObject.getString("recipeHeading");
                    String userQueryFromMemory = jsonObject.getString("userQuery");
                    long sparkleIdFromMemory = jsonObject.getLong("sparkleId");

                    Log.d("FavoriteSparkleData", "heading: "+recipeHeadingFromMemory);
                    SparkleRecord savedSparkleRecord = new SparkleRecord(sparkleIdFromMemory, queryFromMemory, markDownFromMemory, recipeHeadingFromMemory, userQueryFromMemory);
                    recordList.add(savedSparkleRecord);

                }

                // Reversing puts the last element of the stored array at the top of the grid.
                Collections.reverse(recordList);


            } catch (JSONException e) {
                e.printStackTrace();
                // Handle JSON parsing error
            }



        }

        Log.d("magicSparkleData", "heading: "+recordList.size());
        // This screen passes false as the adapter's flag, where the history screen passes true.
        HistoryCardAdapter historyCardAdapter = new HistoryCardAdapter(recordList, this,false);

        // at least one column, so an empty list does not break the grid
        int numOfColumns = Math.max(1, Math.min(2, recordList.size()));

        // Column count worked through: 0 or 1 record gives 1 column, 2 records give 2, and 5
        // records still give 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, numOfColumns);
        favRecyclerView.setLayoutManager(gridLayoutManager);

        favRecyclerView.setAdapter(historyCardAdapter);



    }
}
