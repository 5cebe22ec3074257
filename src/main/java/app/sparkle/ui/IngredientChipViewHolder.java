/*
 * Caches the chip's label and card views, found by id in the inflated chip layout, so the adapter
 * and IngredientChipClickListener can restyle the chip directly.
 */
package app.sparkle.ui;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;

import social.media.content.creator.R;

public final class IngredientChipViewHolder extends RecyclerView.ViewHolder {
    public final TextView chipText;
    public final CardView chipCard;

    public IngredientChipViewHolder(View view) {
        super(view);
        chipText = view.findViewById(R.id.topchiptext);
        chipCard = view.findViewById(R.id.topchipview);
    }
}
