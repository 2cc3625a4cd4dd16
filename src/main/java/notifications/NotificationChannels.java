package notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The three channels the services post to: child mode and the VPN post their ongoing
 * notifications, and the time-out notice alerts.
 */
public final class NotificationChannels {
    private NotificationChannels() {
    }

    public static NotificationChannel createDefaultChannel() {
        return new NotificationChannel("ChildMode", "Child Mode", NotificationManager.IMPORTANCE_LOW);
    }

    public static NotificationChannel createAlertChannel() {
        return new NotificationChannel("TimeOut", "Time out", NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel createServiceChannel() {
        return new NotificationChannel("InternetRestriction", "Internet Restriction", NotificationManager.IMPORTANCE_LOW);
    }
}
