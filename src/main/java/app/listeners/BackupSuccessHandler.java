/*
 * Coroutine body run after a backup succeeds. It dismisses the progress dialog, sets the activity
 * result to RESULT_OK (-1) and closes BackupSettingsActivity. create rebuilds the lambda with the
 * same dialog and activity for each run, and invoke runs invokeSuspend once without suspending.
 */
package app.listeners;

import kotlin.ResultKt;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.BackupSettingsActivity;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

public final class BackupSuccessHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BackupSettingsActivity activity;
    public final AlertDialog dialog;

    public BackupSuccessHandler(AlertDialog progressDialog, BackupSettingsActivity backupSettingsActivity, Continuation continuation) {
        super(2, continuation);
        this.dialog = progressDialog;
        this.activity = backupSettingsActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BackupSuccessHandler(this.dialog, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BackupSuccessHandler backupSuccessHandler = (BackupSuccessHandler) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        backupSuccessHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure result, in which case the dialog stays open and the activity is not
        // finished.
        ResultKt.throwOnFailure(obj);
        this.dialog.dismiss();
        BackupSettingsActivity backupSettingsActivity = this.activity;
        // The result is set before finish so the launching screen receives RESULT_OK when this
        // activity closes.
        backupSettingsActivity.setResult(-1);
        backupSettingsActivity.finish();
        return Unit.INSTANCE;
    }
}
