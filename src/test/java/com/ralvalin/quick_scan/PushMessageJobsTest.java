/*
 * Covers both paths a push message takes. Push extras on a launch intent make home show a dialog.
 * Messages handed to MyFirebaseMessagingService post notification 1 and send a local
 * FIREBASE_NOTIFICATION_ACTION broadcast, and new tokens sent to that service are stored under
 * FCM_TOKEN. deliver builds the service and feeds it one message intent, and dialogTexts reads the
 * dialog's title and description so both can be compared at once. The tap test follows the
 * notification's intent through the splash screen and every screen started after it until home
 * shows the dialog.
 */
package com.ralvalin.quick_scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralvalin.quick_scan.fcm.MyFirebaseMessagingService;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.SplashActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The push message dialog, and the FCM token/message service and its notification's tap. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageJobsTest {

    /** Hands a message to the app's messaging service as the messaging stand-in delivers one. */
    private static void deliver(String title, String body) {
        // The gcm.notification.title and gcm.notification.body extras are the keys the Firebase
        // messaging library reads a notification's title and body from.
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("gcm.notification.title", title)
                .putExtra("gcm.notification.body", body);
        // create() and then startCommand run the service with this intent, and the messaging
        // library's service dispatches it by its action.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        // Idling lets any work the service posted, such as a dialog on a resumed home, run before
        // the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static List<String> dialogTexts(Dialog dialog) {
        List<String> texts = new ArrayList<>();
        // The list is title then description, matching each test's List.of(title, body).
        texts.add(((android.widget.TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        texts.add(((android.widget.TextView) dialog.findViewById(R.id.tvDescription)).getText().toString());
        return texts;
    }

    @Test
    public void pushExtrasAtLaunchShowTheMessageDialog() throws Exception {
        AppStart.prefs().edit().putBoolean("is_intro_done", true).commit();
        Intent push = new Intent().putExtra("IS_FROM_FCM", true).putExtra("title", "Hello").putExtra("body", "World");
        HomeActivity home = (HomeActivity) AppStart.launch(push);
        Dialog dialog = home.getDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals(List.of("Hello", "World"), dialogTexts(dialog));
        // The okay button dismisses the dialog once its click has been processed on the looper.
        dialog.findViewById(R.id.btnOkay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void pushWithoutBodyShowsNoDialog() throws Exception {
        AppStart.prefs().edit().putBoolean("is_intro_done", true).commit();
        // Without a body, no dialog is built at all, so getDialog is null rather than returning a
        // hidden dialog.
        Intent push = new Intent().putExtra("IS_FROM_FCM", true).putExtra("title", "Hello");
        HomeActivity home = (HomeActivity) AppStart.launch(push);
        assertNull(home.getDialog());
    }

    @Test
    public void messageWhileHomeIsResumedShowsTheDialog() throws Exception {
        AppStart.prefs().edit().putBoolean("is_intro_done", true).commit();
        HomeActivity home = (HomeActivity) AppStart.launch(null);
        assertNull(home.getDialog());
        // Home is already resumed, so the message shows the dialog there without a new launch.
        deliver("Offer", "Half price today");
        Dialog dialog = home.getDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals(List.of("Offer", "Half price today"), dialogTexts(dialog));
    }

    @Test
    public void newTokenIsStored() {
        // A NEW_TOKEN action carrying the token extra is stored unchanged.
        Intent token = new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "tok-123");
        Robolectric.buildService(MyFirebaseMessagingService.class, token).create().startCommand(0, 1);
        assertEquals("tok-123", AppStart.prefs().getString("FCM_TOKEN", ""));
    }

    @Test
    public void messagePostsNotificationAndBroadcast() {
        List<Intent> received = new ArrayList<>();
        // The receiver is registered before delivery so that the service's local broadcast is
        // captured.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter("FIREBASE_NOTIFICATION_ACTION"));
        deliver("Hello", "World");
        // The notification is looked up by id 1, the id the service posts it under.
        Notification posted = shadowOf(notifications()).getNotification(1);
        assertNotNull(posted);
        assertEquals("Hello", shadowOf(posted).getContentTitle().toString());
        assertEquals("World", shadowOf(posted).getContentText().toString());
        // Exactly one broadcast is sent, and it carries the message body.
        assertEquals(1, received.size());
        assertEquals("World", received.get(0).getStringExtra("body"));
    }

    @Test
    public void tappingTheNotificationOpensHomeWithTheMessage() throws Exception {
        AppStart.prefs().edit().putBoolean("is_intro_done", true).commit();
        deliver("Offer", "Half price today");
        // Sending the content PendingIntent stands for the user's tap and starts SplashActivity.
        shadowOf(notifications()).getNotification(1).contentIntent.send();
        Application app = RuntimeEnvironment.getApplication();
        Intent tap = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        Activity screen = AppStart.start(tap);
        // Each screen may start another one. The loop opens each started intent in turn and stops
        // when the wait returns null, leaving screen as the last one, which is expected to be
        // home.
        for (Intent next; (next = AppStart.waitForStartedActivity(app)) != null; ) {
            screen = AppStart.start(next);
        }
        Dialog dialog = ((HomeActivity) screen).getDialog();
        assertTrue(dialog.isShowing());
        assertEquals(List.of("Offer", "Half price today"), dialogTexts(dialog));
    }

    @Test
    public void messageWithEmptyTitlePostsNothing() {
        // An empty title posts no notification with id 1.
        deliver("", "World");
        assertNull(shadowOf(notifications()).getNotification(1));
    }
}
