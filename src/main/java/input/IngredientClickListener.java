/*
 * Handles a pick from the ingredient search dropdown. The picked name is mapped to its index in
 * the full list, and the field is cleared. A name that is unknown or already selected only scrolls
 * the chips. Otherwise the free-user limit is checked, the name is appended to the chip adapter's
 * comma-terminated selection, and only that chip is rebound.
 */
package input;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentavik.linkedincomment.kitchen.KitchenActivity;

import java.util.ArrayList;

import app.sparkle.ui.IngredientChipAdapter;

import social.media.content.creator.R;

/**
 * A suggestion picked in the search field selects that ingredient's chip, within the same
 * free-user limit as a tap on the chip, scrolls the chips to it and clears the field.
 */
public final class IngredientClickListener implements AdapterView.OnItemClickListener {
    public final KitchenActivity activity;
    public final AutoCompleteTextView editText;
    public final ArrayList<String> ingredients;
    public final RecyclerView recyclerView;

    public IngredientClickListener(KitchenActivity activity, AutoCompleteTextView editText, ArrayList<String> ingredients, RecyclerView recyclerView) {
        this.activity = activity;
        this.editText = editText;
        this.ingredients = ingredients;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position counts within the dropdown's filtered list, so the name is looked up again in
        // the full list to find its chip.
        String name = (String) parent.getItemAtPosition(position);
        int index = ingredients.indexOf(name);
        IngredientChipAdapter adapter = activity.ingredientAdapter;
        // The field is cleared before any check, so it also empties when the pick is rejected.
        editText.setText("");
        // Wrapping both sides in commas matches whole names: ",Egg,Milk," contains ",Egg," but not
        // ",Eg,". An unknown name (index -1) scrolls to position 0.
        if (index < 0 || ("," + adapter.selectedNames).contains("," + name + ",")) {
            recyclerView.scrollToPosition(Math.max(index, 0));
            return;
        }
        Context context = activity;
        boolean premium = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getBoolean("purchased", false)
                || context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getBoolean("monthlySubscribed", false)
                || context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getBoolean("sixMonthSubscribed", false);
        // Each selected name ends with one comma, so the comma count is the number of picks.
        // "Egg,Milk," is 9 characters long and 7 without commas, giving 2, which blocks a free
        // user's third pick.
        int count = adapter.selectedNames.length() - adapter.selectedNames.replace(",", "").length();
        if (!premium && count >= 2) {
            activity.showScreenshotDialog(context.getString(R.string.upgrade_to_add_more_ingredients));
            return;
        }
        // Keeps the trailing comma that ConfirmClickListener strips before building its URL.
        adapter.selectedNames = adapter.selectedNames + name + ",";
        adapter.notifyItemChanged(index);
        recyclerView.scrollToPosition(index);
    }
}
