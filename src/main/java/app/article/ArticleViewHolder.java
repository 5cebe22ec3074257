/*
 * Row holder for a RecyclerView section: it looks up the headText title, a nested articleRv list
 * and the articleLayout container once, when the row view is created, so binding code reuses them
 * without further lookups.
 */
package app.article;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import social.media.content.creator.R;

public final class ArticleViewHolder extends RecyclerView.ViewHolder {
    public final RecyclerView articleList;
    public final RelativeLayout articleLayout;
    public final TextView titleView;

    public ArticleViewHolder(final View view) {
        super(view);
        this.titleView = view.findViewById(R.id.headText);
        this.articleList = view.findViewById(R.id.articleRv);
        this.articleLayout = view.findViewById(R.id.articleLayout);
    }
}
