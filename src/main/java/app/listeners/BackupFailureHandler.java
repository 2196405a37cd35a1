/*
 * Coroutine body that reports a failed backup on BackupSettingsActivity. It dismisses the progress
 * dialog the caller opened, then shows an error snackbar whose text depends on the exception type.
 * create copies the captured dialog, exception and activity into a fresh instance for each run,
 * and invoke builds that instance and runs invokeSuspend once with Unit. The body never suspends,
 * so all of its work happens inside that single call.
 */
package app.listeners;

import kotlin.ResultKt;
import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.BackupSettingsActivity;

import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

public final class BackupFailureHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BackupSettingsActivity activity;
    /**
     * The backup error. Only its type is examined; its message is never shown to the user.
     */
    public final Exception exception;
    /**
     * The progress dialog shown while the backup ran. It is dismissed first so it does not stay on
     * top of the error snackbar.
     */
    public final AlertDialog progressDialog;

    public BackupFailureHandler(AlertDialog progressDialog, Exception exc, BackupSettingsActivity backupSettingsActivity, Continuation continuation) {
        super(2, continuation);
        this.progressDialog = progressDialog;
        this.exception = exc;
        this.activity = backupSettingsActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Exception exc = this.exception;
        BackupSettingsActivity backupSettingsActivity = this.activity;
        return new BackupFailureHandler(this.progressDialog, exc, backupSettingsActivity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BackupFailureHandler backupFailureHandler = (BackupFailureHandler) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The value returned by invokeSuspend is dropped and Unit returned instead, which holds
        // because the body never suspends.
        backupFailureHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result, in which case the dialog
        // stays up and no snackbar is shown.
        ResultKt.throwOnFailure(obj);
        this.progressDialog.dismiss();
        boolean z = this.exception instanceof UserRecoverableAuthIOException;
        BackupSettingsActivity backupSettingsActivity = this.activity;
        // Only a UserRecoverableAuthIOException gets the account-verification text. Every other
        // exception gets the generic failure text.
        if (z) {
            backupSettingsActivity.showErrorSnackbar(backupSettingsActivity.getString(R.string.back_failed_select_account_verify));
        } else {
            backupSettingsActivity.showErrorSnackbar(backupSettingsActivity.getString(R.string.backup_failed));
        }
        return Unit.INSTANCE;
    }
}
