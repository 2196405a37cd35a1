/*
 * Runs DriveBackupTaskKt.driveBackupTask for a BackupSettingsActivity as a two-argument suspend
 * body: invoke starts a copy that create binds to the new continuation, and invokeSuspend calls
 * driveBackupTask once, with label marking whether that call has been made.
 */
package app.listeners;

import kotlin.ResultKt;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.BackupSettingsActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Reads the Drive backup list for the backup screen (driveBackupTask).
 */
public final class DriveBackupTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 on the first run, 1 after driveBackupTask has been called.
     */
    public int label;
    public final BackupSettingsActivity activity;

    public DriveBackupTask(BackupSettingsActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy keeps the activity and drops the scope argument.
        return new DriveBackupTask(this.activity, continuation);
    }

    /**
     * Runs the body on a fresh instance and hands back its result, which is
     * COROUTINE_SUSPENDED while the called suspend function waits.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DriveBackupTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            // Changed before the call: when a suspended driveBackupTask resumes this body, label 1
            // sends it to the else branch, so the list is not read twice.
            this.label = 1;
            if (DriveBackupTaskKt.driveBackupTask(this.activity, this) == suspended) {
                return suspended;
            }
        } else {
            // Rethrows a failure passed in on resumption.
            ResultKt.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }
}
