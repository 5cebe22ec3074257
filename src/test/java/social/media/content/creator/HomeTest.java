package social.media.content.creator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.rentavik.linkedincomment.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Test
    public void homeShowsTabs() throws Exception {
        TestSupport.startServer();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("fromCardView", "showRemyPage")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, home.tabLayout.getTabCount());
        home.tabLayout.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TestSupport.waitFor(() -> !TestSupport.prefs().getString("articlejsonval", "").isEmpty()));
        home.tabLayout.getTabAt(3).select();
        assertTrue(TestSupport.waitFor(() -> !TestSupport.prefs().getString("dietListJson", "").isEmpty()));
    }
}
