/*
 * Runs the app from its launcher entry and writes PNG screenshots of the splash and of every home
 * tab. The splash is built from a MAIN/LAUNCHER intent, its launcher thread is joined, and three
 * seconds of looper time pass. The intent the splash then starts builds the home activity, whose
 * tabs are selected one by one. save idles the looper and draws the decor view into a bitmap; the
 * NATIVE graphics mode and the 411 by 820 dp screen qualifiers give it real pixels at a fixed
 * size.
 */
package social.media.content.creator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.rentavik.linkedincomment.home.HomeActivity;
import com.rentavik.linkedincomment.onboarding_activity.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start example: launches the launcher activity as Android would, waits out the
 * splash hand-over and saves a screenshot of each screen (and home tab) under target/screenshots.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp")
public class StartApp {
    @Test
    public void start() throws Exception {
        // The content server is started before any activity is built.
        TestSupport.startServer();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        save(splash, "splash");
        splash.launcherThread.join();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Building home from the splash's own intent passes the splash's extras on to it.
        HomeActivity home = (HomeActivity) Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        for (int tab = 0; tab < home.tabLayout.getTabCount(); tab++) {
            home.tabLayout.getTabAt(tab).select();
            // Tab answers are not awaited, so settle runs the looper for about a second before
            // each shot.
            TestSupport.settle();
            save(home, "home-" + tab);
        }
        System.out.println("splash finished: " + splash.isFinishing() + "; screenshots in target/screenshots");
    }

    private static void save(Activity activity, String name) throws Exception {
        // Idling first lets pending layout run, so the decor view has its width and height before
        // the bitmap is sized from them.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        // The return value is ignored; an existing directory is simply reused.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
