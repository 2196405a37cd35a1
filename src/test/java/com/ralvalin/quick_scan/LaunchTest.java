/*
 * Checks which first screen the app's start routes to for each stored state: the intro when
 * nothing is stored, home after the intro, the PIN screen with is_from true when a PIN is stored,
 * and home with the message when push extras are given. One test checks the preferences written at
 * app start instead.
 */
package com.ralvalin.quick_scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.IntroductionActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.PasscodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** App start and launch routing, from the manifest's launcher as the app is started. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void appStartWritesInstallDateAndScanMonthOnce() {
        // Nothing is seeded in this test, so both values come from the app's own start: the scan
        // month is stored as the same string as the install date.
        SharedPreferences prefs = AppStart.prefs();
        String installed = prefs.getString("AppInstallDate", "");
        assertFalse(installed.isEmpty());
        assertEquals(installed, prefs.getString("currentScanMonth", ""));
        assertTrue(RuntimeEnvironment.getApplication() instanceof QuickScanApp);
    }

    @Test
    public void freshInstallRoutesToIntro() throws Exception {
        assertTrue(AppStart.launch(null) instanceof IntroductionActivity);
    }

    @Test
    public void introDoneRoutesToHome() throws Exception {
        AppStart.prefs().edit().putBoolean("is_intro_done", true).commit();
        assertTrue(AppStart.launch(null) instanceof HomeActivity);
    }

    @Test
    public void storedPasscodeRoutesToPasscode() throws Exception {
        AppStart.prefs().edit().putBoolean("is_intro_done", true).putString("my_passcode", "1234").commit();
        Activity screen = AppStart.launch(null);
        assertTrue(screen instanceof PasscodeActivity);
        // is_from is true at launch and false when the PIN screen is opened from the drawer switch
        // in IntroPasscodeJobsTest.
        assertTrue(screen.getIntent().getBooleanExtra("is_from", false));
    }

    @Test
    public void pushMessageRoutesToHomeWithTheMessage() throws Exception {
        Intent push = new Intent().putExtra("IS_FROM_FCM", true).putExtra("title", "Hello").putExtra("body", "World");
        // is_intro_done is not set here, yet the push extras still route to home rather than to
        // the intro.
        Activity screen = AppStart.launch(push);
        assertTrue(screen instanceof HomeActivity);
        assertEquals("Hello", screen.getIntent().getStringExtra("title"));
    }
}
