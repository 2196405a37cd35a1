package com.ralvalin.quick_scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvalin.quick_scan.mvvm.view.ui.activities.CancelSubscriptionActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.InAppPurchaseActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The purchase screen, restoring purchases and the cancel-subscription help, against the billing stand-in (unpaid). */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionJobsTest {

    /** Idles the main looper while background work runs, until the condition holds or 5 s pass. */
    private static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** The device is online: the active network (wifi) reaches the internet. */
    static void online() {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    @Test
    public void plansShowAndAPurchaseFlowEndsNotPurchased() throws Exception {
        online();
        InAppPurchaseActivity screen = Robolectric.buildActivity(InAppPurchaseActivity.class).setup().get();
        RecyclerView plans = screen.binding.plansList;
        assertTrue("plans listed", await(() -> plans.getAdapter().getItemCount() == 3));

        // The app's safe click ignores a click within a second of the clock's start or the last click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Continue with no plan picked: the screen stays open.
        screen.binding.btnContinuePurchaseButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());

        assertTrue("plans laid out", await(() -> {
            layout(screen);
            return plans.getChildCount() > 0;
        }));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Picking a plan shows its price per period and its name; another pick, then the first
        // again, shows each in turn.
        String[][] picks = {{"0", "$19.99 / year", "Plan: 1 Year"}, {"1", "$6.99 / quarter", "Plan: 3 Months"},
                {"0", "$19.99 / year", "Plan: 1 Year"}};
        for (String[] pick : picks) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            layout(screen);
            plans.getChildAt(Integer.parseInt(pick[0])).findViewById(R.id.cvMain).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(pick[1], screen.binding.priceText.getText().toString());
            assertEquals(pick[2], screen.binding.privacyText.getText().toString());
        }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.binding.btnContinuePurchaseButton.performClick();
        // The store answers the flow unpaid (user cancelled): the screen stays open, nothing is bought.
        assertTrue("purchase flow ended", await(() -> ShadowLog.getLogs().stream()
                .anyMatch(log -> log.msg.contains("USER_CANCELED"))));
        assertFalse(screen.isFinishing());
        assertFalse(AppStart.prefs().getBoolean("purchased", false));
    }

    @Test
    public void aStorePurchaseThatCannotBeVerifiedShowsThePurchaseError() throws Exception {
        online();
        // Test code alone marks a plan paid in the store; the app has no key to verify its signature.
        java.lang.reflect.Field paid = com.android.billingclient.api.BillingClient.class.getDeclaredField("paidProductId");
        paid.setAccessible(true);
        paid.set(null, "com.ralvalin.quick_scan_1_year");
        try {
            InAppPurchaseActivity screen = Robolectric.buildActivity(InAppPurchaseActivity.class).setup().get();
            String error = screen.getString(R.string.purchase_error);
            assertTrue("error shown", await(() -> HomeDrawerJobsTest.shows(screen.getWindow().getDecorView(), error)));
            assertFalse(screen.isFinishing());
            assertFalse(AppStart.prefs().getBoolean("purchased", false));
        } finally {
            paid.set(null, null);
        }
    }

    @Test
    public void restoreFromTheDrawerWithNoPurchaseSaysSoOnHome() throws Exception {
        // Tooltips seen: home refreshes billing as it opens.
        AppStart.prefs().edit().putBoolean("is_intro_done", true).putBoolean("homeMenuToolTipId", true).commit();
        online();
        HomeActivity home = (HomeActivity) AppStart.launch(null);
        assertTrue("billing connected", await(() -> home.getBillingHelper().billingClient.isReady()));
        HomeDrawerJobsTest.drawer(home).syncRow.performClick();
        String noPurchase = home.getString(R.string.error_sub_info);
        assertTrue("no purchase shown", await(() -> HomeDrawerJobsTest.shows(home.getWindow().getDecorView(), noPurchase)));
        assertFalse(AppStart.prefs().getBoolean("purchased", false));
    }

    /** Each cancel-help step row shows its number above its text. */
    @Test
    public void cancelHelpListsTheSteps() {
        CancelSubscriptionActivity screen = Robolectric.buildActivity(CancelSubscriptionActivity.class).setup().get();
        layout(screen);
        RecyclerView steps = screen.binding.planList;
        assertEquals(6, steps.getAdapter().getItemCount());
        TextView firstNumber = steps.getChildAt(0).findViewById(R.id.txtStepNumber);
        assertEquals(screen.getString(R.string.step, 1), firstNumber.getText().toString());
        assertTrue(AppStart.visibleTexts(screen).contains(screen.getString(R.string.open_phone_playstore)));
    }
}
