/*
 * Handles dialog clicks by action code. Actions 0, 1 and 2 only dismiss the dialog. Action 3
 * restarts the activity held by the PurchaseManager stored in the target's s field. Any other
 * value requests the permissions listed by the PermissionTimer target's screen. Each branch
 * catches its own exceptions and only prints them.
 */
package app.article;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.activity.DialogRunnable;

import app.billing2.PurchaseManager;
import app.config.PermissionTimer;
import androidx.core.app.ActivityCompat;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    /**
     * Its expected type depends on action: a DialogRunnable whose s field is a PurchaseManager for
     * 3, a PermissionTimer for the default, and unused for 0 to 2.
     */
    public final Object target;

    public DialogClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch(action) {
            case 0:
                try {
                    dialog.dismiss();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                try {
                    dialog.dismiss();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                try {
                    dialog.dismiss();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 3:
                // restarts the current activity
                try {
                    // The intent is read before finish so the same intent can relaunch the
                    // activity right after it is closed.
                    Intent intent = ((Activity)((PurchaseManager)((DialogRunnable)target).s).context).getIntent();
                    ((Activity)((PurchaseManager)((DialogRunnable)target).s).context).finish();
                    ((Context)((PurchaseManager)((DialogRunnable)target).s).context).startActivity(intent);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                try {
                    // Request code 224 is the value the screen sees in its permission-result
                    // callback for this request.
                    ActivityCompat.requestPermissions(((PermissionTimer)target).screen, ((PermissionTimer)target).screen.permissions, 224);
                } catch (Exception e) {
                    e.printStackTrace();
                }

        }
    }
}
