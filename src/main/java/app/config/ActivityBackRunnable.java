/*
 * Posted as a Runnable, it asks the page in the activity's webView to run its handleSkip function
 * with the argument 'back'.
 */
package app.config;

import com.rentavik.linkedincomment.onboarding_activity.OnBoardingMainActivity;

public final class ActivityBackRunnable implements Runnable {


    public final int mode;

    public final OnBoardingMainActivity activity;

    @Override
    public final void run() {

        // Every mode value takes the same path, so the mode does not change what runs.
        switch (this.mode){
            case 0:
                activity.webView.loadUrl("javascript:handleSkip('back')");
                break;
            default:
                activity.webView.loadUrl("javascript:handleSkip('back')");
                break;
        }

    }

    public ActivityBackRunnable(OnBoardingMainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
