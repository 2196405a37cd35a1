package app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import java.util.Calendar;
import kotlin.Pair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The monthly free-page rules every gate shares (AppUtils.checkFreeLimit) and the count of saved
 * pages (AppUtils.countFreePages): under the limit, past it, a subscriber, a new month.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FreeLimitTest {

    private SharedPreferences prefs() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getSharedPreferences(AppNameHolder.APP_NAME, 0);
    }

    private void countThisMonth(int pages) {
        String thisMonth = DateFormats.DATE_FORMAT.format(Calendar.getInstance().getTime());
        prefs().edit().putString("currentScanMonth", thisMonth).putInt("freeScanCounts", pages).commit();
    }

    @Test
    public void pagesWithinTheLimitAreAllowed() {
        countThisMonth(8);
        assertTrue(AppUtils.checkFreeLimit(RuntimeEnvironment.getApplication(), 2).getFirst());
    }

    @Test
    public void pagesPastTheLimitAreRefusedWithTheReason() {
        countThisMonth(8);
        Pair<Boolean, String> check = AppUtils.checkFreeLimit(RuntimeEnvironment.getApplication(), 3);
        assertFalse(check.getFirst());
        assertTrue(check.getSecond().startsWith("The free plan scans up to 10 pages a month."));
    }

    @Test
    public void subscriberIsNotLimited() {
        Application app = RuntimeEnvironment.getApplication();
        prefs().edit().putInt("freeScanCounts", AppUtils.FREE_SCAN_LIMIT).putBoolean("purchased", true).commit();
        AppUtils.countFreePages(app, 40);

        Pair<Boolean, String> check = AppUtils.checkFreeLimit(app, 40);
        assertTrue(check.getFirst());
        assertEquals(AppUtils.FREE_SCAN_LIMIT, prefs().getInt("freeScanCounts", 0));
    }

    @Test
    public void aNewMonthStartsTheCountAgain() {
        Application app = RuntimeEnvironment.getApplication();
        prefs().edit().putString("currentScanMonth", "2020-01-05 10:00:00").putInt("freeScanCounts", AppUtils.FREE_SCAN_LIMIT).commit();
        AppUtils.countFreePages(app, 3);

        assertTrue(AppUtils.checkFreeLimit(app, 7).getFirst());
        assertFalse(AppUtils.checkFreeLimit(app, 8).getFirst());
    }
}
