/*
 * Shows one generated markdown result passed in through intent extras, over blurred background
 * images. onCreate reads the heading, query, userQuery, markDown and sparkleId extras and renders
 * the markdown into a TextView. It checks the stored favourites string for this sparkleId to pick
 * the heart icon. It then passes the text and scroll views to a ShareClickListener, and the result
 * fields with the favourites slot and icon to a FavoriteToggleListener.
 */
package com.rentavik.linkedincomment.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import compat.BaseActivity;
import compat.ShareClickListener;

import com.bumptech.glide.load.MultiTransformation;

import jp.wasabeef.glide.transformations.BlurTransformation;

import io.noties.markwon.Markwon;
import io.noties.markwon.SoftBreakAddsNewLinePlugin;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import social.media.content.creator.R;

import com.bumptech.glide.request.RequestOptions;

import app.sparkle.FavoriteToggleListener;

public class MarkDownReaderActivity extends BaseActivity {
    public static final int defaultFlag = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mark_down_reader);

        SharedPreferences sharedPreferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);

        TextView headingView = findViewById(R.id.markdown_head);
        TextView textView = findViewById(R.id.markdown_text);
        ImageView blurHead = findViewById(R.id.BlurImage);
        ImageView blurryShareImageView=findViewById(R.id.blurryShareImageView);

        View favLayout= findViewById(R.id.favLayout);
        View shareLayout= findViewById(R.id.shareLayout);
        ImageView favImage=findViewById(R.id.favImage);
        ScrollView sparkleScrollView = findViewById(R.id.sparkleCardView);

        // Both backgrounds use the wasabeef BlurTransformation with radius 40 and sampling 3, so
        // each bitmap is scaled down by 3 before the blur is applied.
        Glide.with(this).asDrawable().centerCrop().load(R.drawable.sparkle_main_bg).
                transition(DrawableTransitionOptions.withCrossFade()).
                apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new BlurTransformation(40,3)))).
                into(blurHead);

        Glide.with(this).asDrawable().centerCrop().load(R.drawable.sparkle_bottom_bg).
                transition(DrawableTransitionOptions.withCrossFade()).
                apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new BlurTransformation(40,3)))).
                into(blurryShareImageView);



        Intent intent = getIntent();
        String heading = intent.getStringExtra("heading");
        String query = intent.getStringExtra("query");
        String userQuery = intent.getStringExtra("userQuery");
        String inputMarkdown = intent.getStringExtra("markDown");
        // An absent extra gives -1, and the favourite check below then searches for a sparkleId of
        // -1.
        long sparkleId = intent.getLongExtra("sparkleId", -1);



        // The heading view is hidden but still holds the text; the heading also travels to
        // FavoriteToggleListener.
        headingView.setVisibility(View.GONE);
        headingView.setText(heading);



        // A missing markDown extra ends onCreate here, before the favourite icon is chosen or any
        // listener is attached.
        if(inputMarkdown == null) {
            throw new NullPointerException("input must not be null");
        }
        // Markwon with its core plugin and soft breaks as new lines. If rendering produces no
        // text, Markwon shows the raw markdown instead of a blank view.
        Markwon.builder(this).usePlugin(SoftBreakAddsNewLinePlugin.create()).build().setMarkdown(textView, inputMarkdown);



        // A one-element array gives FavoriteToggleListener a shared slot instead of a plain
        // string, so a new value written into element 0 is seen by every holder of the array.
        final String[] favoriteSparkleData = {sharedPreferences.getString("FavoriteSparkleData", "")};

        // The filled icon shows when a stored favourite ends with this sparkleId.
        boolean isFavorite =favoriteSparkleData[0].contains("\"sparkleId\":" + sparkleId + "}");

        // The test is a plain substring search on the stored JSON text: for sparkleId 12 it looks
        // for "sparkleId":12}, so an entry with id 112 does not match because the quote and colon
        // come first. It matches only when sparkleId is the last field of its object.
        if (isFavorite) {
            Glide.with(this).load(R.drawable.fav_filled).into(favImage);
        } else {
            Glide.with(this).load(R.drawable.fav_outline).into(favImage);
        }



        // The listener gets the rendered TextView and the scroll view rather than the raw
        // markdown.
        shareLayout.setOnClickListener(new ShareClickListener(this,textView,sharedPreferences,sparkleScrollView));



        favLayout.setOnClickListener(new FavoriteToggleListener(this, query, userQuery, inputMarkdown, heading, sparkleId, favoriteSparkleData, favImage, sharedPreferences, sparkleScrollView));




    }
}
