/*
 * Thin static wrappers over Android platform calls: looking up and building two notification
 * channels by fixed ID, registering an exported broadcast receiver, setting a configuration's
 * color mode and clipping a rectangle out of a canvas. Each getter and its matching creator use
 * the same ID string, so a channel built by a creator and then registered is the one the getter
 * later finds.
 */
package app.compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.RectF;

import android.content.BroadcastReceiver;

/** Platform API helpers, including notification channels. */
public abstract class ChannelHelper {
    /**
     * Returns null while no channel with this ID has been registered.
     */
    public static NotificationChannel getAvailabilityChannel(NotificationManager nm) {
        return nm.getNotificationChannel("com.google.android.gms.availability");
    }

    /**
     * Only builds the channel object; the caller still has to pass it to
     * NotificationManager.createNotificationChannel before getAvailabilityChannel can find it.
     */
    public static NotificationChannel createAvailabilityChannel(String name) {
        return new NotificationChannel(
                "com.google.android.gms.availability",
                name,
                NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel getFcmFallbackChannel(NotificationManager nm) {
        return nm.getNotificationChannel("fcm_fallback_notification_channel");
    }

    /**
     * Default importance, one step below the availability channel's high importance.
     */
    public static NotificationChannel createFcmFallbackChannel(String name) {
        return new NotificationChannel(
                "fcm_fallback_notification_channel",
                name,
                NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void registerExportedReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, null, null, Context.RECEIVER_EXPORTED);
    }

    public static void setColorMode(Configuration configuration, int value) {
        configuration.colorMode = value;
    }

    public static void clipOutBounds(Canvas canvas, RectF bounds) {
        canvas.clipOutRect(bounds);
    }
}
