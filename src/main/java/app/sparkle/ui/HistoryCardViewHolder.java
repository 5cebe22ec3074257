/*
 * Looks up the five child views of a history card once, when the holder is created.
 * HistoryCardAdapter can then set text, visibility, images and margins on each bind without
 * searching the view tree again.
 */
package app.sparkle.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import social.media.content.creator.R;

public final class HistoryCardViewHolder extends RecyclerView.ViewHolder {
    public final TextView favText;
    public final ImageView trashIcon;
    public final TextView promptText;
    public final ImageView blurryImage;
    public final RelativeLayout dataCard;

    public HistoryCardViewHolder(View view) {
        super(view);
        trashIcon = view.findViewById(R.id.trashImageView);
        promptText = view.findViewById(R.id.promptTextView);
        favText = view.findViewById(R.id.favTextView);
        blurryImage = view.findViewById(R.id.blurryImageView);
        dataCard = view.findViewById(R.id.dataCard);
    }
}
