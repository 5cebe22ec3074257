/*
 * Robolectric tests for the video-player activity and the deeplinks it routes. The player() helper
 * launches that activity with a deeplink and drains the main looper, and page() reads whatever
 * fragment then fills the content frame. Most tests call handleDeeplink or the web page's link
 * handler and check the next started activity, the current fragment's arguments, or the last URL
 * the shadow WebView loaded. Preferences written by TestSupport, such as language_set, change the
 * launch path. The offline test swaps the active network out and back, so the retry button finds a
 * connection again.
 */
package social.media.content.creator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rentavik.linkedincomment.home.HomeActivity;
import com.rentavik.linkedincomment.onboarding_activity.OnBoardingMainActivity;
import com.rentavik.linkedincomment.onboarding_activity.PrivacyAndTerms;
import com.rentavik.linkedincomment.onboarding_activity.SplashScreen;
import com.rentavik.linkedincomment.player.CMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.settings.SettingsFragment;
import app.videohome.VideoHomeFragment;
import app.videohome.WebViewFragment;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * Player deeplink used by most tests: an openurl2 prefix wrapping a bundled asset page and its
     * query string.
     */
    static final String PLAYER = "http://recipehub.example/openurl2/file:///android_asset/player/playUnified.html?lurl=Green+week&ycode=v1&backstack=true";

    /**
     * Passing cVideoPlayer=true marks the launch as a player launch. setup() drives the activity
     * to resumed, and the looper idle then runs posted fragment transactions and page loads, so
     * callers can assert at once.
     */
    static CMainActivity player(String deeplink) {
        Intent intent = new Intent().putExtra("deeplinkURL", deeplink).putExtra("cVideoPlayer", true);
        CMainActivity activity = Robolectric.buildActivity(CMainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The cast throws ClassCastException if a fragment of another type, such as settings, is in
     * the frame.
     */
    static WebViewFragment page(CMainActivity activity) {
        return (WebViewFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    @Test
    public void playerLinkOpensThePlayerPage() {
        CMainActivity activity = player(PLAYER);
        // In player mode the app bar is hidden.
        assertEquals(View.GONE, activity.appBar.getVisibility());
        String url = shadowOf(page(activity).webView).getLastLoadedUrl();
        // The loaded URL is the wrapped asset URL with an email parameter appended, so only the
        // prefix is fixed.
        assertTrue(url, url.startsWith("file:///android_asset/player/playUnified.html?lurl=Green+week&ycode=v1&backstack=true&email="));
    }

    @Test
    public void webLinksOpenTheirPage() {
        CMainActivity activity = player(PLAYER);
        activity.handleDeeplink("cookbook://app/openurl/https://food.example/tips#noparams", "Tips", activity.getSupportFragmentManager(), false);
        shadowOf(Looper.getMainLooper()).idle();
        WebViewFragment tips = page(activity);
        assertEquals("https://food.example/tips#noparams", tips.getArguments().getString("url"));
        assertTrue(!tips.getArguments().getBoolean("params"));
        assertEquals("https://food.example/tips#noparams", shadowOf(tips.webView).getLastLoadedUrl());
        // A youtubeplayer link becomes a hosted player URL with the trailing id as its v
        // parameter.
        activity.handleDeeplink("http://recipehub.example/youtubeplayer/abc", "", activity.getSupportFragmentManager(), false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(page(activity).webView).getLastLoadedUrl().startsWith("https://videoplayer.example/player.php?v=abc&hidetoolbar=true&email="));
        // goback pops the player fragment, which leaves the earlier tips page in the frame again.
        activity.handleDeeplink("http://recipehub.example/goback", "", activity.getSupportFragmentManager(), false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://food.example/tips#noparams", page(activity).getArguments().getString("url"));
    }

    @Test
    public void settingsPremiumAndPrivacyRoutes() {
        CMainActivity activity = player(PLAYER);
        activity.handleDeeplink("http://recipehub.example/settings", "", activity.getSupportFragmentManager(), true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof SettingsFragment);
        activity.handleDeeplink("http://recipehub.example/premium", "", activity.getSupportFragmentManager(), true);
        // getNextStartedActivity removes the intent it returns, so each later call sees only
        // intents started after it.
        assertEquals(OnBoardingMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.handleDeeplink("http://recipehub.example/privacypolicy", "", activity.getSupportFragmentManager(), true);
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyAndTerms.class.getName(), privacy.getComponent().getClassName());
        assertEquals("privacy", privacy.getStringExtra("privacy"));
    }

    @Test
    public void withoutALinkThePlayerStaysOpen() {
        // With no extras and language_set unset, the activity stays open and starts nothing.
        CMainActivity activity = Robolectric.buildActivity(CMainActivity.class).setup().get();
        assertTrue(!activity.isFinishing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // commit() writes at once, so the next activity built sees the flag.
        TestSupport.prefs().edit().putBoolean("language_set", true).commit();
        activity = Robolectric.buildActivity(CMainActivity.class).setup().get();
        // With language_set stored, the activity finishes and relaunches with target "none".
        Intent relaunch = shadowOf(activity).getNextStartedActivity();
        assertTrue(activity.isFinishing());
        assertEquals("none", relaunch.getStringExtra("target"));
        // Feeding that relaunch intent back in shows it does not trigger another relaunch.
        activity = Robolectric.buildActivity(CMainActivity.class, relaunch).setup().get();
        assertTrue(!activity.isFinishing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void pageLinksRouteThroughThePlayer() {
        CMainActivity activity = player(PLAYER);
        WebViewFragment player = page(activity);
        // Calling the page's own WebViewClient directly is how a tap on a page link is simulated.
        WebViewClient client = shadowOf(player.webView).getWebViewClient();
        // true means the app handled the link itself. Here the encoded payload's id v2 is stored
        // as currentVideoId.
        assertTrue(client.shouldOverrideUrlLoading(player.webView,
                "http://recipehub.example/checkVideoFav/%7B%22id%22%3A%22v2%22%2C%22title%22%3A%22Soups%22%2C%22lessonTitle%22%3A%22Green%22%7D"));
        assertEquals("v2", TestSupport.prefs().getString("currentVideoId", ""));
        assertTrue(client.shouldOverrideUrlLoading(player.webView, "http://recipehub.example/privacypolicy"));
        assertEquals(PrivacyAndTerms.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlinePageDialogRetries() {
        // Keep the real network info so it can be restored before the retry click.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        CMainActivity activity = player(PLAYER);
        WebView webView = page(activity).webView;
        // The no-connection dialog is shown during launch, and the page load waits for the retry.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.no_connection), shadowOf(dialog).getTitle().toString());
        // The network comes back before the click, so the retry succeeds and loads the player
        // page.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("file:///android_asset/player/playUnified.html?"));
    }

    @Test
    public void videoHomeLinksStartTheirScreens() {
        HomeActivity home = HomeTest.home(new Intent());
        // Tab index 4 holds the video home, and its fragment is then found by the tag f4.
        home.tabLayout.getTabAt(4).select();
        shadowOf(Looper.getMainLooper()).idle();
        VideoHomeFragment videos = (VideoHomeFragment) home.getSupportFragmentManager().findFragmentByTag("f4");
        String url = shadowOf(videos.webView).getLastLoadedUrl();
        assertTrue(url.startsWith("file:///android_asset/onboarding/newhome.html?email="));
        // Running setup again must reload the same URL, with the same email parameter.
        videos.setupWebView(videos.getView());
        assertEquals(url, shadowOf(videos.webView).getLastLoadedUrl());
        // A videoCategory link opens the player with the category as lurl, through the same
        // deeplink format as PLAYER.
        assertTrue(videos.webClient.shouldOverrideUrlLoading(videos.webView, "http://links.example/videoCategory/Basics"));
        Intent player = shadowOf(home).getNextStartedActivity();
        assertEquals(CMainActivity.class.getName(), player.getComponent().getClassName());
        assertTrue(player.getStringExtra("deeplinkURL").startsWith("http://recipehub.example/openurl2/file:///android_asset/player/playUnified.html?lurl=Basics&email="));
        assertTrue(player.getBooleanExtra("cVideoPlayer", false));
        videos.webClient.shouldOverrideUrlLoading(videos.webView, "http://links.example/premium");
        assertEquals("fromCardView", shadowOf(home).getNextStartedActivity().getStringExtra("fromCardView"));
        videos.webClient.shouldOverrideUrlLoading(videos.webView, "http://links.example/terms");
        assertEquals("termsofuse", shadowOf(home).getNextStartedActivity().getStringExtra("termsofuse"));
        // skip records appOpened, opens the splash screen and finishes home.
        videos.webClient.shouldOverrideUrlLoading(videos.webView, "http://links.example/skip");
        assertEquals(SplashScreen.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(TestSupport.prefs().getBoolean("appOpened", false));
        assertTrue(home.isFinishing());
    }
}
