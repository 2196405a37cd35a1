/*
 * A coroutine body that reports a failed restore. It dismisses the given dialog and shows the
 * restore-failed message as an error snackbar on the backup settings screen.
 */
package app.listeners;

import kotlin.ResultKt;
import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.BackupSettingsActivity;

import androidx.appcompat.app.AlertDialog;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class RestoreFailedContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
  public final AlertDialog $dialog;
  public final BackupSettingsActivity activity;

  public RestoreFailedContinuation(AlertDialog dialog, BackupSettingsActivity backupSettingsActivity, Continuation continuation) {
    super(2, continuation);
    this.$dialog = dialog;
    this.activity = backupSettingsActivity;
  }

  /**
   * Builds a new instance bound to the new continuation with the same dialog and activity, so each
   * start has its own coroutine state.
   */
  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new RestoreFailedContinuation(this.$dialog, this.activity, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // The scope argument is only cast and never used. The body runs at once with Unit as its
    // starting result.
    return ((RestoreFailedContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // Rethrows if the incoming result is a failure, before the dialog is touched. The body has no
    // suspension points, so it finishes in one step.
    ResultKt.throwOnFailure(obj);
    this.$dialog.dismiss();
    BackupSettingsActivity backupSettingsActivity = this.activity;
    backupSettingsActivity.showErrorSnackbar(backupSettingsActivity.getString(R.string.restore_failed));
    return Unit.INSTANCE;
  }
}
