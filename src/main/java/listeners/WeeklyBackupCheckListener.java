package listeners;

import android.widget.CompoundButton;

import androidx.work.WorkManager;

import com.ralvalin.quick_scan.mvvm.view.ui.activities.BackupSettingsActivity;

import backup.BackupScheduler;

/**
 * The weekly automatic backup switch of the backup settings screen (kind 1), doing what the
 * drawer's switch does: the choice is stored, then the weekly backup is scheduled or cancelled.
 */
public final class WeeklyBackupCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final BackupSettingsActivity activity;
    public final int kind;

    public WeeklyBackupCheckListener(BackupSettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        activity.preferenceManager.prefs.edit().putBoolean("KEY_WEEKLY_BACKUP", checked).apply();
        if (checked) {
            BackupScheduler.schedule(activity);
        } else {
            WorkManager.getInstance(activity).cancelUniqueWork("BackupWorker");
        }
    }
}
