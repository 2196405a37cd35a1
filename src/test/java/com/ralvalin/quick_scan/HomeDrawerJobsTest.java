/*
 * Opens Home with the intro marked done, then checks what the drawer rows start: the store
 * listing, a share chooser, the privacy page in a browser or a snackbar when no browser exists,
 * and a mail draft from the support dialog. Other tests cover the in-app update flow through the
 * fake update manager and the notification permission request at start. openHome, idle and drawer
 * are shared entry points. shows searches the window's view tree for a text, which is how
 * snackbars are detected. A system property turns on an available update, and it is cleared after
 * every test.
 */
package com.ralvalin.quick_scan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity;

import app.ui.binding.SettingsBindingBase;
import gd.SupportDialog;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Drawer links, support mail, in-app update and notification permission, from the
 * home screen the app opens once the intro is done.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDrawerJobsTest {

    /**
     * The update test sets a JVM-wide system property, and clearing it after each test keeps later
     * tests in the same JVM from being offered an update.
     */
    @After
    public void clearUpdate() {
        System.clearProperty("quickscan.update.available");
    }

    /** The home screen as the launcher reaches it past the intro. */
    static HomeActivity openHome() throws Exception {
        // commit writes the flag synchronously, so it is stored before the launch reads it and
        // Home opens instead of the intro.
        AppStart.prefs().edit().putBoolean("is_intro_done", true).commit();
        return (HomeActivity) AppStart.launch(null);
    }

    static void idle() {
        // Advances the main looper's clock by 100 ms, running posted tasks and any delayed ones
        // that fall due within that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static SettingsBindingBase drawer(HomeActivity home) {
        return home.settingsManagementInstance.binding;
    }

    /**
     * Searches the tree depth first and returns at the first match. contentEquals compares against
     * any CharSequence, so styled text matches too. A tree with no such TextView gives false.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void rateRowOpensTheStoreListing() throws Exception {
        HomeActivity home = openHome();
        drawer(home).rateRow.performClick();
        idle();
        // getNextStartedActivity takes the oldest recorded start off the queue, so each test reads
        // the intent its own click produced.
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse("market://details?id=" + home.getPackageName()), rate.getData());
    }

    @Test
    public void shareRowSendsTheStoreLinkThroughAChooser() throws Exception {
        HomeActivity home = openHome();
        drawer(home).shareRow.performClick();
        idle();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real share intent in EXTRA_INTENT, and that inner intent is
        // checked below.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("https://play.google.com/store/apps/details?id=" + home.getPackageName(),
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void privacyRowOpensThePolicyInABrowser() throws Exception {
        HomeActivity home = openHome();
        // Only this intent's data Uri is used, as the value the started intent must carry.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-vendor.example/privacy-policy"));
        // Registers a made-up activity for https VIEW intents, so the policy link resolves to a
        // handler. The next test leaves this out and gets the snackbar path instead.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(browser, filter);
        drawer(home).privacyRow.performClick();
        idle();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(view.getData(), opened.getData());
    }

    @Test
    public void privacyRowWithoutABrowserShowsTheSnackbar() throws Exception {
        HomeActivity home = openHome();
        drawer(home).privacyRow.performClick();
        idle();
        // With no handler registered, nothing is started and the browser_not_found text appears in
        // the window.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(shows(home.getWindow().getDecorView(), home.getString(R.string.browser_not_found)));
    }

    /** The device's active network (wifi) reaches the internet. */
    static void online(HomeActivity home) {
        // Marks the active network as wifi with internet capability, so connectivity checks see
        // the device online. The support test calls this before tapping the row.
        android.net.ConnectivityManager manager = home.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    @Test
    public void supportRowSendsTheFeedbackAsAMailDraft() throws Exception {
        HomeActivity home = openHome();
        online(home);
        // Tapping upgradeRow shows the SupportDialog checked below.
        drawer(home).upgradeRow.performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SupportDialog);
        SupportDialog support = (SupportDialog) dialog;
        // The mistake: blank text is refused, the dialog stays open and no mail is drafted.
        support.binding.inputField.setText("   ");
        support.binding.confirmButton.performClick();
        idle();
        // A rejected submission leaves the dialog showing and records no started activity.
        assertTrue(support.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
        support.binding.inputField.setText("The crop handles are too small.");
        support.binding.confirmButton.performClick();
        idle();
        // A non-blank message closes the dialog and starts a SENDTO intent on a bare mailto: Uri,
        // with one recipient and a fixed subject.
        assertFalse(support.isShowing());
        Intent mail = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Uri.parse("mailto:"), mail.getData());
        assertArrayEquals(new String[]{"hello@docubox.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("DocuBox Support Request", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The body starts with the Android line, then has a version line, a blank line, the typed
        // text, another blank line and a trailing sent-from line.
        assertTrue(body, body.startsWith("Android "));
        assertTrue(body, body.contains("\nVersion 3.0\n\nThe crop handles are too small.\n\nSent from "));
    }

    @Test
    public void noUpdateIsOfferedUnlessOneIsAvailable() throws Exception {
        HomeActivity home = openHome();
        idle();
        // This cast holds only while the activity's update manager is a FakeAppUpdateManager,
        // which lets the test step the update by hand.
        FakeAppUpdateManager store = (FakeAppUpdateManager) home.inAppUpdateManager.appUpdateManager;
        assertFalse(store.isConfirmationDialogVisible());
    }

    @Test
    public void availableUpdateIsStartedAndOffersRestartOnceDownloaded() throws Exception {
        // Set before openHome, because the update check runs as Home opens and must already see
        // the property.
        System.setProperty("quickscan.update.available", "99999");
        HomeActivity home = openHome();
        idle();
        FakeAppUpdateManager store = (FakeAppUpdateManager) home.inAppUpdateManager.appUpdateManager;
        assertTrue(store.isConfirmationDialogVisible());
        // In Play Core, update type 0 is AppUpdateType.FLEXIBLE, so a background download is
        // started, not an immediate update.
        assertEquals(Integer.valueOf(0), store.getTypeForUpdateInProgress());
        // The fake steps through the user accepting, the download starting and the download
        // finishing. After idling, a RESTART action is shown.
        store.userAcceptsUpdate();
        store.downloadStarts();
        store.downloadCompletes();
        idle();
        assertTrue(shows(home.getWindow().getDecorView(), "RESTART"));
    }

    @Test
    public void homeAsksForTheNotificationPermission() throws Exception {
        AppStart.prefs().edit().putBoolean("is_intro_done", true).commit();
        Application app = RuntimeEnvironment.getApplication();
        // Starts Home directly from an explicit intent. The permission request is then recorded as
        // a start-for-result with the platform's permission action.
        HomeActivity home = (HomeActivity) AppStart.start(new Intent(app, HomeActivity.class));
        Intent ask = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", ask.getAction());
        assertArrayEquals(new String[]{"android.permission.POST_NOTIFICATIONS"},
                ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"));
    }

    @Test
    public void grantedNotificationPermissionIsNotAskedAgain() throws Exception {
        AppStart.prefs().edit().putBoolean("is_intro_done", true).commit();
        Application app = RuntimeEnvironment.getApplication();
        // Granting the permission in the shadow application beforehand means Home starts nothing
        // for result.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        HomeActivity home = (HomeActivity) AppStart.start(new Intent(app, HomeActivity.class));
        assertNull(shadowOf(home).getNextStartedActivityForResult());
    }
}
