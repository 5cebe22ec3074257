/*
 * Handles a dialog button click according to mode: mode 0 cancels the clicked dialog, and any
 * other mode finishes the host activity instead.
 */
package app.sparkle;

import android.content.DialogInterface;

import com.rentavik.linkedincomment.home.HomeActivity;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final HomeActivity activity;

    public DismissClickListener(HomeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Only exactly 0 cancels; every other value, negative ones included, takes the finish
        // branch.
        switch (mode) {
            case 0:
                try {
                    dialogInterface.cancel();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            default:
                try {
                    activity.finish();
                } catch (Exception exception) {
                    // If finish throws, it is called once more before the stack trace is printed.
                    activity.finish();
                    exception.printStackTrace();
                }
                return;
        }
    }
}
