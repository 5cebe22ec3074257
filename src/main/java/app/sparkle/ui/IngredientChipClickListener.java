/*
 * Toggles one ingredient chip in the selection string held by IngredientChipAdapter and repaints
 * that chip at once, without asking the adapter to rebind. Removing a name always succeeds. Adding
 * one is refused once two names are already chosen, unless one of the flags purchased,
 * monthlySubscribed or sixMonthSubscribed is true in the app's private preferences. When an
 * addition is refused, the activity is asked to show a dialog instead.
 */
package app.sparkle.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import social.media.content.creator.R;

public final class IngredientChipClickListener implements View.OnClickListener {

    public final RecyclerView.ViewHolder holder;
    public final int position;
    public final IngredientChipAdapter adapter;

    public IngredientChipClickListener(IngredientChipAdapter adapter, int position, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        try {
            IngredientChipAdapter ingredientChipAdapter = adapter;

            // Reads the name at the position captured at bind time, not the holder's current
            // adapter position.
            String ingredientName = (String) ingredientChipAdapter.items.get(this.position);
            // Matching on a comma before and after the name, so "rice" does not match inside
            // "brown rice,".
            if (("," + ingredientChipAdapter.selectedNames).contains("," + ingredientName + ",")) {
                // Removing the whole ",name," entry keeps every other entry comma-terminated, so
                // the comma count stays equal to the selection count.
                ingredientChipAdapter.selectedNames = ("," + ingredientChipAdapter.selectedNames).replace("," + ingredientName + ",", ",").substring(1);
                ((IngredientChipViewHolder)holder).chipText.setTextColor(Color.BLACK);
                GradientDrawable bubble = new GradientDrawable();
                bubble.setColor(Color.parseColor("#8AFFFFFF"));
                bubble.setCornerRadius(56);
                ((IngredientChipViewHolder)holder).chipCard.setBackground(bubble);
            } else {
                // Counting commas gives the number of selected names because each entry ends in
                // exactly one comma. For example, "egg,milk," gives 2.
                int count = 0;
                for (int i = 0; i < ingredientChipAdapter.selectedNames.length(); i++) {
                    if (ingredientChipAdapter.selectedNames.charAt(i) == ',') {
                        count ++;
                    }
                }
                // All three flags come from the private preferences file named after the package.
                // A missing key reads as false, so the limit applies until one of the flags is
                // stored as true.
                if (!ingredientChipAdapter.context.getSharedPreferences(ingredientChipAdapter.context.getPackageName(), Context.MODE_PRIVATE).getBoolean("purchased", false)
                        && !ingredientChipAdapter.context.getSharedPreferences(ingredientChipAdapter.context.getPackageName(),Context.MODE_PRIVATE).getBoolean("monthlySubscribed", false)
                        && !ingredientChipAdapter.context.getSharedPreferences(ingredientChipAdapter.context.getPackageName(),Context.MODE_PRIVATE).getBoolean("sixMonthSubscribed", false)) {
                    // With two names already chosen, a third is refused. For example, "egg,milk,"
                    // gives a count of 2, so tapping "rice" opens the upgrade dialog and leaves
                    // the string unchanged.
                    if (count >= 2) {
                        ingredientChipAdapter.activity.showScreenshotDialog(ingredientChipAdapter.context.getResources().getString(R.string.upgrade_to_add_more_ingredients));
                    } else {
                        // Appending the name plus a comma keeps the comma-terminated format that
                        // the contains test and the comma count both rely on.
                        ingredientChipAdapter.selectedNames = ingredientChipAdapter.selectedNames + ingredientName + ",";
                        ((IngredientChipViewHolder)holder).chipText.setTextColor(Color.BLACK);
                        GradientDrawable bubble = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{Color.parseColor("#FFC657"), Color.parseColor("#FFF500")});
                        bubble.setCornerRadius(56);
                        ((IngredientChipViewHolder)holder).chipCard.setBackground(bubble);
                    }
                } else {
                    ingredientChipAdapter.selectedNames = ingredientChipAdapter.selectedNames + ingredientName + ",";
                    ((IngredientChipViewHolder)holder).chipText.setTextColor(Color.BLACK);
                    GradientDrawable bubble = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{Color.parseColor("#FFC657"), Color.parseColor("#FFF500")});
                    bubble.setCornerRadius(56);
                    ((IngredientChipViewHolder)holder).chipCard.setBackground(bubble);
                }
                // count is taken before this click, so after an addition it is one less than the
                // number of names in the logged string.
                Log.d("dietItemsName", "count = " + count + " , dietnames: " + ingredientChipAdapter.selectedNames);
            }
        } catch (Exception e) {
            // Any exception, such as an item that is not a string or a position no longer in the
            // list, is logged and ends the click handling.
            Log.d("BottomSheetItem", "error: " + e.getMessage());
            e.printStackTrace();
        }
    }
}
