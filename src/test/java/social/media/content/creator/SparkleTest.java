/*
 * Drives the recipe tab of the home screen under Robolectric and checks what its search, chips,
 * history and premium gate show. Each test opens home through HomeTest.home and switches to the
 * recipe tab. It then acts on the fragment's views or fields and reads back the latest dialog, the
 * app's shared preferences or the next started activity. Toasts are read through toastText, which
 * requires the latest dialog to be a ToastDialog. Preferences are shared state, so tests that need
 * saved history or a purchase write it before clicking.
 */
package social.media.content.creator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.rentavik.linkedincomment.home.HomeActivity;
import com.rentavik.linkedincomment.home.MarkDownReaderActivity;
import com.rentavik.linkedincomment.home.SparkleHistoryActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import ads.dialogs.PremiumDialog;
import ads.dialogs.ToastDialog;
import app.sparkle.SparkleFragment;
import e.RecipeSearchHandler;

@RunWith(RobolectricTestRunner.class)
public class SparkleTest {
    /**
     * Markdown answer for the success test; its bold Title line is what the saved history entry's
     * recipeHeading is expected to read, "Tomato soup".
     */
    static final String RECIPE = "**Title:** Tomato soup\n\n**Ingredients:**\n- 4 tomatoes\n- 1 onion";

    static SparkleFragment recipes(HomeActivity home) {
        home.tabLayout.getTabAt(1).select();
        // Robolectric's main looper is paused, so without idling, the fragment work of the tab
        // switch would not have run and the lookup by tag could return null.
        shadowOf(Looper.getMainLooper()).idle();
        return (SparkleFragment) home.getSupportFragmentManager().findFragmentByTag("f1");
    }

    static String toastText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog itself is the failure message, so a failing test shows which dialog was on
        // top.
        assertTrue(String.valueOf(dialog), dialog instanceof ToastDialog);
        return ((TextView) dialog.findViewById(R.id.toastText)).getText().toString();
    }

    @Test
    public void chipsIdeaAndClearButton() {
        SparkleFragment sparkle = recipes(HomeTest.home(new Intent()));
        // Clicking position 1 of the meal chips is expected to select the lunch name.
        sparkle.typeOfMealList.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(sparkle.getString(R.string.lunch), sparkle.mealAdapter.selectedName);
        sparkle.ideaText.performClick();
        assertEquals(sparkle.ideaText.getText().toString(), sparkle.sparkleInput.getText().toString());
        Button clear = sparkle.getView().findViewById(R.id.clearSearch);
        assertEquals(View.VISIBLE, clear.getVisibility());
        clear.performClick();
        assertEquals("", sparkle.sparkleInput.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());
    }

    @Test
    public void emptyInputShowsAMessageThatGoesAway() {
        SparkleFragment sparkle = recipes(HomeTest.home(new Intent()));
        sparkle.getView().findViewById(R.id.buttonSearch).performClick();
        assertEquals(sparkle.getString(R.string.enter_recipe_idea), toastText());
        // Advancing the looper clock by two seconds runs the toast's delayed dismissal without
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void failedRequestShowsTheMessage() throws Exception {
        SparkleFragment sparkle = recipes(HomeTest.home(new Intent()));
        sparkle.sparkleInput.setText("soup");
        sparkle.getView().findViewById(R.id.buttonSearch).performClick();
        // The failure answer arrives asynchronously on the main looper; waitFor polls for up to
        // about 10 s and returns false on timeout, which fails the assertion.
        assertTrue(TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ToastDialog));
        assertEquals(sparkle.getString(R.string.try_again_later), toastText());
        // After a failure, the search button must be usable again.
        assertTrue(sparkle.getView().findViewById(R.id.buttonSearch).isEnabled());
    }

    @Test
    public void answerIsSavedToHistoryAndOpensTheReader() throws Exception {
        HomeActivity home = HomeTest.home(new Intent());
        SparkleFragment sparkle = recipes(home);
        sparkle.sparkleInput.setText("soup");
        sparkle.timeForMealList.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The handler is built by hand and its onSuccess is called with status 200 and RECIPE, so
        // the success path runs without waiting on a network answer.
        RecipeSearchHandler search = new RecipeSearchHandler(sparkle, sparkle.getView().findViewById(R.id.buttonSearch), sparkle.getView().findViewById(R.id.progress_Bar), "https://unused.example/");
        search.userQuery = "soup";
        search.query = "soup, 5 minutes";
        search.onSuccess(200, null, RECIPE);
        // History is a JSON array string under "magicSparkleData"; with the empty default,
        // JSONArray throws if nothing was saved.
        JSONArray history = new JSONArray(TestSupport.prefs().getString("magicSparkleData", ""));
        assertEquals("Tomato soup", history.getJSONObject(0).getString("recipeHeading"));
        assertEquals("soup, 5 minutes", history.getJSONObject(0).getString("Query"));
        Intent reader = shadowOf(home).getNextStartedActivity();
        assertEquals(MarkDownReaderActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(RECIPE, reader.getStringExtra("markDown"));
        // A success also resets the input and the time-chip selection.
        assertEquals("", sparkle.sparkleInput.getText().toString());
        assertEquals("", sparkle.timeAdapter.selectedName);
    }

    @Test
    public void freeUsersGetOneRecipe() throws Exception {
        // One saved entry with "purchased" unset is the state in which the search is expected to
        // show the premium offer instead of running.
        TestSupport.prefs().edit().putString("magicSparkleData", "[{\"Query\":\"a\",\"markDown\":\"b\",\"recipeHeading\":\"c\",\"userQuery\":\"a\",\"sparkleId\":1}]").commit();
        SparkleFragment sparkle = recipes(HomeTest.home(new Intent()));
        sparkle.sparkleInput.setText("soup");
        sparkle.getView().findViewById(R.id.buttonSearch).performClick();
        // Idling lets the offer dialog show; the cast throws if the latest dialog is anything
        // else.
        shadowOf(Looper.getMainLooper()).idle();
        PremiumDialog offer = (PremiumDialog) ShadowDialog.getLatestDialog();
        offer.findViewById(R.id.buttonAction).performClick();
        Intent premium = shadowOf(sparkle.requireActivity()).getNextStartedActivity();
        assertEquals("fromCardView", premium.getStringExtra("fromCardView"));
        assertFalse(offer.isShowing());
        // Once "purchased" is true, the same click goes ahead, which the disabled search button
        // shows.
        TestSupport.prefs().edit().putBoolean("purchased", true).commit();
        sparkle.getView().findViewById(R.id.buttonSearch).performClick();
        assertFalse(sparkle.getView().findViewById(R.id.buttonSearch).isEnabled());
    }

    @Test
    public void historyOpensOnlyWithEntries() {
        HomeActivity home = HomeTest.home(new Intent());
        SparkleFragment sparkle = recipes(home);
        // With empty preferences, history and favorites each answer with their own toast instead
        // of opening a screen.
        sparkle.getView().findViewById(R.id.historyButton).performClick();
        assertEquals(sparkle.getString(R.string.no_history_yet), toastText());
        sparkle.getView().findViewById(R.id.favoritesButton).performClick();
        assertEquals(sparkle.getString(R.string.no_favorites_yet), toastText());
        // A single saved entry is enough for the history button to start SparkleHistoryActivity.
        TestSupport.prefs().edit().putString("magicSparkleData", "[{\"Query\":\"a\",\"markDown\":\"b\",\"recipeHeading\":\"c\",\"userQuery\":\"a\",\"sparkleId\":1}]").commit();
        sparkle.getView().findViewById(R.id.historyButton).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SparkleHistoryActivity.class.getName(), next.getComponent().getClassName());
    }
}
