package androidx.appcompat.widget;

import android.view.View;
import android.widget.AdapterView;

/**
 * Selection listener of the kitchen's search field (kind 1): the choice itself is handled on
 * click, so a selection changes nothing.
 */
public final class SearchSelectionListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final Object owner;

    public SearchSelectionListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Both callbacks are empty, so kind and owner are never read and selecting an item has no
     * effect.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
