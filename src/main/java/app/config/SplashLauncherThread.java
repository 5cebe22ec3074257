/*
 * Background thread for the splash screen that waits about one second, opens HomeActivity and then
 * starts the PermissionTimer it was given.
 */
package app.config;

import android.content.Intent;
import android.os.CountDownTimer;

import com.rentavik.linkedincomment.home.HomeActivity;
import com.rentavik.linkedincomment.onboarding_activity.SplashScreen;

public final class SplashLauncherThread extends Thread {
    public final CountDownTimer timer;

    public final SplashScreen screen;


    @Override
    public final void run() {
        Intent mainIntent;
        try {

            try {
                // The wait runs on this thread, so the thread that starts it is not held up for
                // the second.
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        } finally {
            // The home screen opens after the delay even if the sleep failed
            mainIntent = new Intent(screen, HomeActivity.class);
            mainIntent.putExtra("fromCardView", "showRemyPage");
            screen.startActivity(mainIntent);

            try {
                // The timer starts only after the home screen has been requested, so a timer built
                // with mode 0 closes the splash screen once its time runs out.
                timer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public SplashLauncherThread(SplashScreen screen, PermissionTimer sTimer) {
        this.screen = screen;
        this.timer = sTimer;

    }
}
