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
 * The free-limit gates as the save screen uses them (SaveFileNameAction: checkStorage with the
 * document's page count): an unpaid user past the month's free pages is refused with a reason for
 * the purchase screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FreeLimitTest {

    private SharedPreferences prefs() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getSharedPreferences(AppNameHolder.APP_NAME, 0);
    }

    @Test
    public void unpaidUserPastTheFreeLimitIsRefused() {
        Application app = RuntimeEnvironment.getApplication();
        String thisMonth = DateFormats.DATE_FORMAT.format(Calendar.getInstance().getTime());
        prefs().edit().putString("currentScanMonth", thisMonth).putInt("freeScanCounts", 8).commit();

        Pair<Boolean, String> storageCheck = AppUtils.checkStorage(app, 3);
        assertFalse(storageCheck.getFirst());
        assertTrue(storageCheck.getSecond().length() > 0);

        // Within the limit (8 + 2 pages) saving goes ahead.
        assertTrue(AppUtils.checkStorage(app, 2).getFirst());
    }

    @Test
    public void featureGateRefusesOnceTheMonthIsUsedUp() {
        Application app = RuntimeEnvironment.getApplication();
        String thisMonth = DateFormats.DATE_FORMAT.format(Calendar.getInstance().getTime());
        prefs().edit().putString("currentScanMonth", thisMonth).putInt("freeScanCounts", AppUtils.FREE_SCAN_LIMIT).commit();

        assertFalse(AppUtils.checkCameraPermission(app, 0).getFirst());
        // A count kept for an earlier month no longer counts.
        prefs().edit().putString("currentScanMonth", "2020-01-05 10:00:00").commit();
        assertTrue(AppUtils.checkCameraPermission(app, 0).getFirst());
    }

    @Test
    public void subscriberIsNotLimited() {
        Application app = RuntimeEnvironment.getApplication();
        prefs().edit().putInt("freeScanCounts", AppUtils.FREE_SCAN_LIMIT).putBoolean("purchased", true).commit();

        Pair<Boolean, String> check = AppUtils.validatePageCount(app, 40);
        assertTrue(check.getFirst());
        assertEquals("", check.getSecond());
    }
}
