/*
 * Defers moving a bottom or side sheet to a requested state until the next animation frame. The
 * behavior-taking constructors store the behavior and build the settle runnable. settleToState
 * records the requested state and posts that runnable on the sheet's view only while settlePosted
 * is false, so repeated calls before it runs just update targetState.
 */
package app.billing2;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;

public final class SheetSettleHelper {
    public boolean settlePosted;
    /**
     * State the posted runnable settles to; each settleToState call with a live view overwrites
     * it.
     */
    public int targetState;
    public Object behavior;
    public Object settleRunnable;
    // 2: bottom sheet, 3: side sheet
    public int variant;
    // the sheet's view, which the behaviors keep private
    public Reference viewRef;

    public SheetSettleHelper(BottomSheetBehavior bottomSheetBehavior) {
        this.variant = 2;
        this.behavior = bottomSheetBehavior;
        this.settleRunnable = new androidx.activity.DialogRunnable(22, this);
    }
    /**
     * The int is ignored; this delegates to the bottom-sheet constructor.
     */
    public SheetSettleHelper(BottomSheetBehavior bottomSheetBehavior, int i) {
        this(bottomSheetBehavior);
    }
    public SheetSettleHelper(SideSheetBehavior sideSheetBehavior) {
        this.variant = 3;
        this.behavior = sideSheetBehavior;
        this.settleRunnable = new androidx.activity.d_2(14, this);
    }
    public SheetSettleHelper() {
        variant = 0;
        targetState = 0;
    }
    public SheetSettleHelper(int i) {
        this.variant = 1;
        this.settlePosted = true;
        this.targetState = 0;
    }

    /**
     * Returns without recording the state when no view reference is set or the view has been
     * collected.
     */
    public final void settleToState(int state) {
        switch (this.variant){
            case 2:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.behavior;
                Reference reference = this.viewRef;
                if (reference == null || reference.get() == null) {
                    return;
                }
                this.targetState = state;
                // Only the first request posts; two calls before the next frame post one runnable,
                // which then sees the second state.
                if (!this.settlePosted) {
                    ((View) this.viewRef.get()).postOnAnimation((Runnable) this.settleRunnable);
                    this.settlePosted = true;
                }
                return;
            // Side sheets (variant 3) take this branch with the same record-then-post-once logic.
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.behavior;
                Reference reference2 = this.viewRef;
                if (reference2 == null || reference2.get() == null) {
                    return;
                }
                this.targetState = state;
                if (!this.settlePosted) {
                    ((View) this.viewRef.get()).postOnAnimation((Runnable) this.settleRunnable);
                    this.settlePosted = true;
                }
        }
    }
}
