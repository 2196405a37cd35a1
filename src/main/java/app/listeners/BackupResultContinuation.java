/*
 * Coroutine body run once a backup attempt has finished on the backup settings screen. After the
 * failure check, it dismisses the progress dialog and then branches on the BackupResult status.
 * SUCCESS sets the last-backup label to "Just now", enables and tints the save button with the
 * primary colour, and shows a success snackbar. Any other status shows the result message in an
 * error snackbar and logs it under the BackupSettings tag. create copies the three captured values
 * into each new instance.
 */
package app.listeners;

import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.BackupSettingsActivity;

import app.backup.BackupResult;
import app.backup.BackupStatus;
import app.ui.binding.AbstractSettingsBinding;
import androidx.appcompat.app.AlertDialog;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import logging.Logger2;
import logging.CompositeLogger;

public final class BackupResultContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlertDialog $progressDialog;
    public final BackupResult $backupResult;
    public final BackupSettingsActivity this$0;

    public BackupResultContinuation(AlertDialog progressDialog, BackupResult backupResult, BackupSettingsActivity backupSettingsActivity, Continuation continuation) {
        super(2, continuation);
        $progressDialog = progressDialog;
        $backupResult = backupResult;
        this$0 = backupSettingsActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new BackupResultContinuation($progressDialog, $backupResult, this$0, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((BackupResultContinuation) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // This rethrows if the resume value is a failure, before any UI is touched, so in that
        // case the progress dialog is not dismissed.
        ResultKt.throwOnFailure(result);
        $progressDialog.dismiss();
        if ($backupResult.status == BackupStatus.SUCCESS) {
            AbstractSettingsBinding abstractSettingsBinding = this.this$0.mBinding;
            // mBinding is read afresh before each use; if it was never set,
            // throwUninitializedPropertyAccessException throws and the throw null after it is
            // never reached.
            if (abstractSettingsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            String lastBackupLabel = this.this$0.getString(R.string.label_last_backup, new Object[]{"Just now"});
            abstractSettingsBinding.tvDescription.setText(lastBackupLabel);
            AbstractSettingsBinding abstractSettingsBinding_1 = this.this$0.mBinding;
            if (abstractSettingsBinding_1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            abstractSettingsBinding_1.btnSave.setEnabled(true);
            AbstractSettingsBinding abstractSettingsBinding_2 = this.this$0.mBinding;
            if (abstractSettingsBinding_2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            // The colour is resolved from the colorPrimary resource through the application
            // context, the same way as in the other backup screen updates.
            ColorStateList colorStateList = ColorStateList.valueOf(ContextCompat.getColor(this.this$0.getApplicationContext(), R.color.colorPrimary));
            abstractSettingsBinding_2.btnSave.setBackgroundTintList(colorStateList);
            this.this$0.showSuccessSnackbar(this.this$0.getString(R.string.backup_completed));
        } else {
            // The message goes unchanged to both the error snackbar and the log line, where it is
            // prefixed with "backup ".
            String message = $backupResult.message;
            this.this$0.showErrorSnackbar(message);
            Logger2 logger = CompositeLogger.logger;
            Logger2.log("BackupSettings", "backup " + message);
        }
        return Unit.INSTANCE;
    }
}
