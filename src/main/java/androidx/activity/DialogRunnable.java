package androidx.activity;

import android.app.AlertDialog;
import android.content.Context;

import ads.dialogs.ToastDialog;

import app.article.DialogClickListener;
import app.billing2.PurchaseManager;

import social.media.content.creator.R;

/**
 * Runnable whose kind picks the job, on the object s: 15 closes a ToastDialog after its delay; 16
 * tells of a finished purchase, and its button restarts the screen (DialogClickListener 3). The
 * library copies that build kinds 22 and 28 are reached by no job.
 */
public final class DialogRunnable implements Runnable {
    public final int kind;
    public final Object s;

    /**
     * s must suit the kind: a ToastDialog for 15, or a PurchaseManager whose context is a Context
     * for 16. A mismatch throws ClassCastException only when the runnable runs.
     */
    public DialogRunnable(int kind, Object s) {
        this.kind = kind;
        this.s = s;
    }

    @Override
    public void run() {
        switch (kind) {
            case 15:
                ((ToastDialog) s).dismiss();
                break;
            case 16:
                // The dialog cannot be cancelled, so its button is the only way out. The button's
                // listener gets this runnable.
                new AlertDialog.Builder((Context) ((PurchaseManager) s).context)
                        .setCancelable(false)
                        .setMessage(R.string.purchase_done)
                        .setPositiveButton(R.string.ok_button, new DialogClickListener(3, this))
                        .create().show();
                break;
            default:
                break;
        }
    }
}
