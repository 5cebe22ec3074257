/*
 * Shows the clear button while the watched field holds any non-whitespace text and hides it
 * otherwise, checking again after every edit.
 */
package app.sparkle;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

public final class ClearButtonWatcher implements TextWatcher {
    public final Button clearButton;

    public ClearButtonWatcher(Button clearButton) {
        this.clearButton = clearButton;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Trimming makes whitespace-only input count as empty: "   " trims to length 0, so the
        // button goes GONE and gives up its layout space.
        clearButton.setVisibility(editable.toString().trim().length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {}
}
