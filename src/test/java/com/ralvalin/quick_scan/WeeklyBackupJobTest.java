package com.ralvalin.quick_scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.CompoundButton;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.ralvalin.quick_scan.backup.BackupWorker;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The weekly automatic backup: the home settings' switch schedules and cancels the BackupWorker work, which fails without an account. */
@RunWith(RobolectricTestRunner.class)
public class WeeklyBackupJobTest {

    private static List<WorkInfo> backupWork(Application app) throws Exception {
        return WorkManager.getInstance(app).getWorkInfosForUniqueWork("BackupWorker").get();
    }

    @Test
    public void weeklySwitchSchedulesAndCancelsTheBackupWork() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The app's merged manifest starts WorkManager on a device; here the test starts it.
        try {
            WorkManager.initialize(app, new Configuration.Builder().build());
        } catch (IllegalStateException alreadyInitialized) {
            // Started by an earlier test in this JVM.
        }
        AppStart.prefs().edit().putBoolean("is_intro_done", true).commit();
        HomeActivity home = (HomeActivity) AppStart.launch(null);
        CompoundButton weekly = home.findViewById(R.id.switchWeeklySync);
        assertFalse(weekly.isChecked());

        weekly.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppStart.prefs().getBoolean("KEY_WEEKLY_BACKUP", false));
        List<WorkInfo> scheduled = backupWork(app);
        assertEquals(1, scheduled.size());
        assertEquals(WorkInfo.State.ENQUEUED, scheduled.get(0).getState());

        weekly.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppStart.prefs().getBoolean("KEY_WEEKLY_BACKUP", true));
        assertEquals(WorkInfo.State.CANCELLED, backupWork(app).get(0).getState());
    }

    // A weekly run with no Google account signed in fails the work instead of passing as a backup.
    @Test
    public void backupRunWithoutAnAccountFails() throws Exception {
        // WorkManager hands the worker its parameters; here the test builds them.
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, new WorkManagerTaskExecutor(Runnable::run),
                WorkerFactory.getDefaultWorkerFactory(), null, null);
        BackupWorker worker = new BackupWorker(RuntimeEnvironment.getApplication(), parameters);
        assertEquals(ListenableWorker.Result.failure(), worker.startWork().get());
    }
}
