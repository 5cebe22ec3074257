/*
 * Binds a list of Article objects to card rows in a RecyclerView. onCreateViewHolder picks a card
 * layout by looking for substrings in listType, and it gives view type 0 (the first row) the
 * "first" variant of that layout. onBindViewHolder loads the article image through Glide, shows or
 * hides the purchase overlay from stored subscription flags, fills in the title and description,
 * and attaches a click listener for the row. popularShown is instance state: the popularCategories
 * branch sets it and the morecategory branch reads it. isNetworkAvailable and createRetryDialog
 * support the retry loop run by ArticleOpenListener.
 */
package app.article;

import android.view.ViewGroup;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;


import androidx.core.content.res.ResourcesCompat;

import social.media.content.creator.R;

import app.sparkle.ui.SparkleClickListener;

import settings.SubscriptionPrefs;

public final class ArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Raw list; onBindViewHolder casts each element to Article, so an element of any other type
     * throws ClassCastException when its row is bound.
     */
    public final ArrayList items;
    /**
     * Matched with contains, not equals, so a value such as "discoverExtra" still selects the
     * discover layouts.
     */
    public String listType = "";
    /**
     * Set only while a popularCategories holder is created. It persists for this adapter instance
     * and decides which layouts morecategory uses.
     */
    public boolean popularShown = false;

    public ArticleAdapter(Context context, ArrayList items, String listType) {
        this.context = context;
        this.items = items;
        this.listType = listType;
    }

    /**
     * Reports true only when an active network exists and isConnected is true. It reports false
     * when there is no active network. If the lookup itself throws, the exception is printed and
     * the method reports true, so the caller goes on as if it were online.
     */
    public boolean isNetworkAvailable(Context context) {
        boolean connected;
        try {
            NetworkInfo networkInfo = ((ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                connected = true;
                return connected;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }

        connected = false;
        return connected;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always returns an ArticleCardViewHolder.
        ArticleCardViewHolder viewHolder = (ArticleCardViewHolder)holder;
        ImageView articleImage = viewHolder.articleImage;
        // Labeled block: the stripped-URL path breaks out of it once its own request is issued, so
        // the generic load at the bottom runs only for the other cases.
        loadImage: {
            RequestBuilder request;
            // A null or empty URL falls to the else branch, which loads the bundled default tile
            // instead of a network image.
            if (((Article)this.items.get(position)).imageUrl != null && !((Article)this.items.get(position)).imageUrl.equals("")) {
                if (((Article)this.items.get(position)).imageUrl.contains("?")) {
                    try {
                        // Drops the query string before loading, for example "img.jpg?w=200"
                        // becomes "img.jpg". The "\\?" regex escape is needed because split takes
                        // a pattern.
                        String strippedUrl = ((Article)this.items.get(position)).imageUrl.split("\\?")[0];
                        RequestBuilder strippedRequest = Glide.with(this.context).load(strippedUrl);
                        Resources resources = this.context.getResources();
                        ((RequestBuilder)strippedRequest.placeholder(ResourcesCompat.getDrawable(resources, R.drawable.tile_default, null))).into(articleImage);
                        // Leaves the block so the image view receives only one Glide request.
                        break loadImage;
                    } catch (Resources.NotFoundException e) {
                        // falls back to loading the full URL
                    }
                }

                // Reached for URLs without "?" and when the default tile could not be resolved on
                // the stripped path; the full URL is loaded, query included.
                request = Glide.with(this.context).load(((Article)this.items.get(position)).imageUrl);
            } else {
                request = Glide.with(this.context).load(R.drawable.tile_default);
            }

            Resources resources = this.context.getResources();
            ((RequestBuilder)request.placeholder(ResourcesCompat.getDrawable(resources, R.drawable.tile_default, null))).into(articleImage);
        }

        // Bound positions run from 0 to size-1, so this check passes for every row.
        if (position != this.items.size()) {
            // The overlay is shown only when none of the three purchase flags is set. Any one flag
            // hides the background view instead.
            if (!SubscriptionPrefs.getBoolean(this.context, 0, "purchased", false) && !SubscriptionPrefs.getBoolean(this.context, 0, "monthlySubscribed", false) && !SubscriptionPrefs.getBoolean(this.context, 0, "sixMonthSubscribed", false)) {
                viewHolder.subPurchaseImage.setVisibility(View.VISIBLE);
            } else {
                viewHolder.purchaseBackground.setVisibility(View.INVISIBLE);
            }
        }

        String text = ((Article)this.items.get(position)).title;
        viewHolder.articleName.setText(text);
        text = ((Article)this.items.get(position)).description;
        viewHolder.description.setText(text);
        // A new listener is built on every bind, so it captures the current position of the
        // recycled holder.
        SparkleClickListener listener = new SparkleClickListener(this, position, 1);
        viewHolder.cardView.setOnClickListener(listener);
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 gets type 0. onCreateViewHolder maps that type to the "first" layout of
        // whichever pair it selects.
        return position == 0 ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout;
        // Branches are tested in order, and the first substring found wins, so a listType that
        // contains both "discover" and "morecategory" uses the discover layouts.
        if (this.listType.contains("newlyAdded")) {
            // Only the first row's view type gets the "first" layout.
            layout = viewType == 0 ? R.layout.article_content_new_first : R.layout.article_content_new;
        } else if (this.listType.contains("discover")) {
            layout = viewType == 0 ? R.layout.article_trending_now_first : R.layout.article_trending_now;
        } else if (this.listType.contains("trendingCategories")) {
            layout = viewType == 0 ? R.layout.article_content_new_first : R.layout.article_content_new;
        } else if (this.listType.contains("popularCategories")) {
            // Setting the flag here, inside holder creation, means it changes as soon as a
            // popularCategories row is inflated.
            this.popularShown = true;
            layout = viewType == 0 ? R.layout.article_trending_now_first : R.layout.article_trending_now;
        } else if (this.listType.contains("morecategory")) {
            // morecategory switches from the trending layouts to the content layouts once a
            // popularCategories holder has been created by this adapter.
            if (this.popularShown) {
                layout = viewType == 0 ? R.layout.article_content_new_first : R.layout.article_content_new;
            } else {
                layout = viewType == 0 ? R.layout.article_trending_now_first : R.layout.article_trending_now;
            }
        } else {
            layout = viewType == 0 ? R.layout.article_content_new_first : R.layout.article_content_new;
        }

        // attachToRoot is false because RecyclerView attaches the returned view itself.
        View view = LayoutInflater.from(this.context).inflate(layout, parent, false);
        Log.d("thearticleadapter", "from viewholder");
        return new ArticleCardViewHolder(view);
    }

    /**
     * Builds a non-cancelable no-connection dialog. Retry hands the link to ArticleOpenListener,
     * which checks the network again and either opens the article or calls back here for a new
     * dialog. Cancel uses DialogClickListener action 0, which dismisses. requestCode is only
     * passed on, and the result is null if building fails.
     */
    public AlertDialog createRetryDialog(int requestCode, Context context, String articleLink) {
        AlertDialog dialog;
        try {
            dialog = (new AlertDialog.Builder(context)).setCancelable(false).setTitle(context.getString(R.string.no_connection)).setMessage(context.getString(R.string.no_internet)).setPositiveButton(context.getString(R.string.retry), new ArticleOpenListener(this, context, articleLink, requestCode)).setNegativeButton(context.getString(R.string.cancel), new DialogClickListener(0, this)).create();
        } catch (Exception e) {
            e.printStackTrace();
            dialog = null;
        }

        return dialog;
    }
}
