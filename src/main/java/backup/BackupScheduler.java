package backup;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.ralvalin.quick_scan.backup.BackupWorker;

import java.util.concurrent.TimeUnit;

/**
 * Schedules the weekly Drive backup as the unique periodic work "BackupWorker", the name the
 * switch-off path cancels.
 */
public final class BackupScheduler {

    /**
     * Runs BackupWorker every 7 days while a network is connected; a schedule already in place is
     * kept.
     */
    public static void schedule(Context context) {
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(BackupWorker.class, 7, TimeUnit.DAYS).setConstraints(constraints).build();
        WorkManager.getInstance(context).enqueueUniquePeriodicWork("BackupWorker", ExistingPeriodicWorkPolicy.KEEP, request);
    }
}
