package app.diet;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;

import social.media.content.creator.R;

/**
 * Holds the views of one plan card, looked up once per view so binding does not repeat
 * findViewById.
 */
public final class DietViewHolder extends RecyclerView.ViewHolder {
    public final TextView appNameText;
    public final ImageView appImage;
    public final ImageView blurImage;
    public final CardView card;
    public final TextView dateText;
    public final TextView descriptionText;
    public final TextView editPlanButton;
    public final TextView keyWorkText;
    public final AppCompatSpinner spinner;

    public DietViewHolder(View view) {
        super(view);
        this.appNameText = (TextView) view.findViewById(R.id.dietAppName);
        this.card = (CardView) view.findViewById(R.id.dietCard);
        this.descriptionText = (TextView) view.findViewById(R.id.dietDesc);
        this.dateText = (TextView) view.findViewById(R.id.dateText);
        this.keyWorkText = (TextView) view.findViewById(R.id.keyWorkText);
        this.appImage = (ImageView) view.findViewById(R.id.dietAppImg);
        this.blurImage = (ImageView) view.findViewById(R.id.dietBlurImg);
        // These layouts are looked up but not stored.
        RelativeLayout nameLayout = (RelativeLayout) view.findViewById(R.id.dietNameLayout);
        RelativeLayout contentLayout = (RelativeLayout) view.findViewById(R.id.dietContentLayout);
        this.spinner = (AppCompatSpinner) view.findViewById(R.id.spinner);
        this.editPlanButton = (TextView) view.findViewById(R.id.editPlanButton);
    }
}
