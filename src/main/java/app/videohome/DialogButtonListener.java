/*
 * Dialog button handler whose behaviour is fixed at construction by action: 0 cancels the dialog,
 * 1 runs the activity's back-press handling, and any other value does nothing.
 */
package app.videohome;

import android.content.DialogInterface;

import com.rentavik.linkedincomment.player.CMainActivity;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int action;
    public final CMainActivity activity;

    public DialogButtonListener(CMainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The which argument is ignored, so the same action runs whichever button this listener is
        // attached to; failures are only printed.
        switch (action) {
            case 0:
                try {
                    dialogInterface.cancel();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                try {
                    activity.onBackPressed();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                return;
        }
    }
}
