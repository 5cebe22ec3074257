/*
 * Splash entry activity. Before the window is created, it applies the language saved in
 * preferences. It then shows a full-screen splash layout and starts a SplashLauncherThread that
 * holds a 2000 ms PermissionTimer. setAppLocale switches resources only when the current locale is
 * English and differs from the target. When the result for request code 224 arrives, a recheck of
 * permissions decides between an 800 ms PermissionTimer, if any permission is still missing, and
 * starting the launcher thread. Each launch also stores changeLogShown as true.
 */
package com.rentavik.linkedincomment.onboarding_activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import java.util.Locale;


import social.media.content.creator.R;

import app.config.PermissionTimer;
import app.config.SplashLauncherThread;

public class SplashScreen extends Activity {

    /**
     * Thread for launching
     */
    public SplashLauncherThread launcherThread;

    /**
     * Permissions
     */
    public final String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA};

    /**
     * For example, with current locale "en" and target "fr", the default locale and the resource
     * configuration switch to French. With current locale "de", nothing changes.
     */
    public static void setAppLocale(Context context, Locale localeToSwitchTo)
    {
        try
        {
            Resources resources = context.getResources();

            Locale locale = null;
            Configuration config = resources.getConfiguration();
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // From API 24 the configuration holds a locale list, and its first entry is
                    // the primary locale; older versions expose a single locale field.
                    locale = config.getLocales().get(0);
                } else {
                    locale = config.locale;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // If reading the current locale failed, locale stays null and no switch happens.
            if (locale != null && !locale.equals(localeToSwitchTo)) {
                // Only switch when the current locale is English
                if (locale.getLanguage().equals(new Locale("en").getLanguage())) {
                    Locale.setDefault(localeToSwitchTo);
                    // A new copy of the configuration is edited, so the object the resources hold
                    // is not changed in place before updateConfiguration applies it.
                    config = new Configuration(config);
                    config.setLocale(localeToSwitchTo);
                    resources.updateConfiguration(config, resources.getDisplayMetrics());
                }
            }

        }catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Returns false at the first permission that is not granted. It returns true when every one is
     * granted, when context or permissions is null, or when a check throws.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        try {
            if (context != null && permissions != null) {
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                        return false;
                    }
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }


    public final void startTimer(){
        try {
            // The timer is built with 800 ms and 1, unlike the 2000 ms and 0 used in onCreate.
            PermissionTimer permissionTimer = new PermissionTimer(SplashScreen.this, 800L, 1);
            permissionTimer.start();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
    /** {@inheritDoc} */
    @Override
    public final void onCreate(Bundle icicle) {

        try
        {
            // Settings are read from a private preferences file named after the package.
            SharedPreferences prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE); //reading app settings
            String thelang = prefs.getString("lang", "en"); //read saved language code
            Locale locale=new Locale(thelang);

            // When the saved code is "en", or missing and so defaulting to "en", the system locale
            // is left as it is.
            if(!thelang.equals("en"))
                setAppLocale(SplashScreen.this,locale);
        }catch(Exception e)
        {
            e.printStackTrace();
        }
        // The locale is switched before super.onCreate and setContentView, so the splash layout is
        // inflated with the updated resources.
        super.onCreate(icicle);

        //hide title bar of the window
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //making it full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash);

        /**
         * Start the initialization thread
         */
        PermissionTimer timer = new PermissionTimer(SplashScreen.this, 2000L, 0);
        // The 2000 ms timer is handed to the launcher thread rather than started here.
        launcherThread = new SplashLauncherThread(SplashScreen.this, timer);
        hasPermissions(SplashScreen.this, permissions);
        /**
         * Start the thread
         */
        launcherThread.start();

        try
        {
            // apply() writes the flag asynchronously, so onCreate does not wait on disk.
            getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("changeLogShown", true).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Check for all required permissions
     * @param grantResults grant results
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Results for any other request code are ignored.
        if (requestCode == 224) {
            try {
                // Both branches behave the same way: the outcome depends only on the recheck of
                // every listed permission, not on whether the first one was granted.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (!hasPermissions(SplashScreen.this, this.permissions)) {
                        startTimer();
                    } else {
                        launcherThread.start();
                    }
                } else {
                    if (!hasPermissions(SplashScreen.this, this.permissions)) {
                        startTimer();
                    } else {
                        launcherThread.start();
                    }
                }
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onPause() {
        // Only the base behavior runs; the launcher thread is not stopped on pause.
        super.onPause();
    }
}
