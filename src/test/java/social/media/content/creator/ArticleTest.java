/*
 * Robolectric tests of the articles tab and the article reader. The list tests cover the cached
 * list, the server fetch and its sections, and the offline retry dialog. The card test checks that
 * a free user is sent to the premium page while a subscriber gets the reader. The reader tests
 * check the speech language, the page URL, the speech-complete callback, back handling and
 * stopping speech on pause.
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
import android.speech.tts.TextToSpeech;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentavik.linkedincomment.article.ArticleRead;
import com.rentavik.linkedincomment.home.HomeActivity;
import com.rentavik.linkedincomment.onboarding_activity.OnBoardingMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.article.ArticleFragment;
import app.article.WebViewFragment;

@RunWith(RobolectricTestRunner.class)
public class ArticleTest {
    /**
     * Three cached articles with ids 1 to 3, enough to fill a single section.
     */
    static final String THREE = "[{\"id\":1,\"Title\":\"One\",\"img\":[\"\"],\"decsription\":[\"first\"]},"
            + "{\"id\":2,\"Title\":\"Two\",\"img\":[\"\"],\"decsription\":[\"second\"]},{\"id\":3,\"Title\":\"Three\",\"img\":[\"\"],\"decsription\":[\"third\"]}]";

    static ArticleFragment articles(HomeActivity home) {
        // Selecting tab 2 and draining the main looper lets the pager build the articles page
        // before it is looked up.
        home.tabLayout.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        // FragmentStateAdapter tags each page "f" plus its item id, which by default is the
        // position, so "f2" is the articles page.
        return (ArticleFragment) home.getSupportFragmentManager().findFragmentByTag("f2");
    }

    static String today() {
        // Produces the same day format the fragment stores in articleDataSeed; the two strings are
        // compared exactly.
        return new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(new Date());
    }

    static String section(RecyclerView list, int position) {
        // Reads the heading of a section row; the row must already be laid out or
        // findViewHolderForAdapterPosition returns null.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.headText)).getText().toString();
    }

    @Test
    public void cachedListShowsAtOnceWithoutFetchingTheSameDay() throws Exception {
        TestSupport.startServer();
        // A cached list stamped with today's seed should be shown without a new fetch.
        TestSupport.prefs().edit().putString("articlejsonval", THREE).putString("articleDataSeed", today()).commit();
        ArticleFragment fragment = articles(HomeTest.home(new Intent()));
        assertEquals(3, fragment.articles.size());
        assertEquals("Newly Added", section(fragment.recyclerView, 0));
        TestSupport.settle();
        // After the background work settles, the cached JSON is unchanged, which shows nothing was
        // refetched on the same day.
        assertEquals(THREE, TestSupport.prefs().getString("articlejsonval", ""));
    }

    @Test
    public void listIsFetchedFromTheServerIntoSections() throws Exception {
        TestSupport.startServer();
        ArticleFragment fragment = articles(HomeTest.home(new Intent()));
        // With no cache, the list comes from the test server, which answers with seven articles.
        assertTrue(TestSupport.waitFor(() -> fragment.articles != null && fragment.articles.size() == 7));
        assertEquals(7, TestSupport.prefs().getInt("jsonvalLength", 0));
        shadowOf(Looper.getMainLooper()).idle();
        // Seven articles give two section rows, with "Discover" as the second. Three articles give
        // one, as the offline test shows.
        assertEquals(2, fragment.recyclerView.getAdapter().getItemCount());
        assertEquals("Discover", section(fragment.recyclerView, 1));
        // A cache stamped with an old day must be refreshed when the page opens, which moves the
        // seed to today.
        TestSupport.prefs().edit().putString("articlejsonval", THREE).putString("articleDataSeed", "01-Jan-2000").commit();
        articles(HomeTest.home(new Intent()));
        assertTrue(TestSupport.waitFor(() -> today().equals(TestSupport.prefs().getString("articleDataSeed", ""))));
    }

    @Test
    public void offlineDialogRetries() {
        TestSupport.prefs().edit().putString("articlejsonval", THREE).putString("articleDataSeed", today()).commit();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // Removing the active network makes the page show its offline dialog instead of a list.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ArticleFragment fragment = articles(HomeTest.home(new Intent()));
        assertEquals(null, fragment.recyclerView.getAdapter());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // With the network restored, the dialog's positive button retries and builds the list from
        // the three cached articles.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, fragment.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void cardOpensThePremiumPageOrTheReader() {
        TestSupport.prefs().edit().putString("articlejsonval", THREE).putString("articleDataSeed", today()).commit();
        HomeActivity home = HomeTest.home(new Intent());
        ArticleFragment fragment = articles(home);
        RecyclerView cards = fragment.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.articleRv);
        // Card 1 is the second article, id 2. Without any premium flag it opens onboarding with a
        // fromCard extra.
        cards.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent premium = shadowOf(home).getNextStartedActivity();
        assertEquals(OnBoardingMainActivity.class.getName(), premium.getComponent().getClassName());
        assertTrue(premium.getStringExtra("fromCardView").startsWith("fromCard"));
        // The flag is set without restarting the screen, so the click reads the premium state at
        // tap time.
        TestSupport.prefs().edit().putBoolean("monthlySubscribed", true).commit();
        cards.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent reader = shadowOf(home).getNextStartedActivity();
        assertEquals(ArticleRead.class.getName(), reader.getComponent().getClassName());
        // The reader URL carries the tapped article's id.
        assertEquals("https://reader.example/RIA/play/readingRoom.html?id=2", reader.getStringExtra("articlereader"));
    }

    @Test
    public void readerSpeaksTheChosenLanguage() {
        TestSupport.prefs().edit().putString("lang", "es").commit();
        ArticleRead read = Robolectric.buildActivity(ArticleRead.class, new Intent().putExtra("articlereader", "https://reader.example/RIA/play/readingRoom.html?id=2")).setup().get();
        // The shadow engine does not start by itself, so a successful init is delivered by hand.
        shadowOf(read.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // The stored "es" code becomes the speech language, and no specific voice is chosen.
        assertEquals(new Locale("es"), shadowOf(read.tts).getCurrentLanguage());
        assertTrue(shadowOf(read.tts).getCurrentVoice() == null);
    }

    @Test
    public void readerShowsThePageSpeaksAndGoesBack() {
        Intent intent = new Intent().putExtra("articlereader", "https://reader.example/RIA/play/readingRoom.html?id=2&backstack=true");
        ActivityController<ArticleRead> controller = Robolectric.buildActivity(ArticleRead.class, intent).setup();
        ArticleRead read = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        WebViewFragment fragment = (WebViewFragment) read.getSupportFragmentManager().findFragmentById(R.id.article_reader_fragment);
        // The reader loads the given URL with the app's parameters appended, starting with
        // nameinapp.
        assertTrue(shadowOf(fragment.webView).getLastLoadedUrl().startsWith("https://reader.example/RIA/play/readingRoom.html?id=2&backstack=true&nameinapp="));
        shadowOf(read.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Finishing the "article" utterance must call speechComplete() in the page.
        shadowOf(read.tts).getUtteranceProgressListener().onDone("article");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:speechComplete()", shadowOf(fragment.webView).getLastEvaluatedJavascript());
        shadowOf(fragment.webView).setCanGoBack(true);
        // While the WebView can go back, the back press navigates within it; once it cannot, the
        // activity finishes.
        read.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(1, shadowOf(fragment.webView).getGoBackInvocations());
        shadowOf(fragment.webView).setCanGoBack(false);
        read.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(read.isFinishing());
        // Pausing the activity runs stopSpeech, which stops the engine.
        controller.pause();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(read.tts).isStopped());
    }
}
