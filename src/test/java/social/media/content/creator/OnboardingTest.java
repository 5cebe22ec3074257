/*
 * Robolectric tests for OnBoardingMainActivity: which page it loads, where it sends first-run and
 * returning users, how store prices and server lists are cached, and the reminder worker. open
 * builds the activity through setup and idles the main looper, and BillingTest reuses it. page
 * returns the WebView's last loaded URL, which is how the tests see JavaScript calls made into the
 * page. Preferences are the shared state. Seed dates such as "PremiumIdSeed" and
 * "CourseVisibleSeed" limit the fetches to one per day, and "showDismissNotify" ties the cancel
 * path to the NotEnterPremium notification.
 */
package social.media.content.creator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.speech.RecognizerIntent;

import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.rentavik.linkedincomment.home.HomeActivity;
import com.rentavik.linkedincomment.language.LanguageActivity;
import com.rentavik.linkedincomment.onboarding_activity.OnBoardingMainActivity;
import com.rentavik.linkedincomment.work_manager.NotEnterPremium;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    static OnBoardingMainActivity open(Intent intent) {
        OnBoardingMainActivity activity = Robolectric.buildActivity(OnBoardingMainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static String page(OnBoardingMainActivity activity) {
        return shadowOf(activity.webView).getLastLoadedUrl();
    }

    @Test
    public void pageIsChosenByTheExtra() {
        // The "fromCardView" value picks the page. "fromCardView" gives weight.html with
        // pageType=premium and #slide6, "showRemyPage" gives chatHome.html, and
        // "fromCardNotifyPremium" gives premium_notification.html.
        OnBoardingMainActivity premium = open(new Intent().putExtra("fromCardView", "fromCardView"));
        assertTrue(premium.premiumPageOpened);
        assertTrue(premium.premiumUrl, premium.premiumUrl.startsWith("file:///android_asset/onboarding/weight.html?")
                && premium.premiumUrl.endsWith("&pageType=premium#slide6"));
        assertTrue(open(new Intent().putExtra("fromCardView", "showRemyPage")).premiumUrl.startsWith("file:///android_asset/onboarding/chatHome.html?"));
        assertTrue(open(new Intent().putExtra("fromCardView", "fromCardNotifyPremium")).premiumUrl.startsWith("file:///android_asset/onboarding/premium_notification.html?"));
        // The "changePrefs" extra loads weight.html with pageType=change and the #change anchor,
        // and also sets up the web client.
        OnBoardingMainActivity change = open(new Intent().putExtra("changePrefs", "changePrefs"));
        assertTrue(change.changePrefsUrl, change.changePrefsUrl.startsWith("file:///android_asset/onboarding/weight.html?") && change.changePrefsUrl.endsWith("&pageType=change#change"));
        assertTrue(change.webClient != null);
    }

    @Test
    public void firstRunGoesToTheLanguagePicker() {
        // With no extras on a first run, the activity starts LanguageActivity with fromOnBoarding,
        // finishes, and stores notLangLoaded as false.
        OnBoardingMainActivity activity = open(new Intent());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("fromOnBoarding", false));
        assertTrue(activity.isFinishing());
        assertFalse(TestSupport.prefs().getBoolean("notLangLoaded", true));
    }

    @Test
    public void returningUsersGoHomeWithTheirLink() {
        // "appOpened" marks a returning user. The user is sent to HomeActivity with showRemyPage
        // and the original link, and "premiumapp" is stored as false.
        TestSupport.prefs().edit().putBoolean("appOpened", true).commit();
        OnBoardingMainActivity activity = open(new Intent().putExtra("link", "cookbook://app/premium"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("showRemyPage", next.getStringExtra("fromCardView"));
        assertEquals("cookbook://app/premium", next.getStringExtra("link"));
        assertTrue(activity.isFinishing());
        assertFalse(TestSupport.prefs().getBoolean("premiumapp", true));
    }

    @Test
    public void pricesFromTheStoreGoToPrefsAndThePage() {
        // Store prices are saved under their own keys, along with period codes such as P1M and
        // P3D. They are then handed to the page through a setIAPValues JavaScript URL.
        OnBoardingMainActivity activity = open(new Intent().putExtra("fromCardView", "fromCardView"));
        assertEquals("$49.99", TestSupport.prefs().getString("lifetime", ""));
        assertEquals("$9.99", TestSupport.prefs().getString("monthly", ""));
        assertEquals("P1M", TestSupport.prefs().getString("monthly_period", ""));
        assertEquals("$29.99", TestSupport.prefs().getString("6month", ""));
        assertEquals("P3D", TestSupport.prefs().getString("6month_trial", ""));
        assertEquals("$29.99", TestSupport.prefs().getString("actualmonthprice", ""));
        assertEquals("$14.99", TestSupport.prefs().getString("actualIntroprice", ""));
        assertTrue(page(activity), page(activity).startsWith("javascript:setIAPValues("));
    }

    @Test
    public void premiumIdsAreFetchedOncePerDay() throws Exception {
        TestSupport.startServer();
        open(new Intent().putExtra("fromCardView", "fromCardView"));
        // The fetched JSON is kept under "premiumidJson", and the six-month ids, the plain one and
        // the introductory one, are split out of it.
        assertTrue(TestSupport.waitFor(() -> !TestSupport.prefs().getString("premiumidJson", "").isEmpty()));
        assertEquals("6month_premium_ios4", TestSupport.prefs().getString("six_month_premiumId", ""));
        assertEquals("6month_premium_introductory", TestSupport.prefs().getString("six_month_premiumId_intro", ""));
        assertFalse(TestSupport.prefs().getBoolean("langOnlyEnglish", true));

        // A past PremiumIdSeed forces a refetch that overwrites "kept". After that the seed is
        // today's date, so the third open leaves "kept" alone. settle gives any background fetch
        // time to run before that check.
        TestSupport.prefs().edit().putString("six_month_premiumId", "kept").putString("PremiumIdSeed", "01-Jan-2000").commit();
        open(new Intent().putExtra("fromCardView", "fromCardView"));
        assertTrue(TestSupport.waitFor(() -> TestSupport.prefs().getString("six_month_premiumId", "").equals("6month_premium_ios4")));
        TestSupport.prefs().edit().putString("six_month_premiumId", "kept").commit();
        open(new Intent().putExtra("fromCardView", "fromCardView"));
        TestSupport.settle();
        assertEquals("kept", TestSupport.prefs().getString("six_month_premiumId", ""));
    }

    @Test
    public void courseListIsFetchedOncePerDay() throws Exception {
        TestSupport.startServer();
        open(new Intent().putExtra("fromCardView", "fromCardView"));
        assertTrue(TestSupport.waitFor(() -> TestSupport.prefs().getString("courseVisibility", "").contains("course.baking")));
        TestSupport.prefs().edit().putString("courseVisibility", "kept").commit();
        // The second open is still expected to refetch. Only once "CourseVisibleSeed" holds
        // today's date does the third open keep "kept".
        open(new Intent().putExtra("fromCardView", "fromCardView"));
        assertTrue(TestSupport.waitFor(() -> TestSupport.prefs().getString("courseVisibility", "").contains("course.baking")));
        assertEquals(ArticleTest.today(), TestSupport.prefs().getString("CourseVisibleSeed", ""));
        TestSupport.prefs().edit().putString("courseVisibility", "kept").commit();
        open(new Intent().putExtra("fromCardView", "fromCardView"));
        TestSupport.settle();
        assertEquals("kept", TestSupport.prefs().getString("courseVisibility", ""));
    }

    @Test
    public void buyingFromThePageEndsInTheCancelPath() {
        OnBoardingMainActivity activity = open(new Intent().putExtra("fromCardView", "fromCardView"));
        // In this test a buy link from the page ends in the cancel path. The page receives
        // handleSkip('back'), "showDismissNotify" is set, and no subscription flag is stored.
        activity.webClient.shouldOverrideUrlLoading(activity.webView, "http://links.example/buy/6month");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:handleSkip('back')", page(activity));
        assertTrue(TestSupport.prefs().getBoolean("showDismissNotify", false));
        assertFalse(TestSupport.prefs().getBoolean("sixMonthSubscribed", false));
    }

    @Test
    public void backAfterTheOnboardingPageSkipsIt() {
        // Setting notLangLoaded to false skips the language picker. onPageFinished with the
        // onboarding URL comes before back, and back then stores appOpened and sends
        // handleSkip('back') to the page.
        TestSupport.prefs().edit().putBoolean("notLangLoaded", false).commit();
        OnBoardingMainActivity activity = open(new Intent());
        activity.webClient.onPageFinished(activity.webView, activity.onboardingUrl);
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TestSupport.prefs().getBoolean("appOpened", false));
        assertEquals("javascript:handleSkip('back')", page(activity));
    }

    @Test
    public void spokenTextGoesToThePage() {
        OnBoardingMainActivity activity = open(new Intent().putExtra("fromCardView", "showRemyPage"));
        // Voice input starts ACTION_RECOGNIZE_SPEECH for a result. The result returned with code
        // 2379 has its apostrophe escaped and is passed to askQuestion2.
        activity.startVoiceInput();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Collections.singletonList("it's late")));
        activity.onActivityResult(2379, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:askQuestion2('it\\'s late')", page(activity));
    }

    @Test
    public void offlineDialogRetries() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network, opening shows a no_connection alert. Once the network is
        // restored, the positive button reloads premiumUrl.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        OnBoardingMainActivity activity = open(new Intent().putExtra("fromCardView", "fromCardView"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.no_connection), shadowOf(dialog).getTitle().toString());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.premiumUrl, page(activity));
    }

    @Test
    public void reminderIsScheduledOnce() throws Exception {
        // WorkManager is set up first so the activity can enqueue work. Opening the premium page
        // sets enterLastPage and enqueues one NotEnterPremium job tagged with the class name, and
        // a second open leaves the count at 1.
        TestSupport.initWorkManager();
        open(new Intent().putExtra("fromCardView", "fromCardView"));
        assertTrue(TestSupport.prefs().getBoolean("enterLastPage", false));
        List<WorkInfo> work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
                .getWorkInfosByTag(NotEnterPremium.class.getName()).get();
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
        open(new Intent().putExtra("fromCardView", "fromCardView"));
        assertEquals(1, WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosByTag(NotEnterPremium.class.getName()).get().size());
    }

    @Test
    public void reminderNotifiesUsersWhoLeftWithoutPremium() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The parameters are built by hand with Runnable::run as the executor so doWork runs
        // inline. The remaining dependencies are null because this worker does not use them in
        // these calls.
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null);
        // Without "showDismissNotify" no notification is posted. With it set, one notification is
        // posted, and its content intent opens OnBoardingMainActivity with fromNotEnter true.
        new NotEnterPremium(context, parameters).doWork();
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
        TestSupport.prefs().edit().putBoolean("showDismissNotify", true).commit();
        new NotEnterPremium(context, parameters).doWork();
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(OnBoardingMainActivity.class.getName(), opens.getComponent().getClassName());
        assertTrue(opens.getBooleanExtra("fromNotEnter", false));
    }
}
