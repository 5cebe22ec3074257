/*
 * Shows ingredient names as chips and keeps the current selection as one comma-terminated string
 * in selectedNames. Each bind attaches a new IngredientChipClickListener, which toggles the name
 * in that string and repaints the chip right away. onBindViewHolder repaints from the same string,
 * so recycled chips always match the selection.
 */
package app.sparkle.ui;

import android.view.ViewGroup;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rentavik.linkedincomment.kitchen.KitchenActivity;

import java.util.ArrayList;


import social.media.content.creator.R;

public final class IngredientChipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final KitchenActivity activity;
    /**
     * Each element is cast to CharSequence for the label and to String for the selection test, so
     * the list must hold strings.
     */
    public final ArrayList items;
    public final Context context;
    /** names of the selected chips, each followed by a comma */
    public String selectedNames;

    public IngredientChipAdapter(Context context, ArrayList items, KitchenActivity activity) {
        this.context = context;
        this.items = items;
        // An empty string means nothing is selected. For example, after "egg" and then "milk" are
        // chosen, it reads "egg,milk,".
        this.selectedNames = "";
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View chipView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chip_sparkle_item, parent, false);
        return new IngredientChipViewHolder(chipView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ((IngredientChipViewHolder)holder).chipText.setText((CharSequence) items.get(position));
        // The listener keeps this position and holder. It acts on the right item only while the
        // list is unchanged since this bind.
        IngredientChipClickListener ingredientChipClickListener = new IngredientChipClickListener(this, position, holder);
        ((IngredientChipViewHolder)holder).chipCard.setOnClickListener(ingredientChipClickListener);
        GradientDrawable bubble;
        try {
            String name = (String) items.get(position);
            // Uses the same comma-delimited test as the click listener, so a rebound chip shows
            // the same state it had when clicked.
            if (!("," + selectedNames).contains("," + name + ",")) {
                ((IngredientChipViewHolder)holder).chipText.setTextColor(Color.BLACK);
                bubble = new GradientDrawable();
                bubble.setColor(Color.parseColor("#8AFFFFFF"));
                bubble.setCornerRadius(56);
                ((IngredientChipViewHolder)holder).chipCard.setBackground(bubble);
            } else {
                ((IngredientChipViewHolder)holder).chipText.setTextColor(Color.BLACK);
                bubble = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{Color.parseColor("#FFC657"), Color.parseColor("#FFF500")});
                bubble.setCornerRadius(56);
                ((IngredientChipViewHolder)holder).chipCard.setBackground(bubble);
            }
        } catch (Exception e) {
            // Any failure, such as an item that is not a string, is only logged, and the chip
            // keeps whatever background it had before.
            e.printStackTrace();
        }
    }
}
