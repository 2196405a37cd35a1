/*
 * Looks up a backup folder on Drive, creating it if it is absent, and lists its files. It then
 * passes the listing to checkNetworkAndSession on the main thread, and any Exception is logged
 * under BackupSettings.
 */
package app.listeners

import android.view.View
import app.backup.DriveBackupManager
import com.ralvalin.quick_scan.R
import com.ralvalin.quick_scan.mvvm.view.ui.activities.BackupSettingsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.CompositeLogger

suspend fun BackupSettingsActivity.driveBackupTask() {
    try {
        // A null service or folder ends the task quietly, so checkNetworkAndSession is not called.
        val drive = accountHelper.createDriveService() ?: return
        val folderId = DriveBackupManager.findOrCreateBackupFolder(drive) ?: return
        val files = DriveBackupManager.listFolderFiles(drive, folderId)
        withContext(Dispatchers.Main) {
            checkNetworkAndSession(files)
        }
    } catch (exception: Exception) {
        CompositeLogger.logger.logError("BackupSettings", "driveFiles", exception)
    }
}
