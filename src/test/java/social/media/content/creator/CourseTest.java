/*
 * Robolectric tests for the course tab on the home screen and for the plan detail screen. Helpers
 * open HomeActivity, select the fourth tab and fetch its DietListFragment by the "f3" tag. Another
 * helper reads plan JSON from the stub server's data file, and a third launches
 * DietExploreActivity with a plan. Tests that need fetched data call TestSupport.startServer and
 * then poll preferences or the adapter with waitFor, because loading runs in the background. Other
 * tests seed cached JSON together with today's seed date so the fragment uses the cache.
 * Preference keys such as "dietListJson", "courseDataSeed" and "currentCourseId" are the state
 * shared between the tests and the screens.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentavik.linkedincomment.courses.DietExploreActivity;
import com.rentavik.linkedincomment.home.HomeActivity;
import com.rentavik.linkedincomment.player.CMainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import app.diet.DietListFragment;
import app.diet.PremiumOfferDialog;

@RunWith(RobolectricTestRunner.class)
public class CourseTest {
    /**
     * Two courses in the shape stored under "courseVisibility". "course.baking" sits at index 1,
     * which is the spinner position switchingCourseSavesItAndReloads picks.
     */
    static final String COURSES = "[{\"name\":\"Healthy cooking\",\"package_name\":\"course.healthy\"},{\"name\":\"Baking basics\",\"package_name\":\"course.baking\"}]";

    static DietListFragment courses(HomeActivity home) {
        // Tab index 3 is the course page. Idling the looper runs the pending fragment transaction,
        // so the fragment can be found afterwards under "f3".
        home.tabLayout.getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        return (DietListFragment) home.getSupportFragmentManager().findFragmentByTag("f3");
    }

    /**
     * Returns plan number index from home.plans in that file, rendered by JSONObject.toString, so
     * it can be compared exactly with the dietData extra a card sends.
     */
    static String plan(int index) throws Exception {
        String json = new String(Files.readAllBytes(new File("stubs/server/data/get-learn-series-api-home.json").toPath()), "UTF-8");
        return new JSONObject(json).getJSONObject("home").getJSONArray("plans").getJSONObject(index).toString();
    }

    static DietExploreActivity explore(String plan) {
        // Uses the same appName and dietName extras that a card click sends, with the plan JSON
        // passed as dietData.
        Intent intent = new Intent().putExtra("appName", "green.week").putExtra("dietName", "Green week").putExtra("dietData", plan);
        // setup runs create, start and resume. The idle then flushes posted work, such as binding
        // the lesson list.
        DietExploreActivity explore = Robolectric.buildActivity(DietExploreActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return explore;
    }

    @Test
    public void plansComeFromTheServerAndAreCachedForTheDay() throws Exception {
        TestSupport.startServer();
        DietListFragment fragment = courses(HomeTest.home(new Intent()));
        // The first load stores the fetched JSON under "dietListJson", and the second wait checks
        // that both plans reach the adapter.
        assertTrue(TestSupport.waitFor(() -> !TestSupport.prefs().getString("dietListJson", "").isEmpty()));
        assertTrue(TestSupport.waitFor(() -> fragment.dietList.getAdapter() != null && fragment.dietList.getAdapter().getItemCount() == 2));
        // Seeding today's date with a one-plan JSON makes the next fragment show 1 cached item
        // instead of 2 fetched ones. This shows that a same-day cache is used instead of a new
        // fetch.
        TestSupport.prefs().edit().putString("courseDataSeed", ArticleTest.today())
                .putString("dietListJson", "{\"home\":{\"plans\":[{\"name\":\"Cached plan\"}]}}").commit();
        DietListFragment cached = courses(HomeTest.home(new Intent()));
        TestSupport.settle();
        RecyclerView list = cached.dietList;
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Cached plan", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.dietAppName)).getText().toString());
    }

    @Test
    public void chosenCourseShowsItsCachedPlans() {
        // With "currentCourseId" set, the plans are read from the per-course key "dietListJson_"
        // followed by the id. No server is started here, so the list can only come from that
        // cached entry.
        TestSupport.prefs().edit().putString("currentCourseId", "course.baking").putString("courseDataSeed", ArticleTest.today())
                .putString("dietListJson_course.baking", "{\"home\":{\"plans\":[{\"name\":\"Bread basics\"}]}}").commit();
        RecyclerView list = courses(HomeTest.home(new Intent())).dietList;
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Bread basics", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.dietAppName)).getText().toString());
    }

    @Test
    public void switchingCourseSavesItAndReloads() throws Exception {
        TestSupport.startServer();
        TestSupport.prefs().edit().putString("courseVisibility", COURSES).commit();
        DietListFragment fragment = courses(HomeTest.home(new Intent()));
        assertTrue(TestSupport.waitFor(() -> fragment.dietList.getAdapter() != null && fragment.dietList.getAdapter().getItemCount() == 2));
        View card = fragment.dietList.findViewHolderForAdapterPosition(0).itemView;
        // With two courses seeded, the card's edit button is expected to be visible. Picking
        // spinner item 1 should store the baking course's id and name, then fetch its plans under
        // the per-course key.
        assertEquals(View.VISIBLE, card.findViewById(R.id.editPlanButton).getVisibility());
        card.findViewById(R.id.editPlanButton).performClick();
        ((Spinner) card.findViewById(R.id.spinner)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("course.baking", TestSupport.prefs().getString("currentCourseId", ""));
        assertEquals("Baking basics", TestSupport.prefs().getString("currentCourseName", ""));
        assertTrue(TestSupport.waitFor(() -> !TestSupport.prefs().getString("dietListJson_course.baking", "").isEmpty()));
        assertTrue(TestSupport.prefs().getString("dietListJson_course.baking", "").contains("Bread basics"));
    }

    @Test
    public void offlineDialogRetries() throws Exception {
        TestSupport.startServer();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // A null active network means no fetch, so "dietListJson" stays empty. After the network
        // is restored, pressing the positive button of every alert still showing is expected to
        // retry and fill the cache.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        DietListFragment fragment = courses(HomeTest.home(new Intent()));
        assertEquals("", TestSupport.prefs().getString("dietListJson", ""));
        shadowOf(connectivity).setActiveNetworkInfo(network);
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof AlertDialog && shown.isShowing()) {
                ((AlertDialog) shown).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
        }
        assertTrue(TestSupport.waitFor(() -> !TestSupport.prefs().getString("dietListJson", "").isEmpty()));
    }

    @Test
    public void cardOpensThePlanWithItsExtras() throws Exception {
        TestSupport.startServer();
        HomeActivity home = HomeTest.home(new Intent());
        DietListFragment fragment = courses(home);
        assertTrue(TestSupport.waitFor(() -> fragment.dietList.getAdapter() != null && fragment.dietList.getAdapter().getItemCount() == 2));
        fragment.dietList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.dietCard).performClick();
        Intent explore = shadowOf(home).getNextStartedActivity();
        assertEquals(DietExploreActivity.class.getName(), explore.getComponent().getClassName());
        assertEquals("Green week", explore.getStringExtra("dietName"));
        assertEquals("green.week", explore.getStringExtra("appName"));
        // Cards in this list are expected to send "all" as youOrAll.
        assertEquals("all", explore.getStringExtra("youOrAll"));
        assertEquals(plan(0), explore.getStringExtra("dietData"));
    }

    @Test
    public void planShowsLessonsAndStartsThePlayer() throws Exception {
        // Plan 0 gives the adapter one more item than the stored lessonsCount of 2. Position 1
        // holds the "Salads" lesson, whose chapter text starts with the chapter name and its time
        // range.
        DietExploreActivity explore = explore(plan(0));
        RecyclerView lessons = explore.findViewById(R.id.lesson_recycler_view);
        assertEquals(3, lessons.getAdapter().getItemCount());
        assertEquals("Salads", ((TextView) lessons.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lessonTitle)).getText().toString());
        assertTrue(((TextView) lessons.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lessonChapters)).getText().toString().startsWith("Dressings  0:00–0:05"));
        assertEquals(explore.getString(R.string.start_plan), ((TextView) explore.findViewById(R.id.startPlanText)).getText().toString());
        assertEquals(2, TestSupport.prefs().getInt("lessonsCount", 0));
        // Start launches CMainActivity in player mode. The deeplink URL carries the form-encoded
        // plan name (space becomes +), the first chapter's video code and its title.
        explore.findViewById(R.id.startPlanCard).performClick();
        Intent player = shadowOf(explore).getNextStartedActivity();
        assertEquals(CMainActivity.class.getName(), player.getComponent().getClassName());
        assertTrue(player.getBooleanExtra("cVideoPlayer", false));
        assertTrue(player.getStringExtra("deeplinkURL"), player.getStringExtra("deeplinkURL").startsWith(
                "http://recipehub.example/openurl2/file:///android_asset/player/playUnified.html?lurl=Green+week&ycode=vid_gre_0_0&ytitle=Dressings"));
        // After the first start, a fresh screen for the same plan shows the resume label in upper
        // case instead of the start label.
        assertEquals(explore.getString(R.string.resume).toUpperCase(),
                ((TextView) explore(plan(0)).findViewById(R.id.startPlanText)).getText().toString());
    }

    @Test
    public void chapterWithoutVideoKeepsTheLaterLessons() {
        // Lesson A's first chapter has no video. Both lessons should still be listed (3 items),
        // and "a0" should stay the first chapter text of lesson A.
        DietExploreActivity explore = explore("{\"name\":\"Mixed\",\"lessons\":[{\"title\":\"A\",\"chapters\":[{\"title\":\"a0\"},"
                + "{\"title\":\"a1\",\"video\":\"v1\"}]},{\"title\":\"B\",\"chapters\":[{\"title\":\"b0\",\"video\":\"v2\"}]}]}");
        RecyclerView lessons = explore.findViewById(R.id.lesson_recycler_view);
        assertEquals(3, lessons.getAdapter().getItemCount());
        assertTrue(((TextView) lessons.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lessonChapters)).getText().toString().startsWith("a0"));
    }

    @Test
    public void resumeWithAVideoOfAnotherPlanStartsAtTheFirstChapter() throws Exception {
        // currentPlanName matches plan 0, but currentVideoId is a code from another plan, so start
        // is expected to fall back to the first chapter with ypos=0.
        TestSupport.prefs().edit().putString("currentPlanName", "Green week").putString("currentVideoId", "vid_pro_0_0").commit();
        DietExploreActivity explore = explore(plan(0));
        explore.findViewById(R.id.startPlanCard).performClick();
        assertTrue(shadowOf(explore).getNextStartedActivity().getStringExtra("deeplinkURL").contains("?lurl=Green+week&ycode=vid_gre_0_0&ytitle=Dressings&ypos=0"));

        // The same check with the plans swapped. Setting removePremiumCard to false makes a
        // premium offer dialog appear first, and it is cancelled before the player starts.
        TestSupport.prefs().edit().putBoolean("removePremiumCard", false).putString("currentPlanName", "Protein power").putString("currentVideoId", "vid_gre_0_0").commit();
        explore = explore(plan(1));
        explore.findViewById(R.id.startPlanCard).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel).performClick();
        assertTrue(shadowOf(explore).getNextStartedActivity().getStringExtra("deeplinkURL").contains("?lurl=Protein+power&ycode=vid_pro_0_0&ytitle=Soaking&ypos=0"));
    }

    @Test
    public void freeUsersGetThePremiumOfferWhenTheCardIsOn() throws Exception {
        // With removePremiumCard false, start shows PremiumOfferDialog. Its buy button sets
        // "showDismissNotify", the flag the reminder worker reads in OnboardingTest, and cancel
        // goes on to the player.
        TestSupport.prefs().edit().putBoolean("removePremiumCard", false).commit();
        DietExploreActivity explore = explore(plan(1));
        explore.findViewById(R.id.startPlanCard).performClick();
        PremiumOfferDialog offer = (PremiumOfferDialog) ShadowDialog.getLatestDialog();
        offer.findViewById(R.id.buttonAction).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TestSupport.prefs().getBoolean("showDismissNotify", false));
        offer.findViewById(R.id.tvCancel).performClick();
        Intent player = shadowOf(explore).getNextStartedActivity();
        assertEquals(CMainActivity.class.getName(), player.getComponent().getClassName());
        assertTrue(player.getStringExtra("deeplinkURL").startsWith("http://recipehub.example/openurl2/file:///android_asset/player/playUnified.html?lurl=Protein+power"));
    }

    @Test
    public void planWithoutLessonsDoesNotCrashTheStart() {
        // A plan holding only a name, with no lessons key, is still expected to start the player
        // instead of throwing.
        DietExploreActivity explore = explore("{\"name\":\"Empty plan\"}");
        explore.findViewById(R.id.startPlanCard).performClick();
        assertEquals(CMainActivity.class.getName(), shadowOf(explore).getNextStartedActivity().getComponent().getClassName());
    }
}
