/*
 * Shows a list of articles as up to five titled, horizontally scrolling sections stacked in a
 * vertical list. The constructor cuts the list once into fixed-size pages held in separate section
 * lists. getItemCount and onBindViewHolder repeat the same size thresholds to decide how many
 * sections exist and which list each one shows. Each bound row gets a fresh horizontal layout
 * manager and an ArticleAdapter over its section's list. A failure while binding a section hides
 * that section instead of stopping the whole list.
 */
package app.article;

import android.view.ViewGroup;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;


import social.media.content.creator.R;

public final class CategorySectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>


{
    /**
     * Used to build each section's layout manager and child adapter.
     */
    public final Context context;
    /**
     * Items per section: 10 when the list holds more than 50 articles, otherwise 5. It is set once
     * in the constructor and reused by every threshold check.
     */
    public int pageSize = 5;
    /**
     * The full article list as passed in; after construction only its size is read.
     */
    public final ArrayList categories;
    /**
     * Stays true until some section takes the leftover items, so at most one of the fallback
     * branches in the constructor ever runs.
     */
    public boolean firstPass = true;
    /**
     * Each section list starts empty and is filled at most once, in the constructor, so adding at
     * index j from 0 appends the items in order.
     */
    public final ArrayList newlyAdded = new ArrayList();
    public final ArrayList discover = new ArrayList();
    public final ArrayList trending = new ArrayList();
    public final ArrayList popular = new ArrayList();
    public final ArrayList moreCategories = new ArrayList();




    /**
     * Example with 12 articles: pageSize is 5, newlyAdded gets items 0 to 4 and discover gets 5 to
     * 9. Since 12 is not more than 15, the trending step instead moves items 10 and 11 into
     * moreCategories and clears firstPass, so the later steps add nothing. With 60 articles
     * pageSize is 10, and the five lists get 0–9, 10–19, 20–29, 30–39 and 40–59.
     */
    public CategorySectionAdapter(FragmentActivity activity, ArrayList<Article> category) {
        this.context = activity;
        this.categories = category;
        try {
            if (category.size() > 50) {
                pageSize = 10;
            } else {
                pageSize = 5;
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        Log.d("holdererror", "articleCategories size: "+category.size());

        // Split the list into sections of pageSize items; the first section that
        // cannot be filled takes the remaining items instead.
        if (category.size() > pageSize) {
            for (int i = 0; i < pageSize; i++) {
                newlyAdded.add(i, category.get(i));

            }

        } else if (firstPass){
            // With pageSize or fewer articles, all of them go into newlyAdded, an empty list
            // included, and firstPass is cleared so no later step moves anything.
            for (int i = 0, j = 0; i < category.size(); i++, j++) {
                newlyAdded.add(j, category.get(i));

            }
            firstPass = false;
        }
        // Each threshold is strict, so exactly 2 * pageSize articles leave discover empty and put
        // the second page into moreCategories instead.
        if (category.size() > (pageSize * 2)) {
            for (int i = pageSize, j = 0; i < (pageSize * 2); i++, j++) {
                discover.add(j, category.get(i));

            }

        } else if (firstPass){
            for (int i = pageSize, j = 0; i < category.size(); i++, j++) {
                moreCategories.add(j, category.get(i));

            }
            firstPass = false;
        }
        if (category.size() > (pageSize * 3)) {
            for (int i = (pageSize * 2), j = 0; i < (pageSize * 3); i++, j++) {
                trending.add(j, category.get(i));

            }

        } else if (firstPass){
            for (int i = (pageSize * 2), j = 0; i < category.size(); i++, j++) {
                moreCategories.add(j, category.get(i));

            }
            firstPass = false;
        }
        if (category.size() > (pageSize * 4)) {
            for (int i = (pageSize * 3), j = 0; i < (pageSize * 4); i++, j++) {
                popular.add(j, category.get(i));

            }

        } else if (firstPass){
            for (int i = (pageSize * 3), j = 0; i < category.size(); i++, j++) {
                moreCategories.add(j, category.get(i));

            }
            firstPass = false;
        }
        // Past four full pages both branches copy from index pageSize * 4 to the end, so
        // moreCategories then holds everything after the fourth page, however long.
        if (category.size() > (pageSize * 5)) {
            for (int i = (pageSize * 4), j = 0; i < category.size(); i++, j++) {
                moreCategories.add(j, category.get(i));

            }

        } else if (firstPass){
            for (int i = (pageSize * 4), j = 0; i < category.size(); i++, j++) {
                moreCategories.add(j, category.get(i));

            }
            firstPass = false;
        }


    }

    /**
     * One section per page boundary passed, capped at five. For example, 12 articles with pageSize
     * 5 pass 5 and 10 but not 15, giving 3. Five or fewer articles, even none, still give 1
     * section.
     */
    @Override
    public int getItemCount() {

        if (this.categories.size() > (pageSize * 4)) {

            return 5;
        } else if (this.categories.size() > (pageSize * 3)) {
            return 4;
        } else if (this.categories.size() > (pageSize * 2)) {
            return 3;
        } else if (this.categories.size() > pageSize) {
            return 2;
        } else {
            return 1;
        }

    }

    /**
     * Every position casts the holder to ArticleViewHolder and sets its title, a horizontal layout
     * manager and a new ArticleAdapter. The row is made visible on success and set to GONE if any
     * of this throws, while a failed cast falls to the outer catch and leaves the row as it was.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        try {
            if (position == 0) {

                ArticleViewHolder sectionHolder = (ArticleViewHolder) holder;
                View sectionLayout = sectionHolder.articleLayout;
                try {
                    TextView nameTextView = sectionHolder.titleView;
                    RecyclerView recyclerView = sectionHolder.articleList;

                    nameTextView.setText("Newly Added");
                    Log.d("holdererror", "inside 1");
                    // setHasFixedSize lets the child RecyclerView skip re-measuring itself when
                    // its adapter content changes. setItemViewCacheSize keeps up to 20 off-screen
                    // cards before they are recycled.
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setItemViewCacheSize(20);

                    // Horizontal, so each section scrolls sideways.
                    final LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                    recyclerView.setLayoutManager(layoutManager);

                     ArticleAdapter adapter = new ArticleAdapter(context, newlyAdded, "newlyAdded");
                    recyclerView.setAdapter(adapter);

                    try {
                        sectionLayout.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    // Hides the section so a row that failed to bind takes no space.
                    sectionLayout.setVisibility(View.GONE);
                    e.printStackTrace();
                }

            } else {

                ArticleViewHolder sectionHolder = (ArticleViewHolder) holder;
                View sectionLayout = sectionHolder.articleLayout;
                try {
                    if (position == 1) {
                        Log.d("holdererror", "inside 2");
                        TextView nameTextView = sectionHolder.titleView;
                        RecyclerView recyclerView = sectionHolder.articleList;

                        nameTextView.setText("Discover");
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setItemViewCacheSize(20);

                        final LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                        recyclerView.setLayoutManager(layoutManager);

                         // With no more than two pages, discover is empty and the second page sits
                         // in moreCategories, so this row shows that list instead, tagged
                         // "morecategory". For example, 8 articles with pageSize 5 show items 5 to
                         // 7 under the Discover title.
                         ArticleAdapter adapter = new ArticleAdapter(context, categories.size() > pageSize * 2 ? discover : moreCategories, categories.size() > pageSize * 2 ? "discover" : "morecategory");
                        recyclerView.setAdapter(adapter);

                        try {
                            sectionLayout.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (position == 2) {
                        Log.d("holdererror", "inside 3");
                        TextView nameTextView = sectionHolder.titleView;
                        RecyclerView recyclerView = sectionHolder.articleList;

                        nameTextView.setText("Trending Now");
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setItemViewCacheSize(20);

                        final LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                        recyclerView.setLayoutManager(layoutManager);

                         // With more than two but at most three pages, moreCategories holds the
                         // third page and is shown here; the tag stays "trendingCategories" in
                         // both cases.
                         ArticleAdapter adapter = new ArticleAdapter(context, (categories.size() > pageSize * 3 ? trending : moreCategories), "trendingCategories");
                        recyclerView.setAdapter(adapter);

                        try {
                            sectionLayout.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (position == 3) {
                        Log.d("holdererror", "inside 4");
                        TextView nameTextView = sectionHolder.titleView;
                        RecyclerView recyclerView = sectionHolder.articleList;

                        nameTextView.setText("Popular Near You");
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setItemViewCacheSize(20);

                        final LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                        recyclerView.setLayoutManager(layoutManager);

                        // Same fallback for the fourth row: with at most four pages,
                        // moreCategories holds the fourth page. For example, 18 articles with
                        // pageSize 5 show items 15 to 17 here.
                        ArticleAdapter adapter = new ArticleAdapter(context, (categories.size() > pageSize * 4 ? popular : moreCategories), categories.size() > pageSize * 4 ? "popularCategories" : "morecategory");
                        recyclerView.setAdapter(adapter);

                        try {
                            sectionLayout.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (position == 4) {
                        Log.d("holdererror", "inside 5");
                        TextView nameTextView = sectionHolder.titleView;
                        RecyclerView recyclerView = sectionHolder.articleList;

                        // Reached only with more than four pages, when moreCategories holds every
                        // item from index pageSize * 4 on.
                        nameTextView.setText("More");
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setItemViewCacheSize(20);

                        final LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                        recyclerView.setLayoutManager(layoutManager);

                         ArticleAdapter adapter = new ArticleAdapter(context, moreCategories, "morecategory");
                        recyclerView.setAdapter(adapter);

                        try {
                            sectionLayout.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Log.d("holdererror", "inside 6");
                        TextView nameTextView = sectionHolder.titleView;
                        RecyclerView recyclerView = sectionHolder.articleList;

                        nameTextView.setText("More");
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setItemViewCacheSize(20);

                        final LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                        recyclerView.setLayoutManager(layoutManager);

                         ArticleAdapter adapter = new ArticleAdapter(context, moreCategories, "morecategory");
                        recyclerView.setAdapter(adapter);

                        try {
                            sectionLayout.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                } catch (Exception f) {
                    // Any failure in the branches above hides this row, as at position 0.
                    sectionLayout.setVisibility(View.GONE);
                    f.printStackTrace();
                }
            }
        } catch (Exception e) {
            // Catches a holder that is not an ArticleViewHolder; nothing is hidden in that case.
            e.printStackTrace();
        }
    }

    /**
     * There is only one view type, so every section inflates the same row layout. attachToRoot is
     * false because the RecyclerView attaches the view itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View sectionView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.article_recycler_view, parent, false);
        return new ArticleViewHolder(sectionView);
    }

}
