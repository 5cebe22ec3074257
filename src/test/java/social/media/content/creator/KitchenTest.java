/*
 * Robolectric tests for the ingredient picker and the recipe web page. The picker tests click
 * chips in the RecyclerView and read the adapter's selectedNames, a string in which each name ends
 * with a comma. They also read the URL in the intent that opens RecipeWebActivity. The routing
 * test calls the page's UrlRoutingWebViewClient directly with app links and checks the activity
 * that starts or the page finishing.
 */
package social.media.content.creator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentavik.linkedincomment.kitchen.KitchenActivity;
import com.rentavik.linkedincomment.recipe.RecipeWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ads.dialogs.PremiumDialog;
import app.web.UrlRoutingWebViewClient;

@RunWith(RobolectricTestRunner.class)
public class KitchenTest {
    @Test
    public void freeUsersPickTwoIngredientsThenDoneOpensTheRecipes() {
        KitchenActivity kitchen = Robolectric.buildActivity(KitchenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView chips = kitchen.findViewById(R.id.flexRecyclerView);
        // A free user taps three chips. Only the first two names are kept, and the third tap is
        // expected to show the premium dialog instead.
        for (int i = 0; i < 3; i++) {
            chips.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        assertEquals("Kale,Butter,", kitchen.ingredientAdapter.selectedNames);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PremiumDialog);
        kitchen.findViewById(R.id.doneCardView).performClick();
        Intent web = shadowOf(kitchen).getNextStartedActivity();
        assertEquals(RecipeWebActivity.class.getName(), web.getComponent().getClassName());
        // Done sends the chosen names without the trailing comma and URL-encoded, so
        // "Kale,Butter," becomes "Kale%2CButter".
        assertEquals("file:///android_asset/newplayer/carnival.html?ingredients=Kale%2CButter", web.getStringExtra("RecipeWebUrl"));
    }

    @Test
    public void aNameEndingAnotherIsItsOwnChip() {
        KitchenActivity kitchen = Robolectric.buildActivity(KitchenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView chips = kitchen.findViewById(R.id.flexRecyclerView);
        chips.findViewHolderForAdapterPosition(5).itemView.performClick();
        // Position 31 is off screen, so the list is scrolled, then measured and laid out in a
        // 1080x1920 box, so its view holder exists before the click.
        chips.scrollToPosition(31);
        chips.measure(0, 0);
        chips.layout(0, 0, 1080, 1920);
        chips.findViewHolderForAdapterPosition(31).itemView.performClick();
        assertEquals("Blue Cheese,Cheese,", kitchen.ingredientAdapter.selectedNames);
        // A second tap must remove only "Cheese,", leaving "Blue Cheese," intact even though that
        // name ends in the same text.
        chips.findViewHolderForAdapterPosition(31).itemView.performClick();
        assertEquals("Blue Cheese,", kitchen.ingredientAdapter.selectedNames);
    }

    @Test
    public void recipePageRoutesItsLinks() {
        Intent intent = new Intent().putExtra("RecipeWebUrl", "file:///android_asset/newplayer/carnival.html?");
        RecipeWebActivity page = Robolectric.buildActivity(RecipeWebActivity.class, intent).setup().get();
        WebView webView = page.findViewById(R.id.recipeWebView);
        // The page loads the passed URL with an email parameter appended, which gives "?&email=".
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("file:///android_asset/newplayer/carnival.html?&email="));
        UrlRoutingWebViewClient client = (UrlRoutingWebViewClient) shadowOf(webView).getWebViewClient();
        // A workoutCategory link is handled (it returns true) and opens recipeDetail.html, with
        // the last path segment as code and datanew=1. The fridgegoback link finishes the page.
        assertTrue(client.shouldOverrideUrlLoading(webView, "http://app.example/workoutCategory/pasta1"));
        assertEquals("file:///android_asset/recipe/recipeDetail.html?code=pasta1&datanew=1",
                shadowOf(page).getNextStartedActivity().getStringExtra("RecipeWebUrl"));
        client.shouldOverrideUrlLoading(webView, "http://app.example/fridgegoback");
        assertTrue(page.isFinishing());
    }
}
