package com.rentavik.linkedincomment.home;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.b_2;
import com.bumptech.glide.m_2;

import compat.BaseActivity;

import transform.TransformationWrapper;

import g9.a_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import p3.f_2;

import model.SparkleRecord;

import app.sparkle.ui.HistoryCardAdapter;

import social.media.content.creator.R;

import u3.e_2;

/**
 * Lists history saved under "magicSparkleData" as a grid of cards.
 */
public class SparkleHistoryActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sparkle_history);
        RecyclerView mainMagicCCardRecyclerView = findViewById(R.id.historyRecyclerView);
        ImageView blurryHeadImageView = findViewById(R.id.blurryHeadImageView);


        List<SparkleRecord> recordList = new ArrayList<>();

        ((m_2) b_2.b(this).d(this).l().b()).D(R.drawable.sparkle_main_bg).
                G(f_2.b()).
                y(e_2.x(new TransformationWrapper(new a_2(40, 3)))).
                B(blurryHeadImageView);


        SharedPreferences sharedPreferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        String existingData = sharedPreferences.getString("magicSparkleData", "");

        Log.d("magicSparkleData", existingData);
        // An empty string means no history, and the grid is left empty.
        if (!existingData.isEmpty()) {
            try {
                // Every entry needs Query, markDown, recipeHeading, userQuery and sparkleId. One
                // missing key throws, keeps the entries read so far and skips the reverse.
                JSONArray jsonArray = new JSONArray(existingData);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String queryFromMemory = jsonObject.getString("Query");
                    String markDownFromMemory = jsonObject.getString("markDown");
                    String recipeHeadingFromMemory = jsonObject.getString("recipeHeading");
                    String userQueryFromMemory = jsonObject.getString("userQuery");
                    long sparkleIdFromMemory = jsonObject.getLong("sparkleId");

                    Log.d("magicSparkleData", "heading: "+recipeHeadingFromMemory);
                    SparkleRecord savedSparkleRecord = new SparkleRecord(sparkleIdFromMemory, queryFromMemory, markDownFromMemory, recipeHeadingFromMemory, userQueryFromMemory);
                    recordList.add(savedSparkleRecord);

                }

                // Reversed so the most recently appended entry appears first.
                Collections.reverse(recordList);


            } catch (JSONException e) {
                e.printStackTrace();
                // Handle JSON parsing error
            }



        }

        // true selects the history mode of the adapter. The favourites screen passes false.
        HistoryCardAdapter historyCardAdapter = new HistoryCardAdapter(recordList, this,true);

        // at least one column, so an empty list does not break the grid
        int numOfColumns = Math.max(1, Math.min(2, recordList.size()));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(numOfColumns);
        mainMagicCCardRecyclerView.setLayoutManager(gridLayoutManager);

        mainMagicCCardRecyclerView.setAdapter(historyCardAdapter);

        Log.d("magicSparkleData", "heading: "+recordList.size());

    }
}
