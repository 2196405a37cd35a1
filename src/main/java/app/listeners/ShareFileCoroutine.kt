/*
 * Builds a send intent for one file under a FileProvider URI and wraps it in a chooser. It grants
 * read and write access on that URI to every package that resolves the chooser, then starts the
 * chooser on the main thread via launchPdfIntent.
 */
package app.listeners

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.core.content.FileProvider
import com.ralvalin.quick_scan.R
import com.ralvalin.quick_scan.mvvm.view.ui.activities.CreateNewPdfActivity
import encoding.FieldEncoding
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun shareFile(activity: CreateNewPdfActivity, path: String) {
    val shareIntent = Intent(Intent.ACTION_SEND)
    shareIntent.type = "text/plain"
    shareIntent.action = Intent.ACTION_SEND
    shareIntent.putExtra(
        Intent.EXTRA_SUBJECT,
        activity.getString(R.string.file_from_quickscan)
    )
    val resInfo: MutableList<ResolveInfo>
    // The authority is the package name plus .provider, so it has to match the app's declared
    // provider; getUriForFile throws for a path outside that provider's configured roots, and
    // nothing here catches it.
    val uri: Uri = FileProvider.getUriForFile(
        activity, FieldEncoding.concat(activity.applicationContext.packageName, ".provider"),
        File(path)
    )
    shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
    val chooserIntent =
        Intent.createChooser(shareIntent, activity.getString(R.string.label_share_images))
    // The lookup runs on the chooser intent itself with MATCH_DEFAULT_ONLY, and every package
    // found gets both grants.
    resInfo = activity.packageManager.queryIntentActivities(
        chooserIntent,
        PackageManager.MATCH_DEFAULT_ONLY
    )
    for (resolveInfo in resInfo) {
        val packageName = resolveInfo.activityInfo.packageName
        activity.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                or Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    withContext(Dispatchers.Main){ launchPdfIntent(activity, chooserIntent) }
}

/** Starts the share chooser once the progress is gone (LaunchPdfIntentCoroutine, run in place). */
private fun launchPdfIntent(activity: CreateNewPdfActivity, intent: Intent) {
    LaunchPdfIntentCoroutine(activity, intent, null).invokeSuspend(Unit)
}
