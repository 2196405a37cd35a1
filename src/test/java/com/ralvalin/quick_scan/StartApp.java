package com.ralvalin.quick_scan;

import android.app.Activity;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): `mvn -B -q test -Dtest=StartApp`. Launches the app's launcher activity,
 * follows where the app routes, prints the screen reached with its visible texts and saves a
 * screenshot to target/start/<Activity>.png. -Dstart.prefs=key=value,... presets the app's
 * preferences first (e.g. is_intro_done=true), all but the purchase state; surefire runs it only when
 * named.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** The purchase state the app keeps (PreferenceManager.isPurchased, the active subscription). */
    private static final List<String> PURCHASE_KEYS = Arrays.asList("purchased", "ACTIVE_SUBSCRIPTION_ID");

    @Test
    public void start() throws Exception {
        String presets = System.getProperty("start.prefs", "");
        for (String pair : presets.split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && PURCHASE_KEYS.contains(pair.substring(0, eq))) {
                System.out.println("start.prefs: " + pair.substring(0, eq) + " refused (the purchase state comes from billing only)");
            } else if (eq > 0) {
                String value = pair.substring(eq + 1);
                if (value.equals("true") || value.equals("false")) {
                    AppStart.prefs().edit().putBoolean(pair.substring(0, eq), Boolean.parseBoolean(value)).commit();
                } else {
                    AppStart.prefs().edit().putString(pair.substring(0, eq), value).commit();
                }
            }
        }
        Activity screen = AppStart.launch(null);
        File png = new File("target/start/" + screen.getClass().getSimpleName() + ".png");
        AppStart.screenshot(screen, png);
        System.out.println("screen reached: " + screen.getClass().getName());
        System.out.println("visible texts: " + AppStart.visibleTexts(screen));
        System.out.println("screenshot: " + png.getAbsolutePath());
    }
}
