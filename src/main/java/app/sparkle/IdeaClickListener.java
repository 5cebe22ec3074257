/*
 * Fills the fragment's input field on a click: mode 0 empties it, and any other mode copies the
 * current idea text into it.
 */
package app.sparkle;

import android.view.View;

public final class IdeaClickListener implements View.OnClickListener {
    public final int mode;
    public final SparkleFragment fragment;

    public IdeaClickListener(SparkleFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CharSequence text;
        SparkleFragment sparkleFragment;
        switch (mode) {
            case 0:
                sparkleFragment = this.fragment;
                text = "";
                break;
            default:
                sparkleFragment = this.fragment;
                text = sparkleFragment.ideaText.getText();
                break;
        }
        // Setting the text fires the ClearButtonWatcher added in onViewCreated, so emptying the
        // field hides the clear button and copying a non-blank idea shows it.
        sparkleFragment.sparkleInput.setText(text);
    }
}
