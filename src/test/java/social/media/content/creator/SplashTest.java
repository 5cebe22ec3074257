/*
 * Checks the splash screen's hand-over to home and its saved-language switch under Robolectric.
 * The first test waits for the launcher thread and the delayed switch, then reads the started
 * intent and the changeLogShown flag. The second saves a language before creating the activity.
 * The default locale is saved per test instance and restored after each test.
 */
package social.media.content.creator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.rentavik.linkedincomment.home.HomeActivity;
import com.rentavik.linkedincomment.onboarding_activity.SplashScreen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Captured when the instance is built, before the test body, so any change to the default
     * locale does not carry into later tests.
     */
    private final Locale original = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(original);
    }

    @Test
    public void splashOpensHomeAndFinishes() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Joining first makes the thread's work finish before three seconds of looper time run the
        // posted hand-over.
        splash.launcherThread.join();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("showRemyPage", next.getStringExtra("fromCardView"));
        assertTrue(splash.isFinishing());
        assertTrue(TestSupport.prefs().getBoolean("changeLogShown", false));
    }

    @Test
    public void savedLanguageSwitchesTheLocale() {
        TestSupport.prefs().edit().putString("lang", "es").commit();
        // Calling create() alone is enough, since the saved "lang" is expected to be applied while
        // the activity is created.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).create().get();
        assertEquals("es", splash.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
