/*
 * Builds ProcessDetails records for processes: one for a single named process, or one for each
 * running process that shares the calling app's uid. Both paths fill a ProcessDetailsBuilder and
 * call build, and the list path sets defaultProcess on the entry whose name equals the
 * application's own processName.
 */
package app.storage;

import android.app.ActivityManager;
import android.content.Context;

import app.bridge.ProcessDetailsBuilder;

import collect.CollectionUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;
import lists.ListUtils;

import report.ProcessDetails;

public final class ProcessRecords {
    public static final ProcessRecords INSTANCE = new ProcessRecords();

    public static ProcessDetails buildRecord(String name, int pid, int importance, int defaultsMask) {
        // Bits 2 and 4 of defaultsMask replace pid and importance with 0.
        int resolvedPid = (defaultsMask & 2) != 0 ? 0 : pid;
        // For example, mask 6 gives pid 0 and importance 0, mask 2 gives pid 0 but keeps the
        // importance, and mask 0 keeps both.
        int resolvedImportance = (defaultsMask & 4) != 0 ? 0 : importance;
        ProcessDetailsBuilder builder = new ProcessDetailsBuilder(10);
        builder.processName = name;
        builder.pid = resolvedPid;
        builder.importance = resolvedImportance;
        // A record built here is never flagged as the default process.
        builder.defaultProcess = false;
        return builder.build();
    }

    public static ArrayList getSameUidProcesses(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        int uid = context.getApplicationInfo().uid;
        String processName = context.getApplicationInfo().processName;
        // "activity" is Context.ACTIVITY_SERVICE; the instanceof check turns a missing or
        // unexpected service into null instead of a cast failure.
        Object systemService = context.getSystemService("activity");
        List runningAppProcesses = null;
        ActivityManager activityManager =
                systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
        if (activityManager != null) {
            runningAppProcesses = activityManager.getRunningAppProcesses();
        }
        // A null process list, whether from a missing service or from the platform, becomes an
        // empty list, so the method returns an empty result instead of failing.
        List processes =
                ListUtils.toArrayList(runningAppProcesses == null ? EmptyList.INSTANCE : runningAppProcesses);
        ArrayList sameUid = new ArrayList();
        for (Object obj : processes) {
            // Only processes running under this app's uid are kept; other apps' processes are
            // dropped.
            if (((ActivityManager.RunningAppProcessInfo) obj).uid == uid) {
                sameUid.add(obj);
            }
        }
        ArrayList records = new ArrayList(CollectionUtils.sizeOrDefault(sameUid));
        Iterator iterator = sameUid.iterator();
        while (iterator.hasNext()) {
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo =
                    (ActivityManager.RunningAppProcessInfo) iterator.next();
            ProcessDetailsBuilder builder = new ProcessDetailsBuilder(10);
            String name = runningAppProcessInfo.processName;
            if (name == null) {
                // A process without a name aborts the whole call rather than being skipped.
                throw new NullPointerException("Null processName");
            }
            builder.processName = name;
            builder.pid = runningAppProcessInfo.pid;
            builder.importance = runningAppProcessInfo.importance;
            // True only for the process whose name equals the application's processName; any other
            // process gets false.
            builder.defaultProcess = Intrinsics.areEqual(runningAppProcessInfo.processName, processName);
            records.add(builder.build());
        }
        return records;
    }
}
