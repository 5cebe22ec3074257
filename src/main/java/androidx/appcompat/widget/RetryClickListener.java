/*
 * Handles the retry button of a no-connection dialog by checking connectivity again. Online, it
 * restores the screen's content; offline, it builds and shows a fresh dialog with the same
 * arguments, which repeats until the device is online. The constructor arguments are stored
 * untyped and cast per kind, so each caller must pass the owner, view and value types its kind
 * expects.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentavik.linkedincomment.onboarding_activity.OnBoardingMainActivity;
import com.rentavik.linkedincomment.onboarding_activity.PrivacyAndTerms;

import app.article.ArticleFragment;
import app.article.CategorySectionAdapter;

/**
 * Retry button of the no-connection dialogs; the kind names the screen: 1 the article list (shows
 * the list again), 3 the onboarding page and 4 the privacy and terms page (load the page again).
 * Still offline, the dialog comes back.
 */
public final class RetryClickListener implements DialogInterface.OnClickListener {
    public final Object owner;
    public final Context context;
    public final Object view;
    public final Object value;
    public final int kind;

    public RetryClickListener(Object owner, Context context, Object view, Object value, int kind) {
        this.owner = owner;
        this.context = context;
        this.view = view;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        try {
            switch (kind) {
                case 1: {
                    ArticleFragment fragment = (ArticleFragment) owner;
                    // Putting the saved adapter back on the list redraws the articles; offline, a
                    // new dialog carries the same list and adapter so the next retry can try
                    // again.
                    if (fragment.isOnline(context)) {
                        ((RecyclerView) view).setAdapter((CategorySectionAdapter) value);
                    } else {
                        fragment.createNoConnectionDialog(context, (RecyclerView) view, (CategorySectionAdapter) value).show();
                    }
                    break;
                }
                // The onboarding activity decides what happens to the URL, and this listener adds
                // no check of its own.
                case 3:
                    ((OnBoardingMainActivity) owner).loadUrlIfOnline(context, (WebView) view, (String) value);
                    break;
                // Every kind other than 1 and 3 is treated as the privacy and terms page.
                default: {
                    PrivacyAndTerms activity = (PrivacyAndTerms) owner;
                    if (activity.isNetworkAvailable(context)) {
                        ((WebView) view).loadUrl((String) value);
                    } else {
                        activity.createNoInternetDialog(context, (WebView) view, (String) value).show();
                    }
                    break;
                }
            }
        } catch (Exception e) {
            // A failed cast or call is only printed, so the dialog closes and nothing else
            // happens.
            e.printStackTrace();
        }
    }
}
