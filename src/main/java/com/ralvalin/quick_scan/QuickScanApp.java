/*
 * Sets up the application object: it records itself as the static instance, seeds two date
 * preferences on a first run, and creates the shared logger once. The constructor assigns
 * instance, so instance is set before onCreate runs. onCreate calls super.onCreate() first, then
 * reads preferences through getPreferenceManager(). That getter throws while preferenceManager is
 * null, so the field must be assigned by the time super.onCreate() returns. The logger setup comes
 * last and only depends on the application context.
 */
package com.ralvalin.quick_scan;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import app.di.QuickScanBaseApplication;

import logging.CompositeLogger;
import logging.CrashlyticsLogger;

import logging.Logger2;

import common.CollectionUtils;

import java.text.DateFormat;
import java.util.Calendar;

import app.utils.DateFormats;
import app.utils.PreferenceManager;

public final class QuickScanApp extends QuickScanBaseApplication {

    /**
     * Assigned by the constructor and never cleared, so it holds the one application object for
     * the life of the process.
     */
    public static QuickScanApp instance;

    public QuickScanApp() {
        instance = this;
    }

    /**
     * Defaults to true. isCvProcessingEnabled() returns it directly.
     */
    public boolean isReady = true;

    public PreferenceManager preferenceManager;

    /**
     * Whether the crop screen runs OpenCV edge detection; it follows isReady like the other
     * image-processing switches (AppConfigManager).
     */
    public final boolean isCvProcessingEnabled() {
        return isReady;
    }

    /**
     * Never returns null: an unset field raises Kotlin's uninitialized-property exception, naming
     * "preferenceManager".
     */
    public final PreferenceManager getPreferenceManager() {
        PreferenceManager manager = this.preferenceManager;
        if (manager != null) {
            return manager;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("preferenceManager");
            throw null;
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        String preMonth;
        String appInstalledDate;
        // An absent key yields "", so the first-run branch below is entered only when
        // currentScanMonth was never written.
        preMonth = this.getPreferenceManager().prefs.getString("currentScanMonth", "");
        Intrinsics.checkNotNull(preMonth);
        if (preMonth.length() == 0) {
            appInstalledDate = this.getPreferenceManager().getAppInstallDate();
            // Both keys are written only when both are empty. On a first run both are "", so both
            // get today's date. If currentScanMonth is empty but AppInstallDate is already set,
            // nothing is written here.
            if (appInstalledDate.length() == 0) {
                Calendar calendar = Calendar.getInstance();
                PreferenceManager installDateManager = this.getPreferenceManager();
                DateFormat dateFormat = DateFormats.DATE_FORMAT;
                // Both strings are formatted from the same Calendar instant with
                // DateFormats.DATE_FORMAT, so the two keys end up holding the same text.
                String formatted = dateFormat.format(calendar.getTime());
                Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
                SharedPreferences.Editor installDateEditor = installDateManager.prefs.edit();
                installDateEditor.putString("AppInstallDate", formatted);
                // apply() commits to disk in the background, but later reads through the same
                // SharedPreferences already see the new value.
                installDateEditor.apply();
                PreferenceManager monthManager = this.getPreferenceManager();
                formatted = dateFormat.format(calendar.getTime());
                Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
                SharedPreferences.Editor monthEditor = monthManager.prefs.edit();
                monthEditor.putString("currentScanMonth", formatted);
                monthEditor.apply();
            }
        }

        // The static logger field serves as the monitor. The null check runs inside it, so two
        // concurrent callers cannot both build a composite.
        Logger2 lock = CompositeLogger.logger;
        Context applicationContext = this.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");

        // The shared logger is created only once
        synchronized (lock) {
            if (CompositeLogger.instance == null) {
                // Built from the application context rather than an activity, and placed as the
                // only entry in the composite's list.
                CrashlyticsLogger crashlyticsLogger = new CrashlyticsLogger(applicationContext);
                CompositeLogger.instance = new CompositeLogger(CollectionUtils.listOf(crashlyticsLogger));
            }
        }
    }
}
