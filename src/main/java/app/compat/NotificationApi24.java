/*
 * Forwards to NotificationManager.areNotificationsEnabled, a platform method added in API level
 * 24.
 */
package app.compat;

import android.app.NotificationManager;

public final class NotificationApi24 {
    private NotificationApi24() {
    }

    public static boolean areNotificationsEnabled(NotificationManager notificationManager) {
        return notificationManager.areNotificationsEnabled();
    }
}
