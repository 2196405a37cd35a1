package config;

import android.content.Context;
import app.utils.PreferenceManager;
import com.ralvalin.quick_scan.QuickScanApp;
import java.io.File;

/**
 * The app's settings as the running QuickScanApp holds them: its preferences and whether the native
 * image processing (edge detection) loaded. getInstance reads them afresh on each call.
 */
public final class AppConfigManager {
    public final QuickScanApp app;
    public final boolean edgeDetectionEnabled;
    public final boolean edgeDetectionAvailable;
    public final boolean objectDetectionSupported;

    public AppConfigManager(QuickScanApp app) {
        this.app = app;
        this.edgeDetectionEnabled = app.isReady;
        this.edgeDetectionAvailable = app.isReady;
        this.objectDetectionSupported = app.isReady;
    }

    public static AppConfigManager getInstance() {
        return new AppConfigManager(QuickScanApp.instance);
    }

    public static Context getAppContext() {
        return QuickScanApp.instance;
    }

    public final PreferenceManager getPreferenceManager() {
        return this.app.getPreferenceManager();
    }

    public final PreferenceManager getPreferenceStore() {
        return getPreferenceManager();
    }

    /**
     * The size of files together, in MB.
     */
    public static double getTotalSize(File[] files) {
        double total = 0.0d;
        for (File file : files) {
            total += file.length();
        }
        return total / 1024 / 1024;
    }

    public static double totalSize(File[] files) {
        return getTotalSize(files);
    }
}
