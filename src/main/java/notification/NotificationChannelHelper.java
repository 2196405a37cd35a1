package notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * Builds the channel the push messages are posted on (API 26 and above).
 */
public final class NotificationChannelHelper {

    private NotificationChannelHelper() {
    }

    /**
     * A high-importance channel, named by its id, so the messages make a sound and show a heads-up.
     */
    public static NotificationChannel createNotificationChannel(String channelId) {
        NotificationChannel channel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH);
        channel.enableVibration(true);
        return channel;
    }
}
