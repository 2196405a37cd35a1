/*
 * Finishes a backup step on the backup settings screen as a coroutine body. With the clear flag
 * set, it dismisses any progress dialog and refreshes the backup state. Without it, it launches
 * the given intent, or only dismisses the progress dialog when there is no intent. invoke builds a
 * fresh copy through create and runs that copy's body at once.
 */
package app.listeners;

import android.content.Intent;

import kotlin.ResultKt;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.BackupSettingsActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class BackupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Picks the branch of invokeSuspend, and when it is set the intent is never looked at.
     */
    public final boolean clearFlag;
    public final BackupSettingsActivity activity;
    public final Intent intent;

    /**
     * finish the backup step or launch the given intent
     * @param clearFlag {@link boolean}
     * @param activity {@link BackupSettingsActivity}
     * @param intent {@link Intent}
     * @param proceed {@link Continuation}
     */
    public BackupCoroutine(boolean clearFlag, BackupSettingsActivity activity, Intent intent, Continuation proceed) {
        super(2, proceed);
        this.clearFlag = clearFlag;
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public Object invoke(Object scope, Object proceed) {
        // The copy made by create carries the same flag, activity and intent, and what
        // invokeSuspend returns is dropped in favour of Unit.
        BackupCoroutine coroutine = (BackupCoroutine) create((CoroutineScope) scope, (Continuation) proceed);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object scope, Continuation proceed) {
        return new BackupCoroutine(clearFlag, activity, intent, proceed);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed Result passed in is rethrown here, so none of the screen updates below run in
        // that case.
        ResultKt.throwOnFailure(obj);
        boolean flag = clearFlag;
        BackupSettingsActivity activity = this.activity;
        if (flag) {
            AlertDialog progressDialog = activity.progressDialog;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            activity.refreshBackupState();
        } else {
            Intent intent = this.intent;
            if (intent != null) {
                // On this path the progress dialog is left showing; only the other two branches
                // dismiss it.
                activity.intentLauncher.launch(intent);
            } else {
                AlertDialog progressDialog = activity.progressDialog;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
