/*
 * Routes the clicks of BackupSettingsActivity's buttons, with $state choosing the action. 0 goes
 * back, 1 reopens the account chooser with the current account preselected, 2 starts a backup and
 * any other value a restore. Backup and restore both check networkHelper first and, when offline,
 * only show the no-internet snackbar. When online they show a non-cancellable please-wait dialog
 * and start BackupUploadCoroutine or RestoreCoroutine on the IO dispatcher, handing it that
 * dialog.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.BackupSettingsActivity;

import app.backup.DriveBackupManager;
import kotlinx.coroutines.Dispatchers;
import androidx.appcompat.app.AlertDialog;
import helpers.CollectionUtils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.utils.NetworkHelper;
import kotlin.jvm.internal.Intrinsics;

public final class BackupSettingsClickListener implements View.OnClickListener {
    /**
     * Chosen at construction; every value other than 0, 1 and 2 selects the restore branch.
     */
    public final int $state;
    public final BackupSettingsActivity this$0;

    public BackupSettingsClickListener(BackupSettingsActivity backupSettingsActivity, int state) {
        this.$state = state;
        this.this$0 = backupSettingsActivity;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog dialog;
        int state = this.$state;
        BackupSettingsActivity backupSettingsActivity = this.this$0;
        switch (state) {
            case 0: {
                int clinit = BackupSettingsActivity.$r8$clinit;
                Intrinsics.checkNotNullParameter(backupSettingsActivity, "this$0");
                backupSettingsActivity.onBackPressed();
                return;
            }
            case 1: {
                int clinit = BackupSettingsActivity.$r8$clinit;
                Intrinsics.checkNotNullParameter(backupSettingsActivity, "this$0");
                // findSelectedAccount can return null, and the chooser intent is then built with
                // no preselection, as in BackupSettingsCallback's retry.
                Intent chooserIntent = DriveBackupManager.newAccountChooserIntent(backupSettingsActivity.accountHelper.findSelectedAccount());
                backupSettingsActivity.authLauncher.launch(chooserIntent);
                return;
            }
            case 2: {
                int clinit = BackupSettingsActivity.$r8$clinit;
                Intrinsics.checkNotNullParameter(backupSettingsActivity, "this$0");
                NetworkHelper networkHelper = backupSettingsActivity.networkHelper;
                // networkHelper is a late-initialised field, so a click before it is set throws
                // instead of starting a backup.
                if (networkHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("networkHelper");
                    throw null;
                }
                // Connectivity is checked once, at click time; nothing in this listener watches it
                // while the upload runs.
                if (networkHelper.isConnected()) {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(backupSettingsActivity, R.style.MaterialAlertDialog);
                    builder.setTitle(backupSettingsActivity.getString(R.string.backup_progress));
                    builder.setMessage(backupSettingsActivity.getString(R.string.please_wait));
                    // The dialog cannot be cancelled. It is handed to BackupUploadCoroutine and this
                    // listener keeps no reference to it.
                    builder.setCancelable(false);
                    dialog = builder.create();
                    dialog.show();
                    CollectionUtils.launch(CollectionUtils.createScope(Dispatchers.getIO()), null, 0, new BackupUploadCoroutine(dialog, backupSettingsActivity, null), 3);
                } else {
                    backupSettingsActivity.showErrorSnackbar(backupSettingsActivity.getString(R.string.message_no_internet));
                }
                return;
            }
            // Restore follows the backup branch and differs only in the dialog title and the
            // coroutine it starts.
            default: {
                int clinit = BackupSettingsActivity.$r8$clinit;
                Intrinsics.checkNotNullParameter(backupSettingsActivity, "this$0");
                NetworkHelper networkHelper = backupSettingsActivity.networkHelper;
                if (networkHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("networkHelper");
                    throw null;
                }
                if (networkHelper.isConnected()) {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(backupSettingsActivity, R.style.MaterialAlertDialog);
                    builder.setTitle(backupSettingsActivity.getString(R.string.restoring_backup));
                    builder.setMessage(backupSettingsActivity.getString(R.string.please_wait));
                    builder.setCancelable(false);
                    dialog = builder.create();
                    dialog.show();
                    CollectionUtils.launch(CollectionUtils.createScope(Dispatchers.getIO()), null, 0, new RestoreCoroutine(dialog, backupSettingsActivity, null), 3);
                } else {
                    backupSettingsActivity.showErrorSnackbar(backupSettingsActivity.getString(R.string.message_no_internet));
                }
                return;
            }
        }
    }
}
