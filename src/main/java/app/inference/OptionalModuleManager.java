/*
 * At construction it records the package name and app version, starts two background tasks through
 * TaskRunner, and looks up a local module version through the key map. logEvent stamps each
 * LogKey's time in lastCallTimes, then hands the context, key and resolved session string to a
 * LogRunnable on BackgroundExecutor. The session string comes from the first task once that task
 * has succeeded, and otherwise from a direct lookup.
 */
package app.inference;

import android.content.Context;
import android.os.SystemClock;
import app.camera.CameraSession;
import async.ManagerCallable;
import common.AppInfo;
import common.BackgroundExecutor;
import common.SettingsProvider;
import common.TaskRunner;
import logging.LogRunnable;
import lookup.SettingsCallable;
import modules.ModuleVersions;
import com.google.android.gms.tasks.Task;
import versions.VersionLookup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * Sends log events for an optional module, at most once per key every 30 seconds.
 */
public final class OptionalModuleManager {
    public static final ModuleNameMap MODULE_NAMES = new ModuleNameMap(
            new Object[]{
                    "optional-module-barcode",
                    "com.google.android.gms.vision.barcode"
            });
    public static ModuleHolder instance;
    public final String moduleKey;
    public final SettingsProvider listener;
    public final ModuleOptions options;
    public final String packageName;
    public final String moduleVersion;
    public final HashMap lastCallTimes = new HashMap();
    public final HashMap pendingCalls = new HashMap();
    public final Task primaryTask;
    public final Task fallbackTask;
    public final int moduleState;


    public OptionalModuleManager(Context context, SettingsProvider callback, OptionsSource optionsSource, String str) {
        packageName = context.getPackageName();
        moduleVersion = AppInfo.getVersion(context);
        listener = callback;
        options = optionsSource;
        ModuleRegistry.ensureLoaded();
        moduleKey = str;
        TaskRunner tasks = TaskRunner.getInstance();
        ManagerCallable taskFunction = new ManagerCallable(4, this);
        tasks.getClass();
        primaryTask = TaskRunner.schedule(taskFunction);
        TaskRunner tasks2 = TaskRunner.getInstance();
        callback.getClass();
        SettingsCallable fallbackFunction = new SettingsCallable(callback, 2);
        tasks2.getClass();
        fallbackTask = TaskRunner.schedule(fallbackFunction);
        ModuleNameMap moduleNames = MODULE_NAMES;
        // Keys absent from MODULE_NAMES get -1; for a present key, its mapped name is passed to
        // the local version lookup.
        moduleState = moduleNames.containsKey(str) ? ModuleVersions.localVersion(context, (String) moduleNames.get(str), false) : -1;
    }

    public static long percentile(ArrayList list, double d) {
        // Nearest-rank index ceil(d/100·n) − 1, floored at 0: with 10 items, d = 90 picks index 8
        // and d = 0 picks index 0. The list is not sorted here, and an empty list throws
        // IndexOutOfBoundsException.
        return ((Long) list.get(Math.max(((int) Math.ceil((d / 100.0d) * ((double) list.size()))) - 1, 0))).longValue();
    }

    public final void logEvent(ContextProvider contextProvider, LogKey logKey) {
        // elapsedRealtime is monotonic, so wall-clock changes cannot reopen or close the 30-second
        // window.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (shouldLog(logKey, elapsedRealtime)) {
            // The time is recorded before work is queued, so a repeat within the window is dropped
            // even if the first dispatch has not run yet.
            lastCallTimes.put(logKey, elapsedRealtime);
            CameraSession imageContext = contextProvider.get();
            String apiKey = resolveSession();
            Object executorApiKey = TaskRunner.workerExecutor;
            LogRunnable iTaskWrapper = new LogRunnable(this, imageContext, logKey, apiKey, 3);
            BackgroundExecutor.INSTANCE.execute(iTaskWrapper);
        }
    }

    public final String resolveSession() {
        Task task = primaryTask;
        // isSuccessful stays false while the task is running, so early calls use the lookup
        // instead of waiting.
        return task.isSuccessful() ? (String) task.getResult() : VersionLookup.shared.lookup(moduleKey);
    }

    public final boolean shouldLog(LogKey logKey, long elapsedMs) {
        if (lastCallTimes.get(logKey) == null) return true;
        long thirdsInMillis = TimeUnit.SECONDS.toMillis(30L);
        // The window is exclusive: a call exactly 30000 ms after the last one is still refused.
        return elapsedMs - ((Long) lastCallTimes.get(logKey)).longValue() > thirdsInMillis;
    }
}
