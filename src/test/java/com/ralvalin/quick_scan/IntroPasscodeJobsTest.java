/*
 * Drives the intro, PIN and home-settings screens under Robolectric by clicking their views and
 * idling the main looper. It then checks which activity each step starts and what each step writes
 * to the app's shared preferences. Each test seeds flags such as is_intro_done, my_passcode and
 * is_passcode_enabled before AppStart.launch, so those flags choose the first screen. A started
 * intent is read back with nextStarted and, when the flow goes on, opened with AppStart.start.
 * clickDigits and clickText press PIN keys by finding buttons by their label, and pause is called
 * between two taps that would otherwise fall within the guard.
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
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.InAppPurchaseActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.IntroductionActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.PasscodeActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** Intro slides, passcode at launch, passcode set/remove, tooltips to billing refresh. */
@RunWith(RobolectricTestRunner.class)
public class IntroPasscodeJobsTest {

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Idles the main looper past the app's 1 s double-click guard. */
    private static void pause() {
        // The extra 100 ms past the guard gives a margin. idleFor also runs every task posted to
        // run within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /**
     * Presses one PIN key for each character of code, in order. The looper is idled first so the
     * fragment's view exists. It is idled again afterwards so whatever the last key posted has run
     * before the caller asserts.
     */
    private static void clickDigits(PasscodeActivity screen, String code) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = screen.getFragment().getView();
        // getView is null if the fragment has not created its view yet, and this assertion catches
        // that case.
        assertNotNull("PIN screen shown", root);
        for (char digit : code.toCharArray()) {
            // Fails if no button has this digit as its label, or if the matching button's click
            // reached no listener, since performClick returns false in that case.
            assertTrue("key " + digit, clickText(root, String.valueOf(digit)));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches the view tree depth-first for a Button whose text equals text exactly, and clicks
     * the first match. If that button's performClick returns false, the search goes on through
     * later siblings. The result is false only when no click reached a listener.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (clickText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the intent of the next activity the app starts, as AppStart.waitForStartedActivity
     * reports it, so callers can check its component and extras.
     */
    private static Intent nextStarted() throws InterruptedException {
        return AppStart.waitForStartedActivity(app());
    }

    @Test
    public void introNextThenSkipOpensThePurchaseScreenOnline() throws Exception {
        // With no flags stored, the launch opens the intro.
        IntroductionActivity intro = (IntroductionActivity) AppStart.launch(null);
        intro.binding.ivNext.performClick();
        // The next arrow moves the pager by one slide, from 0 to 1.
        assertEquals(1, intro.binding.viewPager.getCurrentItem());
        // Without this pause, the skip tap would come less than 1 s after the next tap and be
        // dropped.
        pause();
        intro.binding.tvSkip.performClick();
        assertTrue(AppStart.prefs().getBoolean("is_intro_done", false));
        Intent next = nextStarted();
        assertEquals(InAppPurchaseActivity.class.getName(), next.getComponent().getClassName());
        // The purchase screen gets FROM set to IS_FROM_INIT. The intro also finishes, so it is not
        // left on the back stack.
        assertEquals("IS_FROM_INIT", next.getStringExtra("FROM"));
        assertTrue(intro.isFinishing());
    }

    @Test
    public void introHomeButtonOfflineOpensHome() throws Exception {
        // Having no default network and no active network info makes the device look offline, and
        // in this state the home button is the way out of the intro.
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setDefaultNetworkActive(false);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        IntroductionActivity intro = (IntroductionActivity) AppStart.launch(null);
        // The home button is hidden on the first slide and must show once the pager is at index 4.
        assertFalse(intro.binding.ivHome.isShown());
        intro.binding.viewPager.setCurrentItem(4);
        // Idling lets the pager's page-change work run before the button's visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(intro.binding.ivHome.isShown());
        intro.binding.ivHome.performClick();
        Intent next = nextStarted();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(AppStart.prefs().getBoolean("is_intro_done", false));
    }

    @Test
    public void introReopenedFromTheDrawerShowsBackAndNoDone() throws Exception {
        // Intro marked done, so the launch goes to home, and the intro is reached again only
        // through the settings row.
        AppStart.prefs().edit().putBoolean("is_intro_done", true).commit();
        HomeActivity home = (HomeActivity) AppStart.launch(null);
        home.mSettingsHomeBinding.layoutSettings.introductionRow.performClick();
        Intent reopen = nextStarted();
        assertEquals(IntroductionActivity.class.getName(), reopen.getComponent().getClassName());
        IntroductionActivity intro = (IntroductionActivity) AppStart.start(reopen);
        // When reopened from settings, skip is INVISIBLE (it keeps its space) and back is VISIBLE.
        assertEquals(View.INVISIBLE, intro.binding.tvSkip.getVisibility());
        assertEquals(View.VISIBLE, intro.binding.ivBack.getVisibility());
        intro.binding.viewPager.setCurrentItem(4);
        shadowOf(Looper.getMainLooper()).idle();
        // In this mode the home button stays hidden even at index 4.
        assertFalse(intro.binding.ivHome.isShown());
        pause();
        // Back only finishes the reopened intro; no other screen is checked for.
        intro.binding.ivBack.performClick();
        assertTrue(intro.isFinishing());
    }

    @Test
    public void launchPasscodeRefusesWrongPinAndRightPinOpensHome() throws Exception {
        // A stored my_passcode together with is_intro_done makes the launch open the PIN screen.
        AppStart.prefs().edit().putBoolean("is_intro_done", true).putString("my_passcode", "1234").commit();
        PasscodeActivity screen = (PasscodeActivity) AppStart.launch(null);
        clickDigits(screen, "0000");
        // A wrong four-digit PIN starts nothing and leaves the screen open with the
        // enter_valid_pin text shown.
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertFalse(screen.isFinishing());
        assertTrue(AppStart.visibleTexts(screen).contains(screen.getString(R.string.enter_valid_pin)));
        // The same screen then accepts the right PIN without a restart, and unlocking leaves the
        // stored PIN unchanged.
        clickDigits(screen, "1234");
        Intent next = nextStarted();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1234", AppStart.prefs().getString("my_passcode", ""));
    }

    @Test
    public void drawerSwitchSetsThenRemovesThePasscode() throws Exception {
        AppStart.prefs().edit().putBoolean("is_intro_done", true).commit();
        HomeActivity home = (HomeActivity) AppStart.launch(null);
        SwitchMaterial passcodeSwitch = home.mSettingsHomeBinding.layoutSettings.switchPasscode;
        assertFalse(passcodeSwitch.isChecked());
        // The switch starts off, so clicking it opens the PIN screen in set mode, where is_from is
        // false. The launch PIN screen in LaunchTest has is_from true.
        passcodeSwitch.performClick();
        Intent set = nextStarted();
        assertFalse(set.getBooleanExtra("is_from", true));
        PasscodeActivity setScreen = (PasscodeActivity) AppStart.start(set);
        // A second entry that differs is refused and nothing is stored.
        clickDigits(setScreen, "1234");
        clickDigits(setScreen, "5678");
        assertEquals("", AppStart.prefs().getString("my_passcode", ""));
        // Two matching entries store the PIN, set is_passcode_enabled and go back to home.
        clickDigits(setScreen, "1234");
        clickDigits(setScreen, "1234");
        assertEquals("1234", AppStart.prefs().getString("my_passcode", ""));
        assertTrue(AppStart.prefs().getBoolean("is_passcode_enabled", false));
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());

        // A new home reads the stored flag, so its switch starts on.
        HomeActivity home2 = (HomeActivity) AppStart.start(new Intent(app(), HomeActivity.class));
        SwitchMaterial switch2 = home2.mSettingsHomeBinding.layoutSettings.switchPasscode;
        assertTrue(switch2.isChecked());
        switch2.performClick();
        Intent remove = nextStarted();
        // Turning the switch off asks for the current PIN with is_for_unlock true. One correct
        // entry is enough to remove it.
        assertTrue(remove.getBooleanExtra("is_for_unlock", false));
        PasscodeActivity removeScreen = (PasscodeActivity) AppStart.start(remove);
        clickDigits(removeScreen, "1234");
        // The default "x" makes a missing key fail this check, so my_passcode must be stored as
        // the empty string.
        assertEquals("", AppStart.prefs().getString("my_passcode", "x"));
        // The default true likewise makes this check require an explicit false.
        assertFalse(AppStart.prefs().getBoolean("is_passcode_enabled", true));
        assertTrue(removeScreen.isFinishing());
    }

    @Test
    public void switchOffWithNoStoredPasscodeClearsTheFlagWithoutAsking() throws Exception {
        // The flag is on but no my_passcode is stored, so the launch opens home and the switch
        // shows as on.
        AppStart.prefs().edit().putBoolean("is_intro_done", true).putBoolean("is_passcode_enabled", true).commit();
        HomeActivity home = (HomeActivity) AppStart.launch(null);
        SwitchMaterial passcodeSwitch = home.mSettingsHomeBinding.layoutSettings.switchPasscode;
        assertTrue(passcodeSwitch.isChecked());
        passcodeSwitch.performClick();
        // No activity starts, so the flag is cleared without a PIN prompt.
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertFalse(AppStart.prefs().getBoolean("is_passcode_enabled", true));
    }

    @Test
    public void tooltipsAlreadySeenAreNotShownAgain() throws Exception {
        // All three tooltip keys are already true, so home has no tooltip left to show.
        AppStart.prefs().edit().putBoolean("is_intro_done", true).putBoolean("homeCameraToolTipId", true)
                .putBoolean("homeGalleryToolTipId", true).putBoolean("homeMenuToolTipId", true).commit();
        AppStart.launch(null);
        shadowOf(Looper.getMainLooper()).idle();
        // A null latest popup means no PopupWindow was shown at any point during this test.
        assertNull(shadowOf(app()).getLatestPopupWindow());
    }

    @Test
    public void homeTooltipsInTurnThenRefreshBilling() throws Exception {
        AppStart.prefs().edit().putBoolean("is_intro_done", true).commit();
        // Home opens while the network does not reach the internet, so billing is not connected yet;
        // then the device comes online, and the refresh after the last tooltip connects it.
        HomeActivity home = (HomeActivity) AppStart.launch(null);
        // Billing is not connected yet right after home opens.
        assertFalse(home.getBillingHelper().billingClient.isReady());
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Wi-Fi transport plus the internet capability on the active network makes connectivity
        // checks from here on see an online device.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        // Tips come in the order camera, gallery, menu. Each key stays false while its tip shows
        // and becomes true on dismiss, and the next tip then appears after idling.
        String[] keys = {"homeCameraToolTipId", "homeGalleryToolTipId", "homeMenuToolTipId"};
        for (String key : keys) {
            shadowOf(Looper.getMainLooper()).idle();
            PopupWindow tip = shadowOf(app()).getLatestPopupWindow();
            assertNotNull(key, tip);
            assertTrue(key, tip.isShowing());
            assertFalse(AppStart.prefs().getBoolean(key, false));
            tip.dismiss();
            assertTrue(AppStart.prefs().getBoolean(key, false));
        }
        // Polls up to 100 times, idling and then sleeping 20 ms each time, which gives about 2 s
        // for the billing connection to finish, including on other threads.
        for (int i = 0; i < 100 && !home.getBillingHelper().billingClient.isReady(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(home.getBillingHelper().billingClient.isReady());
    }
}
