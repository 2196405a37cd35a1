/*
 * Turns incoming push messages into a local broadcast and a system notification, and keeps the
 * latest messaging token in shared preferences. onMessageReceived passes a notification payload to
 * await, which continues only when both title and body are non-empty. handleNotification then
 * broadcasts the pair, registers the channel on Android O and above, and posts a notification
 * whose tap opens the splash screen with the same extras.
 */
package com.ralvalin.quick_scan.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ralvalin.quick_scan.QuickScanApp
import com.ralvalin.quick_scan.R
import com.ralvalin.quick_scan.mvvm.view.ui.activities.SplashActivity
import logging.CompositeLogger
import notification.NotificationChannelHelper

/**
 * MyFirebaseMessagingService receives and handles FCM messages.
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Each new token overwrites the FCM_TOKEN preference, and apply writes it to disk
     * asynchronously.
     */
    override fun onNewToken(token: String) {
        // Log the new FCM token
        CompositeLogger.logWithClass("MyFirebaseMessagingService", "Token: $token")

        // Store the token in SharedPreferences
        QuickScanApp.instance.preferenceManager.sharedPreferences.edit()
            .putString("FCM_TOKEN", token)
            .apply()
    }

    /**
     * A message without a notification payload, such as a data-only one, is logged and goes no
     * further.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        // Log the received message
        CompositeLogger.logWithClass("MyFirebaseMessagingService", "onMessageReceived() $message")

        // If the message contains a notification object, use it
        val notificationPayload: RemoteMessage.Notification? = message.notification

        // Handle notification payload
        notificationPayload?.let { payload ->
            await(payload)
        }
    }

    /**
     * A null or empty title stops here, and a null body makes the comparison with true fail, so it
     * stops as well.
     */
    private fun await(payload: RemoteMessage.Notification){
        payload.title?.takeIf { it.isNotEmpty() && payload.body?.isNotEmpty() == true }?.let {
            CompositeLogger.logWithClass("MyFirebaseMessagingService", "Title: ${payload.title} | Body: ${payload.body}")
            handleNotification(payload.title!!, payload.body!!)
        }
    }

    /**
     * The notification is always posted under id 1, so a newer message replaces the one still
     * shown rather than adding another.
     */
    private fun handleNotification(title: String, body: String) {
        // Broadcast notification receipt
        LocalBroadcastManager.getInstance(applicationContext)
            .sendBroadcast(
                Intent().apply {
                    // Receivers registered with LocalBroadcastManager for this action get the
                    // title and body while the app process runs.
                    action = "FIREBASE_NOTIFICATION_ACTION"
                    putExtra("title", title)
                    putExtra("body", body)
                }
            )
        val pendingIntent: PendingIntent = getPendingIntent(title, body)
        val channelId: String = application.getString(R.string.notification_channel)
        val sound: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // Create and configure notification builder
        val notificationBuilder: NotificationCompat.Builder = NotificationCompat.Builder(this, channelId).apply {
            setSmallIcon(R.mipmap.ic_launcher)
            setColor(ContextCompat.getColor(applicationContext, R.color.colorPrimary))
            setContentTitle(title)
            setContentText(body)
            setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
            // High priority affects devices before Android O; from O on, the channel's importance
            // decides how the notification appears.
            setPriority(NotificationCompat.PRIORITY_HIGH)
            setAutoCancel(true)
            setSound(sound)
            setContentIntent(pendingIntent)
            setWhen(System.currentTimeMillis())
        }

        // Get the NotificationManager service
        val notificationManager: NotificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Create a notification channel for Android Oreo and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On O and above, a notification on an unregistered channel is not shown; registering
            // an existing id again does not duplicate it, so this runs on every message.
            val notificationChannel: NotificationChannel =
                NotificationChannelHelper.createNotificationChannel(channelId)
            notificationManager.createNotificationChannel(notificationChannel)
        }

        // Notify the user
        notificationManager.notify(1, notificationBuilder.build())
    }


    private fun getPendingIntent(title: String, body: String): PendingIntent {
        // Masking keeps the low 28 bits, so the code is never negative; for example,
        // 1,000,000,000,000 ms gives 77,926,400. Distinct codes keep separate PendingIntents for
        // separate messages.
        val requestId: Int = (System.currentTimeMillis() and 0xfffffffL).toInt()
        // A tap starts the app at the splash screen, which opens home with the message.
        val intent = Intent(this, SplashActivity::class.java)
            .putExtra("IS_FROM_FCM", true).putExtra("title", title).putExtra("body", body)
        // From Android S a PendingIntent must state its mutability, so FLAG_IMMUTABLE is added;
        // FLAG_UPDATE_CURRENT replaces the extras of a matching existing intent.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                this, requestId,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        } else {
            PendingIntent.getActivity(
                this, requestId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    }
}
