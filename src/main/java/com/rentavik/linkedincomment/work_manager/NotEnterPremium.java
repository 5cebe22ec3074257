/*
 * Background job that posts a single reminder notification. It first reads the package-named
 * preferences and ends quietly if the user owns any premium plan or showDismissNotify is not set.
 * Otherwise it makes sure the channel exists and posts a notification whose tap opens the
 * onboarding screen.
 */
package com.rentavik.linkedincomment.work_manager;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.rentavik.linkedincomment.onboarding_activity.OnBoardingMainActivity;

import social.media.content.creator.R;

/**
 * The reminder the onboarding screen schedules once: a user who left the onboarding pages
 * (showDismissNotify) without any premium plan gets a notification that reopens them at the
 * premium slide (fromNotEnter).
 */
public class NotEnterPremium extends Worker {
    public static final String CHANNEL_ID = "premium";

    public NotEnterPremium(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        // This is the same private package-named file that SubscriptionPrefs.getBoolean reads.
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Missing keys read as false, so a fresh install with nothing stored posts nothing.
        // Skipping still returns success, so WorkManager does not retry the job.
        if (prefs.getBoolean("purchased", false) || prefs.getBoolean("monthlySubscribed", false)
                || prefs.getBoolean("sixMonthSubscribed", false) || !prefs.getBoolean("showDismissNotify", false)) {
            return Result.success();
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android 8.0 on; below that, the channel id given
        // to the builder is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.reminder_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(context, OnBoardingMainActivity.class);
        intent.putExtra("fromNotEnter", true);
        // NEW_TASK is needed because the activity is started from the application context, not
        // from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with UPDATE_CURRENT reuses one pending intent and refreshes its extras.
        // FLAG_IMMUTABLE is required for apps targeting Android 12 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // The fixed id 1 means a later run replaces the reminder already shown instead of stacking
        // a second one. Auto-cancel removes it once it is tapped.
        manager.notify(1, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(R.string.reminder_title))
                .setContentText(context.getString(R.string.reminder_text))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build());
        return Result.success();
    }
}
