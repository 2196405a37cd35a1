package com.ralvalin.quick_scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralvalin.quick_scan.mvvm.view.ui.activities.InAppPurchaseActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standins.CampaignServer;

/** The campaign fetch, which the home screen starts once the store has answered the purchases query. */
@RunWith(RobolectricTestRunner.class)
public class CampaignJobTest {

    private CampaignServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Opens home online (tooltips seen, so home refreshes billing), with the campaign flag preset,
     * against a campaign server serving the campaigns in folder, and waits for the fetch to change
     * the flag.
     */
    private void fetchFrom(File folder, boolean activeBefore) throws Exception {
        SubscriptionJobsTest.online();
        server = CampaignServer.start(folder);
        AppStart.prefs().edit().putBoolean("is_intro_done", true).putBoolean("homeMenuToolTipId", true)
                .putBoolean("IS_CAMPAIGN_ACTIVE", activeBefore).commit();
        AppStart.launch(null);
        AppStart.waitFor(() -> AppStart.prefs().getBoolean("IS_CAMPAIGN_ACTIVE", activeBefore) != activeBefore);
    }

    @Test
    public void servedCampaignIsStoredForThePurchaseScreen() throws Exception {
        File folder = Files.createTempDirectory("campaigns").toFile();
        Files.writeString(new File(folder, "com.ralvalin.quick_scan.json").toPath(),
                "{\"name\":\"Spring offer\",\"offerCode\":\"SPRING25\"}");
        fetchFrom(folder, false);
        assertTrue(AppStart.prefs().getBoolean("IS_CAMPAIGN_ACTIVE", false));
        assertTrue(AppStart.prefs().getString("CAMPAIGN_MODEL", "").contains("SPRING25"));
        // The purchase screen reads the stored campaign as it lists the plans.
        InAppPurchaseActivity screen = Robolectric.buildActivity(InAppPurchaseActivity.class).setup().get();
        AppStart.waitFor(() -> screen.planMap.size() >= 3);
        assertEquals(3, screen.planMap.size());
    }

    @Test
    public void noCampaignOnTheServerMarksTheCampaignInactive() throws Exception {
        fetchFrom(Files.createTempDirectory("campaigns").toFile(), true);
        assertFalse(AppStart.prefs().getBoolean("IS_CAMPAIGN_ACTIVE", true));
    }
}
