/*
 * Holds a chip's label and clickable card. FirstItemChipAdapter uses it for both its first-item
 * and regular layouts, which share these ids.
 */
package app.sparkle.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import social.media.content.creator.R;

public final class PlainChipViewHolder extends RecyclerView.ViewHolder {
    public final TextView label;
    public final View chipCard;

    public PlainChipViewHolder(View view) {
        super(view);
        label = view.findViewById(R.id.topchiptext);
        chipCard = view.findViewById(R.id.topchipview);
    }
}
