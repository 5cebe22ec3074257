/*
 * Shows a list of names as chips in a RecyclerView, with one layout for the chip at position 0 and
 * another for every later chip. Each bind compares the chip's name with selectedName, which
 * callers set from outside. The matching chip gets a two-color vertical gradient and every other
 * chip gets a flat translucent fill.
 */
package app.sparkle.ui;

import android.view.ViewGroup;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.CardClickListener;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.sparkle.SparkleFragment;


import social.media.content.creator.R;

/**
 * Chip adapter whose first item uses a separate layout; the chip equal to
 * {@code selectedName} is highlighted.
 */
public final class FirstItemChipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Raw list: onBindViewHolder casts each element to String, so an element of any other type
     * throws ClassCastException when it is bound.
     */
    public final ArrayList items;
    public final SparkleFragment listener;
    public final Context context;
    /**
     * Starts empty, so no chip is highlighted until a caller assigns a name. A new value repaints
     * chips only when they are bound again, for example after notifyDataSetChanged.
     */
    public String selectedName = "";

    public FirstItemChipAdapter(@NonNull FragmentActivity context, ArrayList items, SparkleFragment listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // View type 0 marks only the first chip. RecyclerView passes this value to
        // onCreateViewHolder, which picks the layout from it.
        return position == 0 ? 0 : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        @NonNull LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int layoutId = R.layout.chip_sparkle_item;
        inflater.inflate(R.layout.chip_sparkle_item, parent, false);

//        if first item set the different layout.
        if (viewType == 0) {
            inflater = LayoutInflater.from(parent.getContext());
            layoutId = R.layout.chip_sparkle_item_first;
        } else {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // Both layouts need views with the ids topchiptext and topchipview, because
        // PlainChipViewHolder looks up those ids in either one.
        View chipItemView = inflater.inflate(layoutId, parent, false);
        return new PlainChipViewHolder(chipItemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PlainChipViewHolder chipViewHolder = (PlainChipViewHolder)holder;
        final String name = (String) items.get(position);

        chipViewHolder.label.setText(name);

        // Clicks go to CardClickListener with this adapter, mode 2 and the chip's name.
        chipViewHolder.chipCard.setOnClickListener(new CardClickListener(this, 2, name));

        GradientDrawable bubble;
        // equals is exact and case-sensitive, so "Tea" and "tea" are different chips. If the list
        // holds duplicate names, every copy of the selected name is highlighted.
        boolean selected = selectedName.equals(name);
        chipViewHolder.label.setTextColor(Color.BLACK);
        if (selected) {
            bubble = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{Color.parseColor("#FFC657"), Color.parseColor("#FFF500")});
        } else {
            bubble = new GradientDrawable();
            bubble.setColor(Color.parseColor("#8AFFFFFF"));
        }
        // The radius is in pixels and is set on both branches, so selected and unselected chips
        // keep the same shape.
        bubble.setCornerRadius(56);
        chipViewHolder.chipCard.setBackground(bubble);
    }
}
