// Stand-in for a minified library Parcelable.Creator (kind 2: AbsSavedState's CREATOR, which only
// ever restores the empty state) for the unused SavedState copy.
package androidx.appcompat.widget;

import android.os.Parcel;
import android.os.Parcelable;

import app.state.SavedState;

public final class f3_2 implements Parcelable.Creator<SavedState> {
    public final int kind;

    public f3_2(int kind) {
        this.kind = kind;
    }

    @Override
    public SavedState createFromParcel(Parcel in) {
        if (in.readParcelable(null) != null) {
            throw new IllegalStateException("superState must be null");
        }
        return SavedState.EMPTY_STATE;
    }

    @Override
    public SavedState[] newArray(int size) {
        return new SavedState[size];
    }
}
