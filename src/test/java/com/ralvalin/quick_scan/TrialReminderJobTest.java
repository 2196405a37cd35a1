/*
 * Checks the free-trial reminder on the home screen. A helper presets preferences so the trial
 * began five days earlier and opens home online, and another polls the main looper for an alert
 * dialog still on screen. The test closes the reminder, checks the saved flag, then launches again
 * and expects no reminder.
 */
package com.ralvalin.quick_scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Free-trial reminders: the home screen shows the day-6 reminder once, on the trial's sixth day. */
@RunWith(RobolectricTestRunner.class)
public class TrialReminderJobTest {

    private static HomeActivity homeOnTrialDay6() throws Exception {
        // This is five spans of 86,400,000 ms before now, so counting the start day as day one,
        // today is the trial's sixth day. The pattern and Locale.US fix the stored text's layout
        // and digits.
        String fiveDaysAgo = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                .format(new Date(System.currentTimeMillis() - 5L * 86400000L));
        // The intro and tooltip flags are set so launch routes to home with nothing in front of
        // it.
        AppStart.prefs().edit().putBoolean("is_intro_done", true).putBoolean("homeMenuToolTipId", true)
                .putString("TRIAL_START_DATE", fiveDaysAgo).commit();
        SubscriptionJobsTest.online();
        return (HomeActivity) AppStart.launch(null);
    }

    private static Dialog awaitDialog() throws InterruptedException {
        // This polls at most 60 rounds of 50 ms looper time, about 3 s in all. Null means no
        // reminder appeared in that time.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A dismissed dialog stays the latest but no longer shows, so only a dialog still on
            // screen counts.
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                return dialog;
            }
            Thread.sleep(20);
        }
        return null;
    }

    @Test
    public void daySixReminderShowsOnceAndNotAgainWhenClosed() throws Exception {
        HomeActivity home = homeOnTrialDay6();
        AlertDialog dialog = (AlertDialog) awaitDialog();
        assertNotNull("no trial reminder shown", dialog);
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals(home.getString(R.string.label_trial_6_day), title.getText().toString());
        // The negative button closes the reminder, and the flag checked next is what keeps it from
        // returning.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppStart.prefs().getBoolean("TRIAL_DAY_6", false));

        // The next start the same day shows no reminder.
        AppStart.launch(null);
        // Preferences persist between launches within one test, so TRIAL_DAY_6 is still set for
        // this second start.
        assertNull(awaitDialog());
    }
}
