/*
 * Backs up the app's QuickScan folder through the activity's accountHelper, then reports the
 * outcome on the main thread. On success, doOnSuccess receives the upload result; on failure, the
 * error is logged and then passed to doOnFailure. The exception is kept in a local variable so
 * that logging and failure handling run outside the try block.
 */
package app.listeners

import androidx.appcompat.app.AlertDialog as BackupHelper
import com.ralvalin.quick_scan.mvvm.view.ui.activities.BackupSettingsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import diagnostics.logError

internal suspend fun backupJob(
    backupHelper: BackupHelper,
    activity: BackupSettingsActivity,
) {
    var thrownException: Exception? = null
    @Suppress("BlockingMethodInNonBlockingContext")
    try {
        val driveManager = activity.accountHelper
        // getExternalFilesDir returns null when shared storage is unavailable, so internal
        // filesDir is used instead.
        val mediaDir = activity.getExternalFilesDir(null) ?: activity.filesDir
        if (!mediaDir.exists()){
            mediaDir.mkdirs()
        }
        val appDir = File(mediaDir, "QuickScan")
        if (!appDir.exists()){
            appDir.mkdirs()
        }
        val backupResult = driveManager.uploadBackup(appDir.absolutePath)
        // This call sits inside the try, so an exception thrown by doOnSuccess also ends in
        // doOnFailure.
        withContext(Dispatchers.Main) {
            doOnSuccess(backupHelper, backupResult, activity)
        }
    } catch (ex: Exception) {
        thrownException = ex
    }

    if (thrownException != null) {
        logError("BackupSettings", "backup", thrownException)
        withContext(Dispatchers.Main) {
            doOnFailure(backupHelper, thrownException, activity)
        }
    }
}
