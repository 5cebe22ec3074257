package androidx.fragment.app;

import androidx.activity.OnBackPressedCallback;

import app.article.WebViewFragment;

/**
 * Back-press callback whose kind picks the job: 2 sends back presses to the article reader's
 * WebViewFragment (history first, then close).
 */
public final class ReaderBackCallback extends OnBackPressedCallback {
    public final Object owner;
    public final int kind;

    public ReaderBackCallback(Object owner, boolean enabled, int kind) {
        super(enabled);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        // kind is not checked, so every back press goes here and owner must always be a
        // WebViewFragment.
        WebViewFragment.handleBackPress((WebViewFragment) owner);
    }
}
