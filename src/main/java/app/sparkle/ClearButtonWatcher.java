package app.sparkle;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

/**
 * Shows the clear button only while the watched text has content.
 */
public final class ClearButtonWatcher implements TextWatcher {
    public final Button clearButton;

    public ClearButtonWatcher(Button clearButton) {
        this.clearButton = clearButton;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Text made only of whitespace counts as empty, so the button is hidden.
        clearButton.setVisibility(editable.toString().trim().length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {}

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {}
}
