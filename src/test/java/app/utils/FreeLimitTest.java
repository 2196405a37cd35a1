/*
 * Checks the monthly free-page rules of AppUtils against the app's preferences. Each test seeds
 * the stored count, purchase flag or month with commit, then records pages with countFreePages,
 * then asks checkFreeLimit whether more pages fit.
 */
package app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import kotlin.Pair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The monthly free-page rules every gate shares (AppUtils.checkFreeLimit) and the count of saved
 * pages (AppUtils.countFreePages): a subscriber, a new month.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FreeLimitTest {

    /**
     * Opens the same preferences file the app itself uses, so seeded values reach AppUtils.
     */
    private SharedPreferences prefs() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getSharedPreferences(AppNameHolder.APP_NAME, 0);
    }

    @Test
    public void subscriberIsNotLimited() {
        Application app = RuntimeEnvironment.getApplication();
        prefs().edit().putInt("freeScanCounts", AppUtils.FREE_SCAN_LIMIT).putBoolean("purchased", true).commit();
        AppUtils.countFreePages(app, 40);

        Pair<Boolean, String> check = AppUtils.checkFreeLimit(app, 40);
        assertTrue(check.getFirst());
        // The count stays at the seeded limit, so pages a subscriber saves are not counted.
        assertEquals(AppUtils.FREE_SCAN_LIMIT, prefs().getInt("freeScanCounts", 0));
    }

    @Test
    public void aNewMonthStartsTheCountAgain() {
        Application app = RuntimeEnvironment.getApplication();
        prefs().edit().putString("currentScanMonth", "2020-01-05 10:00:00").putInt("freeScanCounts", AppUtils.FREE_SCAN_LIMIT).commit();
        AppUtils.countFreePages(app, 3);

        // The stored 2020 month is stale, so counting restarts at 3. After that, 7 more pages fit
        // and 8 do not, which ties 3 + 7 to the limit.
        assertTrue(AppUtils.checkFreeLimit(app, 7).getFirst());
        assertFalse(AppUtils.checkFreeLimit(app, 8).getFirst());
    }
}
