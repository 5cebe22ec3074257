package androidx.appcompat.widget;

import com.rentavik.linkedincomment.onboarding_activity.OnBoardingMainActivity;

/**
 * Runnable posted to a web view, whose kind picks the job: 28 asks the onboarding chat page the
 * spoken text (askQuestion2). The library copies that build kinds 16, 19 and 22 are reached by no job.
 */
public final class WebPageRunnable implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object value;

    public WebPageRunnable(Object owner, int kind, Object value) {
        this.owner = owner;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        // Any other kind does nothing. The string form of value becomes the single-quoted argument
        // of askQuestion2.
        if (kind == 28) {
            ((OnBoardingMainActivity) owner).webView.loadUrl("javascript:askQuestion2('" + value + "')");
        }
    }
}
