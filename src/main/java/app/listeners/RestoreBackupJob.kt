/*
 * Restores a backup on the IO dispatcher. BackupRestorer is fed the activity's accountHelper,
 * wrapped in DelegatingBackupSource, together with its driveHelper. On success, doOnSuccess runs
 * on the main thread. If the restore fails, or doOnSuccess itself throws, the error is logged and
 * doOnFailure runs instead.
 */
package app.listeners

import androidx.appcompat.app.AlertDialog as BackupHelper
import app.backup.DelegatingBackupSource
import app.scan.BackupRestorer
import com.ralvalin.quick_scan.mvvm.view.ui.activities.BackupSettingsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import diagnostics.logError

@Suppress("BlockingMethodInNonBlockingContext")
internal suspend fun restoreBackupJob(backupHelper: BackupHelper, activity: BackupSettingsActivity ) {
    var thrownException: Exception? = null
    try {
        // The !! throws when driveHelper is null, and the catch below turns that into the failure
        // path.
        val folderScanner = activity.driveHelper!!
        val backupRestorer = BackupRestorer(DelegatingBackupSource(activity.accountHelper), folderScanner)


        withContext(Dispatchers.IO) {
            backupRestorer.restore()
        }
    } catch (ex: Exception) {
        thrownException = ex
    }

    if (thrownException == null) {
        try {
            withContext(Dispatchers.Main) {
                doOnSuccess(backupHelper, activity)
            }
        }catch (ex: Exception) {
            logError("BackupSettings", "restoreBackup", ex)
            withContext(Dispatchers.Main) {
                doOnFailure(backupHelper, activity)
            }
        }
    } else {
        logError("BackupSettings", "restoreBackup", thrownException)
        withContext(Dispatchers.Main) {
            doOnFailure(backupHelper, activity)
        }
    }

}
