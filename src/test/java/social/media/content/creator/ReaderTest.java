/*
 * Robolectric tests for the markdown recipe reader and the saved-history list. reader() opens one
 * recipe from intent extras under a given sparkleId. The tests then check the styled text, the
 * share intent, and the favourites JSON array that the favourite button edits in preferences.
 * History tests seed magicSparkleData with ENTRY rows and check that tapping a card opens the
 * reader and that the trash icon deletes from the stored array.
 */
package social.media.content.creator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import io.noties.markwon.core.spans.StrongEmphasisSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentavik.linkedincomment.home.MarkDownReaderActivity;
import com.rentavik.linkedincomment.home.SparkleHistoryActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ads.dialogs.PremiumDialog;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest {
    /**
     * A JSON object template for one saved recipe, with %d filled by String.format as the
     * sparkleId. The escaped \\n becomes a JSON newline in the markdown.
     */
    static final String ENTRY = "{\"Query\":\"soup\",\"markDown\":\"" + "**Title:** Soup\\n\\n- water" + "\",\"recipeHeading\":\"Soup\",\"userQuery\":\"soup\",\"sparkleId\":%d}";

    /**
     * The markdown comes from SparkleTest.RECIPE, and sparkleId is the key favourites are stored
     * under.
     */
    static MarkDownReaderActivity reader(long id) {
        Intent intent = new Intent().putExtra("heading", "Tomato soup").putExtra("query", "soup").putExtra("userQuery", "soup")
                .putExtra("markDown", SparkleTest.RECIPE).putExtra("sparkleId", id);
        MarkDownReaderActivity reader = Robolectric.buildActivity(MarkDownReaderActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return reader;
    }

    @Test
    public void rendersMarkdownAsStyledText() {
        TextView text = reader(5).findViewById(R.id.markdown_text);
        String shown = text.getText().toString();
        // Shown text has no markdown markers, and bold text is carried as StrongEmphasisSpan spans
        // instead.
        assertTrue(shown, shown.startsWith("Title: Tomato soup") && shown.contains("4 tomatoes") && !shown.contains("**"));
        assertTrue(((Spanned) text.getText()).getSpans(0, shown.length(), StrongEmphasisSpan.class).length > 0);
    }

    @Test
    public void favouriteToggleAndTheOneFavouriteGate() throws Exception {
        MarkDownReaderActivity reader = reader(5);
        // The first click adds an entry with sparkleId 5, and the second click removes it, leaving
        // an empty array and not a missing key.
        reader.findViewById(R.id.favLayout).performClick();
        assertEquals(5, new JSONArray(TestSupport.prefs().getString("FavoriteSparkleData", "")).getJSONObject(0).getLong("sparkleId"));
        reader.findViewById(R.id.favLayout).performClick();
        assertEquals(0, new JSONArray(TestSupport.prefs().getString("FavoriteSparkleData", "")).length());

        // With one other favourite stored (id 9), adding id 5 shows the premium dialog and leaves
        // the array at one entry.
        TestSupport.prefs().edit().putString("FavoriteSparkleData", "[" + String.format(ENTRY, 9) + "]").commit();
        reader = reader(5);
        reader.findViewById(R.id.favLayout).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PremiumDialog);
        assertEquals(1, new JSONArray(TestSupport.prefs().getString("FavoriteSparkleData", "")).length());
    }

    @Test
    public void shareSendsTheRecipeText() {
        MarkDownReaderActivity reader = reader(5);
        reader.findViewById(R.id.shareLayout).performClick();
        Intent chooser = shadowOf(reader).getNextStartedActivity();
        // Share starts a chooser, and the real ACTION_SEND intent is its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Title: Tomato soup"));
    }

    @Test
    public void historyCardOpensAndDeletes() throws Exception {
        // Two stored entries with ids 1 and 2. The list shows id 2 at position 0, so it lists
        // newest first.
        TestSupport.prefs().edit().putString("magicSparkleData", "[" + String.format(ENTRY, 1) + "," + String.format(ENTRY, 2) + "]").commit();
        SparkleHistoryActivity history = Robolectric.buildActivity(SparkleHistoryActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = history.findViewById(R.id.historyRecyclerView);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.dataCard).performClick();
        Intent open = shadowOf(history).getNextStartedActivity();
        assertEquals(MarkDownReaderActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(2, open.getLongExtra("sparkleId", -1));
        // Deleting position 0 removes id 2 from the stored array. The screen stays open while any
        // entry is left.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.trashImageView).performClick();
        JSONArray left = new JSONArray(TestSupport.prefs().getString("magicSparkleData", ""));
        assertEquals(1, left.length());
        assertEquals(1, left.getJSONObject(0).getLong("sparkleId"));
        assertFalse(history.isFinishing());
    }
}
