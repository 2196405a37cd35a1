package com.ralvalin.quick_scan;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standins.CampaignServer;

/** J63 campaign fetch, as the home screen asks the campaign server once billing has answered. */
@RunWith(RobolectricTestRunner.class)
public class CampaignJobTest {

    @Test
    public void noCampaignOnTheServerMarksTheCampaignInactive() throws Exception {
        File folder = Files.createTempDirectory("campaigns").toFile();
        SubscriptionJobsTest.online();
        CampaignServer server = CampaignServer.start(folder);
        try {
            AppStart.prefs().edit().putBoolean("is_intro_done", true).putBoolean("IS_CAMPAIGN_ACTIVE", true).commit();
            HomeActivity home = (HomeActivity) AppStart.launch(null);
            // The billing helper's purchase data reaching the home screen starts the campaign fetch.
            home.getBillingHelper().purchaseData.setValue(Boolean.TRUE);
            boolean cleared = false;
            for (int i = 0; i < 100 && !cleared; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                cleared = !AppStart.prefs().getBoolean("IS_CAMPAIGN_ACTIVE", true);
                Thread.sleep(20);
            }
            assertFalse(AppStart.prefs().getBoolean("IS_CAMPAIGN_ACTIVE", true));
        } finally {
            server.stop();
        }
    }
}
