/*
 * Retry button handler for the no-connection dialog: it checks connectivity again through the
 * fragment and either builds the home WebView on the stored view or shows a fresh no-connection
 * dialog, so retrying repeats until the device is online or another button is chosen.
 */
package app.videohome;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public final class RetryConnectionListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final VideoHomeFragment fragment;
    public final View view;

    public RetryConnectionListener(VideoHomeFragment fragment, Context context, View view) {

        this.fragment = fragment;
        this.context = context;
        this.view = view;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        try {
            boolean isOnline = fragment.isOnline(context);
            try {
                if (isOnline) {
                    fragment.setupWebView(view);
                } else {
                    fragment.createNoInternetDialog(context, view).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
