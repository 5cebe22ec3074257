/*
 * Connects the home activity to two callbacks. As a tab configuration strategy it titles tabs from
 * the pager adapter, and as a result consumer it passes SparkleEvent results to
 * SparkleEventHandler.handle. Mode 0 acts only on status 2, any other mode only on status 3, and
 * other statuses are dropped.
 */
package app.sparkle;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.rentavik.linkedincomment.home.HomeActivity;

import j5.ResultConsumer;
import o6.SparkleEvent;
import o6.SparkleEventHandler;

public final class HomeEventHandler implements ResultConsumer, TabLayoutMediator.TabConfigurationStrategy {
    public final int mode;
    public final HomeActivity activity;

    public HomeEventHandler(HomeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * As the home tabs' configuration strategy (mode 1): each tab gets its page's title.
     */
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // pagerAdapter must already be set on the activity when tabs are configured, since it is
        // dereferenced here.
        tab.setText(activity.pagerAdapter.getPageTitle(position));
    }

    @Override
    public final void accept(Object result) {
        switch (mode) {
            case 0: {
                // The cast sits outside the try, so a result that is not a SparkleEvent throws to
                // the caller instead of being printed.
                SparkleEvent sparkleEvent = (SparkleEvent) result;
                if (sparkleEvent.status == 2) {
                    try {
                        SparkleEventHandler.handle(sparkleEvent, activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            default: {
                SparkleEvent sparkleEvent = (SparkleEvent) result;
                try {
                    if (sparkleEvent.status == 3) {
                        SparkleEventHandler.handle(sparkleEvent, activity);
                    }
                } catch (Exception e) {
                    // Failures from the handler are printed and swallowed, so accept never
                    // rethrows them.
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}
