package app.listeners;

import androidx.appcompat.app.AlertDialog;
import kotlin.ResultKt;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.BackupSettingsActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Restores the Drive backup over the QuickScan folder and the database, then closes the
 * progress dialog (restoreBackupJob).
 */
public final class RestoreCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final AlertDialog dialog;
    public final BackupSettingsActivity activity;

    public RestoreCoroutine(AlertDialog dialog, BackupSettingsActivity activity, Continuation continuation) {
        super(2, continuation);
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RestoreCoroutine(this.dialog, this.activity, continuation);
    }

    /**
     * Runs the body on a fresh instance and hands back its result, which is
     * COROUTINE_SUSPENDED while the called suspend function waits.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RestoreCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            this.label = 1;
            if (RestoreBackupJobKt.restoreBackupJob(this.dialog, this.activity, this) == suspended) {
                return suspended;
            }
        } else {
            ResultKt.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }
}
