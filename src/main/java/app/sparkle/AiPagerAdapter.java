/*
 * Supplies the home screen's five pages to a ViewPager2. createFragment builds a new fragment for
 * a position, and getItemCount and getPageTitle both read TITLES. Adding a page therefore means
 * adding a title and a switch case at the same index.
 */
package app.sparkle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.rentavik.linkedincomment.home.HomeActivity;

import app.article.ArticleFragment;
import app.diet.DietListFragment;
import app.videohome.VideoHomeFragment;

import social.media.content.creator.R;

/**
 * The home screen's pages: the AI page, recipe ideas, articles, courses and the video home.
 */
public final class AiPagerAdapter extends FragmentStateAdapter {
    /**
     * Index i holds the title of the page that createFragment builds for position i, and the
     * array's length is the page count.
     */
    private static final int[] TITLES = {R.string.tab_ai, R.string.tab_recipes, R.string.tab_articles,
            R.string.tab_courses, R.string.tab_videos};

    public final HomeActivity activity;
    /**
     * Null until position 0 is first built. Each later build of position 0 replaces it, so it
     * always refers to the most recently created AiFragment.
     */
    public AiFragment aiFragment;

    public AiPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, HomeActivity activity) {
        super(fragmentManager, lifecycle);
        this.activity = activity;
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                aiFragment = new AiFragment();
                return aiFragment;
            case 1:
                return new SparkleFragment();
            case 2:
                return new ArticleFragment();
            case 3:
                return new DietListFragment();
            // Position 4, and any higher position, falls through to here and gets the video home
            // page.
            default:
                return new VideoHomeFragment();
        }
    }

    @Override
    public int getItemCount() {
        return TITLES.length;
    }

    public String getPageTitle(int position) {
        // The position must be within 0..4; any other value throws ArrayIndexOutOfBoundsException
        // on TITLES.
        return activity.getString(TITLES[position]);
    }
}
