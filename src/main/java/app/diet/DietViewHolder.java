/*
 * Holds the views of one diet card row, so an adapter can bind data without searching the layout
 * again. The constructor looks each view up by id once, when the holder is made for an inflated
 * row. The fields are public and final, so the binding code reads and fills the app name, the
 * images, the description, date and key-work text, the course spinner and the edit-plan button
 * directly.
 */
package app.diet;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;

import social.media.content.creator.R;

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
        this.appNameText = view.findViewById(R.id.dietAppName);
        this.card = view.findViewById(R.id.dietCard);
        this.descriptionText = view.findViewById(R.id.dietDesc);
        this.dateText = view.findViewById(R.id.dateText);
        this.keyWorkText = view.findViewById(R.id.keyWorkText);
        this.appImage = view.findViewById(R.id.dietAppImg);
        this.blurImage = view.findViewById(R.id.dietBlurImg);
        RelativeLayout nameLayout = view.findViewById(R.id.dietNameLayout);
        RelativeLayout contentLayout = view.findViewById(R.id.dietContentLayout);
        this.spinner = view.findViewById(R.id.spinner);
        this.editPlanButton = view.findViewById(R.id.editPlanButton);
    }
}
