/*
 * Holds the views of one article card, looked up by id once when the holder is built so an adapter
 * can fill them on each bind without searching the layout again.
 */
package app.article;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;

import social.media.content.creator.R;

public final class ArticleCardViewHolder extends RecyclerView.ViewHolder
{

    public final TextView articleName;
    public final TextView description;
    public final ImageView articleImage;
    public final CardView cardView;
    public final ImageView subPurchaseImage;
    public final View purchaseBackground;

    /**
     * The item view must be inflated from a layout holding all six ids; findViewById returns null
     * for any id it lacks, and that field is then null.
     */
    public ArticleCardViewHolder(View itemView) {
        super(itemView);

        cardView = itemView.findViewById(R.id.articleCardView);
        articleImage = itemView.findViewById(R.id.articleImageView);
        articleName = itemView.findViewById(R.id.articleName);
        description = itemView.findViewById(R.id.discription);
        purchaseBackground = itemView.findViewById(R.id.purchaseBackground);
        subPurchaseImage = itemView.findViewById(R.id.subPurchaseImageView);

    }

}
