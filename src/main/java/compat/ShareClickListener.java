/*
 * Shares the reader's current text as plain text. The TextView's text is followed by a blank line
 * and a store link built from the package name, then sent through the system share chooser.
 */
package compat;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.rentavik.linkedincomment.home.MarkDownReaderActivity;

/**
 * Shares the recipe shown in the reader as plain text, with the app's store link.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final MarkDownReaderActivity activity;
    public final TextView textView;
    public final SharedPreferences preferences;
    public final ScrollView scrollView;

    public ShareClickListener(MarkDownReaderActivity activity, TextView textView, SharedPreferences preferences, ScrollView scrollView) {
        this.activity = activity;
        this.textView = textView;
        this.preferences = preferences;
        this.scrollView = scrollView;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // toString drops any styling spans, so only the plain characters are shared.
        intent.putExtra(Intent.EXTRA_TEXT, textView.getText().toString()
                + "\n\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // createChooser with a null title always shows the system picker instead of using a
        // remembered default app.
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
