package input;

import android.widget.AutoCompleteTextView;

import java.util.ArrayList;

/**
 * Accepts only the names of the built-in ingredients; anything else is cleared.
 */
public final class IngredientValidator implements AutoCompleteTextView.Validator {
    public final ArrayList<String> ingredients;

    public IngredientValidator(ArrayList<String> ingredients) {
        this.ingredients = ingredients;
    }

    @Override
    public boolean isValid(CharSequence text) {
        // Exact and case-sensitive: "Tomato" does not match "tomato".
        return ingredients.contains(text.toString());
    }

    @Override
    public CharSequence fixText(CharSequence invalidText) {
        // Any invalid text is replaced by the empty string.
        return "";
    }
}
