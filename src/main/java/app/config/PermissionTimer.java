/*
 * Count-down timer tied to the splash screen that acts only when it ends. Mode 0 closes the
 * screen; any other mode shows a blocking "Need Permission" dialog whose OK button is wired to
 * DialogClickListener with code 4 and this timer.
 */
package app.config;

import android.app.AlertDialog;
import android.os.CountDownTimer;

import com.rentavik.linkedincomment.onboarding_activity.SplashScreen;

import app.article.DialogClickListener;

public final class PermissionTimer extends CountDownTimer {


    public final int mode;

    public final SplashScreen screen;

    @Override
    public final void onFinish() {
        switch (this.mode){
            case 0:
                try {
                    screen.finish();
                } catch (Exception e){
                    e.printStackTrace();
                }

                break;
            default:
                try {
                    new AlertDialog.Builder(screen)
                            .setCancelable(false)
                            .setMessage("Need Permission")
                            .setPositiveButton("Ok", new DialogClickListener(4, this))
                            .create().show();
                } catch (Exception e){
                    e.printStackTrace();
                }

                break;
        }

    }

    /**
     * A tick arrives every second but does nothing.
     */
    @Override
    public final void onTick(long sec) {

    }

    public PermissionTimer(SplashScreen screen, long millisInFuture, int mode) {
        // The second argument sets the tick interval to 1000 ms; only millisInFuture decides when
        // onFinish runs.
        super(millisInFuture, 1000);
        this.mode = mode;
        this.screen = screen;
    }
}
