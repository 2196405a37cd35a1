/*
 * Shares one PDF file. It builds a URI for the path and puts it in a PDF send intent wrapped in a
 * chooser. It grants read and write access on that URI to every package that resolves the chooser,
 * hides CreateNewPdfActivity from the list on newer platforms, and starts the chooser on the main
 * thread via sharePdfIntent.
 */
package app.listeners

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.ralvalin.quick_scan.R
import com.ralvalin.quick_scan.mvvm.view.ui.activities.CreateNewPdfActivity
import encoding.FieldEncoding
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun sharePdf(activity: CreateNewPdfActivity, path: String) {
    // From API 24 (N), a content URI from the app's .provider FileProvider is used; older releases
    // get a plain file URI for the same path.
    val pdfUri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        FileProvider.getUriForFile(
            activity, FieldEncoding.concat(activity.applicationContext.packageName, ".provider"),
            File(path)
        )
    } else {
        Uri.fromFile(File(path))
    }
    val share = Intent(Intent.ACTION_SEND)
    share.type = "application/pdf"
    share.action = Intent.ACTION_SEND
    share.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.file_from_quickscan))
    share.putExtra(Intent.EXTRA_STREAM, pdfUri)
    val cminfo = Intent.createChooser(share, activity.getString(R.string.label_share_pdf))
    val resInfo: MutableList<ResolveInfo>
    // The lookup runs on the chooser intent with MATCH_DEFAULT_ONLY, and each match gets both
    // grants on pdfUri before the chooser is started.
    resInfo = activity.packageManager
        .queryIntentActivities(cminfo, PackageManager.MATCH_DEFAULT_ONLY)
    for (resolveInfo in resInfo) {
        val packageName = resolveInfo.activityInfo.packageName
        activity.grantUriPermission(
            packageName,
            pdfUri,
            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
    }
    val thisComponent = ComponentName(activity, CreateNewPdfActivity::class.java)
    // Exclusion is added only from API 24, the same level that switches to the content URI above.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        cminfo.putExtra(
            Intent.EXTRA_EXCLUDE_COMPONENTS,
            arrayOf<ComponentName>(thisComponent)
        )
    }
    withContext(Dispatchers.Main){ sharePdfIntent(activity, cminfo) }
}

/** Starts the share chooser once the progress is gone (SharePdfIntentCoroutine, run in place). */
private fun sharePdfIntent(activity: CreateNewPdfActivity, intent: Intent) {
    SharePdfIntentCoroutine(activity, intent, null).invokeSuspend(Unit)
}
