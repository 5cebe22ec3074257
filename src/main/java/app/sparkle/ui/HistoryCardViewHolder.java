package app.sparkle.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import recycler.RecyclerHolder;

import social.media.content.creator.R;

/**
 * Holder for one history or favorite card; the adapter shows only one of promptText and favText
 * per card.
 */
public final class HistoryCardViewHolder extends RecyclerHolder {
    public final TextView favText;
    public final ImageView trashIcon;
    public final TextView promptText;
    public final ImageView blurryImage;
    public final RelativeLayout dataCard;

    public HistoryCardViewHolder(View view) {
        super(view);
        // All ids come from history_card_layout; a missing id leaves its field null.
        trashIcon = (ImageView) view.findViewById(R.id.trashImageView);
        promptText = (TextView) view.findViewById(R.id.promptTextView);
        favText = (TextView) view.findViewById(R.id.favTextView);
        blurryImage = (ImageView) view.findViewById(R.id.blurryImageView);
        dataCard = (RelativeLayout) view.findViewById(R.id.dataCard);
    }
}
