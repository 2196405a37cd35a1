package app.listeners

import android.view.View
import com.ralvalin.quick_scan.R
import com.ralvalin.quick_scan.mvvm.view.ui.activities.BackupSettingsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.CompositeLogger

/**
 * Lists the Drive backup folder and passes the files to checkNetworkAndSession on Main. Returns
 * quietly if no service or folder is obtained; exceptions are logged, not rethrown.
 */
suspend fun BackupSettingsActivity.driveBackupTask() {
    try {
        val drive = accountHelper.createDriveService() ?: return
        val folderId = accountHelper.findOrCreateBackupFolder(drive) ?: return
        val files = accountHelper.listFolderFiles(drive, folderId)
        withContext(Dispatchers.Main) {
            // "1" marks the backup gesture as dismissed; an unset key reads as "0".
            val stopGestureKey = app.GlobalClass.preferenceManager.getString(IS_BACKUP_GESTURE_DISMISS, "0")
            binding?.mainContent?.visibility = View.VISIBLE
            if (binding != null && (stopGestureKey != "1")) {
                val marginStart = resources.getDimension(R.dimen.margin_end).toInt()
                // Stays 0 when binding or mainContent is null, which keeps the overlay as it is.
                val mainContentHeight = (binding?.mainContent?.height?.plus(marginStart)) ?: 0
                if (mainContentHeight != 0) {
                    binding!!.backupGestureOverlay.visibility = View.GONE
                }
            }
            checkNetworkAndSession(files)
        }
    } catch (exception: Exception) {
        CompositeLogger.logger.logError("BackupSettings", "driveFiles", exception)
    }
}
