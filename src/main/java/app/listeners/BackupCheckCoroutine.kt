/*
 * Probes Drive access for the backup screen and reports the outcome to backup on the main thread,
 * as a success flag plus an optional intent the user can act on to grant access.
 */
package app.listeners

import android.content.Intent
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException as AuthRecoveryException
import com.ralvalin.quick_scan.mvvm.view.ui.activities.BackupSettingsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun checkBackupAccess(activity: BackupSettingsActivity) {
    val result: Pair<Boolean, Intent?> =
        try {
            // A null service yields (false, null) and no request is made; the listing's response
            // is discarded, since only its not throwing matters.
            activity.accountHelper.createDriveService()
                ?.let {
                    // Listing the app data folder verifies that Drive access is granted
                    it.files().list()
                        .setSpaces("appDataFolder")
                        .setFields("files(id)")
                        .execute()
                    Pair(true, null)
                } ?: Pair(false, null)
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is AuthRecoveryException) {
                // Only this exception type carries an intent, which is copied before being passed
                // on; every other failure reports no intent.
                Pair(false, e.intent?.let { Intent(it) })
            } else {
                Pair(false, null)
            }
        }
    withContext(Dispatchers.Main) {
        backup(
            result.first,
            activity,
            result.second
        )
    }
}
