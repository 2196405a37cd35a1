package app.listeners

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import app.backup.BackupResult
import com.ralvalin.quick_scan.mvvm.view.ui.activities.BackupSettingsActivity
import logging.CompositeLogger

/*
 * The main-thread ends of the backup screen's jobs (checkBackupAccess, backupJob,
 * restoreBackupJob), each run by the coroutine body written for it.
 */

/** Goes on after the Drive access check: backs up, or launches the recovery intent. */
internal fun backup(hasAccess: Boolean, activity: BackupSettingsActivity, intent: Intent?) {
    BackupCoroutine(hasAccess, activity, intent, null).invokeSuspend(Unit)
}

/** A finished backup: closes the progress dialog and shows the result. */
internal fun doOnSuccess(dialog: AlertDialog, result: Any?, activity: BackupSettingsActivity) {
    BackupResultContinuation(dialog, result as BackupResult, activity, null).invokeSuspend(Unit)
}

/** A failed backup: closes the progress dialog and reports the failure. */
internal fun doOnFailure(dialog: AlertDialog, exception: Exception, activity: BackupSettingsActivity) {
    BackupFailureHandler(dialog, exception, activity, null).invokeSuspend(Unit)
}

/** A finished restore: closes the progress dialog and returns RESULT_OK to the home screen. */
internal fun doOnSuccess(dialog: AlertDialog, activity: BackupSettingsActivity) {
    BackupSuccessHandler(dialog, activity, null).invokeSuspend(Unit)
}

/** A failed restore: closes the progress dialog and reports the failure. */
internal fun doOnFailure(dialog: AlertDialog, activity: BackupSettingsActivity) {
    RestoreFailedContinuation(dialog, activity, null).invokeSuspend(Unit)
}

internal fun logError(tag: String, method: String, exception: Exception) {
    CompositeLogger.logger.logError(tag, method, exception)
}
