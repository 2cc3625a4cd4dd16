package notifications;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * NotificationCompat.Builder with its fields under the names the services set: contentTitle,
 * contentText, channelId, priority, and notification (whose icon is the small icon). build()
 * applies them.
 */
public final class NotificationBuilder extends NotificationCompat.Builder {
    public CharSequence contentTitle;
    public CharSequence contentText;
    public String channelId;
    public int priority;
    public final Notification notification = new Notification();

    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
        this.channelId = channelId;
    }

    public static CharSequence limitLength(CharSequence text) {
        return limitCharSequenceLength(text);
    }

    @Override
    public Notification build() {
        setContentTitle(contentTitle);
        setContentText(contentText);
        setChannelId(channelId);
        setPriority(priority);
        setSmallIcon(notification.icon);
        return super.build();
    }
}
