/*
 * Each instance carries one click job, chosen by kind when the listener is built. Owner and value
 * are cast to the types that job expects, so a mismatched pair fails with a ClassCastException at
 * click time.
 */
package androidx.appcompat.widget;

import android.content.Intent;
import android.view.View;

import com.rentavik.linkedincomment.home.MarkDownReaderActivity;

import app.diet.DietViewHolder;
import app.sparkle.model.SparkleRecord;
import app.sparkle.ui.FirstItemChipAdapter;
import app.sparkle.ui.HistoryCardAdapter;

/**
 * Click listener whose kind picks the job: 2 selects a meal or time chip, 3 opens a saved recipe in
 * the reader, 4 opens the course spinner behind its card.
 */
public final class CardClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;
    public final Object value;

    public CardClickListener(Object owner, int kind, Object value) {
        this.owner = owner;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            // Storing the chip name and then calling notifyDataSetChanged makes the adapter rebind
            // every chip, so the previous selection loses its highlight.
            case 2: {
                FirstItemChipAdapter adapter = (FirstItemChipAdapter) owner;
                adapter.selectedName = (String) value;
                adapter.notifyDataSetChanged();
                break;
            }
            case 3: {
                HistoryCardAdapter adapter = (HistoryCardAdapter) owner;
                SparkleRecord record = (SparkleRecord) value;
                // The intent is built from the adapter's context and carries five record fields as
                // extras under fixed keys.
                Intent intent = new Intent(adapter.context, MarkDownReaderActivity.class);
                intent.putExtra("heading", record.recipeHeading);
                intent.putExtra("query", record.query);
                intent.putExtra("userQuery", record.userQuery);
                intent.putExtra("markDown", record.markDown);
                intent.putExtra("sparkleId", record.sparkleId);
                adapter.context.startActivity(intent);
                break;
            }
            // Any kind other than 2 or 3 lands here, not only 4, and forwards the click to the
            // holder's spinner so tapping the card opens it.
            default:
                ((DietViewHolder) value).spinner.performClick();
                break;
        }
    }
}
