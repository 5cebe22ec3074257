/*
 * Robolectric tests for HomeActivity's tabs, back handling, settings menu, shared text and voice
 * results. The home helper adds "fromCardView"="showRemyPage" to every intent and idles the main
 * looper after setup, and CourseTest reuses it. The checks read the tab layout, the view pager,
 * alert dialogs and the last URL loaded into the AI fragment's WebView.
 */
package social.media.content.creator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.widget.TextView;

import com.rentavik.linkedincomment.home.HomeActivity;
import com.rentavik.linkedincomment.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    static HomeActivity home(Intent intent) {
        // Intent.putExtra replaces any "fromCardView" value the caller had already set.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent.putExtra("fromCardView", "showRemyPage")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void tabsHaveTitlesAndBackReturnsToTheFirst() {
        HomeActivity home = home(new Intent());
        // There are five tabs, and index 1 is titled "Recipes".
        assertEquals(5, home.tabLayout.getTabCount());
        assertEquals("Recipes", home.tabLayout.getTabAt(1).getText().toString());
        home.tabLayout.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, home.viewPager.getCurrentItem());
        // Back from a tab other than the first returns both the tab layout and the pager to 0
        // instead of exiting.
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, home.tabLayout.getSelectedTabPosition());
        assertEquals(0, home.viewPager.getCurrentItem());
    }

    @Test
    public void backOnTheFirstTabAsksBeforeExiting() {
        HomeActivity home = home(new Intent());
        // On tab 0, back shows an exit alert. The negative button keeps the activity, and on a
        // second try the positive button finishes it.
        home.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.sure_to_exit), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!home.isFinishing());
        home.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void menuOpensSettings() {
        HomeActivity home = home(new Intent());
        shadowOf(home).clickMenuItem(R.id.settingsButton);
        assertEquals(SettingsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sharedTextReachesTheAiPage() {
        // Plain text sent with ACTION_SEND is stored in the static HomeActivity.sharedUrl. It is
        // also passed to the chat page URL as a form-encoded sharedText parameter, so spaces
        // become "+".
        HomeActivity home = home(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Write a post about soup"));
        assertEquals("Write a post about soup", HomeActivity.sharedUrl);
        String url = shadowOf(home.pagerAdapter.aiFragment.webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith("file:///android_asset/onboarding/chatHome.html?")
                && url.contains("&sharedText=Write+a+post+about+soup"));
    }

    @Test
    public void voiceResultIsAskedOnTheAiPage() {
        HomeActivity home = home(new Intent());
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Collections.singletonList("what's for dinner")));
        // The request code 2379 matches the one in OnboardingTest's voice test. The first
        // recognized phrase goes to askQuestion2 with its apostrophe escaped as \' so the
        // JavaScript string literal stays closed.
        home.onActivityResult(2379, Activity.RESULT_OK, result);
        assertEquals("javascript:askQuestion2('what\\'s for dinner')",
                shadowOf(home.pagerAdapter.aiFragment.webView).getLastLoadedUrl());
    }
}
