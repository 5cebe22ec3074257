package social.media.content.creator;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import server.ContentServer;

/** Helpers of the tests: the app's preferences, the stand-in content server and waiting for answers. */
public final class TestSupport {
    /**
     * The tests assume the app keeps its settings in the private file named after the package.
     */
    public static SharedPreferences prefs() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /** What the manifest's startup provider does on a device, which Robolectric does not run. */
    public static void initWorkManager() {
        // Running both executors inline makes work run on the calling thread, so tests need not
        // wait for worker threads.
        Configuration configuration = new Configuration.Builder().setExecutor(Runnable::run).setTaskExecutor(Runnable::run).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(RuntimeEnvironment.getApplication(), configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor()), true));
    }

    public static void startServer() throws Exception {
        ContentServer.start();
    }

    /** Runs the main looper for about a second, for answers that are not awaited. */
    public static void settle() throws InterruptedException {
        // Twenty rounds of 50 ms make about one second. Each sleep lets background threads post
        // their results.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** Runs the main looper until the condition holds (HTTP answers arrive on it), for up to 10 s. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // Two hundred rounds of 50 ms make ten seconds. The condition is checked after each idle,
        // and false means it timed out.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }
}
