/*
 * Static factories for four notification channels with the fixed ids default, updates, save and
 * promo. The first two use default importance and the last two low. Names and descriptions are
 * fixed English text, not resources. The NotificationChannel constructor needs API 26, so callers
 * must check the version first.
 */
package compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The player screen's notification channels (API 26 and later).
 */
public final class NotificationChannels {
    /**
     * Empty body; calling it has no effect.
     */
    public static void init() {
    }

    public static NotificationChannel createDefaultChannel() {
        return new NotificationChannel("default", "General", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static NotificationChannel createUpdatesChannel() {
        return new NotificationChannel("updates", "Updates", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static NotificationChannel createSaveChannel() {
        return new NotificationChannel("save", "Saved items", NotificationManager.IMPORTANCE_LOW);
    }

    public static NotificationChannel createPromoChannel() {
        return new NotificationChannel("promo", "Offers", NotificationManager.IMPORTANCE_LOW);
    }

    /**
     * Each configure method only sets the description. The channel must still be registered with
     * NotificationManager.createNotificationChannel before the system shows it.
     */
    public static void configureDefaultChannel(NotificationChannel channel) {
        channel.setDescription("General notifications");
    }

    public static void configureUpdatesChannel(NotificationChannel channel) {
        channel.setDescription("News about the app");
    }

    public static void configureSaveChannel(NotificationChannel channel) {
        channel.setDescription("Saved recipes and videos");
    }

    public static void configurePromoChannel(NotificationChannel channel) {
        channel.setDescription("Premium offers");
    }
}
