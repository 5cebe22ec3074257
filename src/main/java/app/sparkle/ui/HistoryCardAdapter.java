/*
 * Binds SparkleRecord items to cards, each with a blurred background image and with margins worked
 * out from the card's position in the list. The favorites flag, fixed when the adapter is built,
 * decides which text view shows the record's userQuery and whether the trash icon is visible. The
 * trash icon gets a SparkleClickListener with action 0, which removes the item from items, rebinds
 * all cards and rewrites the stored list.
 */
package app.sparkle.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.CardClickListener;
import androidx.recyclerview.widget.RecyclerView;

import app.sparkle.model.SparkleRecord;

import jp.wasabeef.glide.transformations.BlurTransformation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.request.RequestOptions;


import social.media.content.creator.R;

import com.bumptech.glide.load.MultiTransformation;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public final class HistoryCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is the same list object the constructor receives. SparkleClickListener removes entries
     * from it directly, so the caller's list changes too.
     */
    public final List items;
    /**
     * Set once: true shows promptText and the trash icon, false shows favText and hides the trash
     * icon.
     */
    public final boolean favorites;
    public final Context context;

    public HistoryCardAdapter(ArrayList items, Context context, boolean favorites) {
        this.items = items;
        this.context = context;
        this.favorites = favorites;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        View halfCardView = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_card_layout, parent, false);
        return new HistoryCardViewHolder(halfCardView);
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull RecyclerView.ViewHolder holder, final int position) {
        HistoryCardViewHolder viewHolder = (HistoryCardViewHolder) holder;
        SparkleRecord sparkleRecord = (SparkleRecord) items.get(position);
        // Card taps go to CardClickListener in mode 3 with this record.
        CardClickListener dataCardClick = new CardClickListener(this, 3, sparkleRecord);
        viewHolder.dataCard.setOnClickListener(dataCardClick);

        // Every bind loads the same drawable resource, not data from the record. The image is
        // center-cropped, blurred with radius 40 and sampling 3, then cross-faded into
        // blurryImage.
        RequestBuilder requestBuilder = Glide.with(this.context).asDrawable().centerCrop();
        BlurTransformation blurTransformation = new BlurTransformation(40, 3);
        MultiTransformation transformationWrapper = new MultiTransformation<>(blurTransformation);

        requestBuilder.load(R.drawable.sparkle_main_bg).transition(DrawableTransitionOptions.withCrossFade()).apply(RequestOptions.bitmapTransform(transformationWrapper)).into(viewHolder.blurryImage);

//        get margin params
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) viewHolder.dataCard.getLayoutParams();

//        positions 0 and 1 form the top row and get their own top margin
        if (position < 2) {
            // Holders are recycled, so both branches assign topMargin. Without the else branch, a
            // reused view from positions 0 or 1 would keep its top margin further down the list.
            float marginTop = this.context.getResources().getDimension(R.dimen.margin_top_first_two_cards);
            layoutParams.topMargin = (int) marginTop;
        } else {//all other rows have no top margin
            layoutParams.topMargin = 0;
        }

//        set left and right margin for card view
        if (getItemCount() > 1) {//size > 1
            // Even positions share one start/end margin pair and odd positions share another. For
            // example, position 4 uses the even dimensions and position 5 the odd ones.
            if (position % 2 == 0) {//0, 2, 4 positions
                float marginStart = this.context.getResources().getDimension(R.dimen.margin_start_even_position);
                layoutParams.setMarginStart((int) marginStart);
                float marginEnd = this.context.getResources().getDimension(R.dimen.margin_end_even_position);
                layoutParams.setMarginEnd((int) marginEnd);
            } else {//1, 3, 5 positions
                float marginStart = this.context.getResources().getDimension(R.dimen.margin_start_odd_position);
                layoutParams.setMarginStart((int) marginStart);
                float marginEnd = this.context.getResources().getDimension(R.dimen.margin_end_odd_position);
                layoutParams.setMarginEnd((int) marginEnd);
            }
        } else if (getItemCount() == 1) {//size == 1
            // With exactly one card, the even-position start dimension is used for both the start
            // and end margins.
            float marginStart = this.context.getResources().getDimension(R.dimen.margin_start_even_position);
            layoutParams.setMarginStart((int) marginStart);
            float marginEnd = this.context.getResources().getDimension(R.dimen.margin_start_even_position);
            layoutParams.setMarginEnd((int) marginEnd);
        }

        // Setting the params again makes the card request a new layout with the changed margins.
        viewHolder.dataCard.setLayoutParams(layoutParams);

        String query;
        // Each branch sets the visibility of all three views explicitly, so the result does not
        // depend on the defaults in the layout file.
        if (this.favorites) {
            query = sparkleRecord.userQuery;
            viewHolder.promptText.setText(query);
            viewHolder.trashIcon.setVisibility(View.VISIBLE);
            viewHolder.promptText.setVisibility(View.VISIBLE);
            viewHolder.favText.setVisibility(View.GONE);
        } else {
            query = sparkleRecord.userQuery;
            viewHolder.favText.setText(query);
            viewHolder.trashIcon.setVisibility(View.GONE);
            viewHolder.promptText.setVisibility(View.GONE);
            viewHolder.favText.setVisibility(View.VISIBLE);
        }

        ImageView deleteHisIcon = viewHolder.trashIcon;
        // Argument order is (adapter, index, action). The index is this bind's position, and
        // action 0 selects the delete branch in SparkleClickListener.
        SparkleClickListener deleteHisCardClick = new SparkleClickListener(this, position, 0);
        deleteHisIcon.setOnClickListener(deleteHisCardClick);
    }
}
