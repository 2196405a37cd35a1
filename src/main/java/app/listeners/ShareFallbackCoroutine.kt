/*
 * Shares PDF files through the system chooser. Each path becomes a URI from the view model, and
 * all of them go into one ACTION_SEND_MULTIPLE intent. The chooser is launched through the
 * activity's launcher after switching to the main thread, so the function can be called from a
 * background coroutine.
 */
package app.listeners

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.ralvalin.quick_scan.R
import com.ralvalin.quick_scan.mvvm.view.ui.activities.CreateNewPdfActivity
import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun shareFallbackCoroutine(
    activity: HomeActivity,
    pdfFilePathList: ArrayList<String>
) {
    // SEND_MULTIPLE is used even for a single file, so EXTRA_STREAM is always a list. An empty
    // path list still launches the chooser with an empty list.
    val share = Intent(Intent.ACTION_SEND_MULTIPLE)
    share.type = "application/pdf"
    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    share.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.file_from_quickscan))
    val files = ArrayList<Uri>()
    pdfFilePathList.forEach {
        val file = File(it)
        val uri = activity.viewModel.getUriForFile(file)
        // Read and write access to each URI travels with the send intent's flags to the chosen app;
        // the package the send intent resolves to, if any, is also granted before the chooser is shown.
        share.resolveActivity(activity.packageManager)?.let { resolved ->
            activity.grantUriPermission(
                resolved.packageName,
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
        }
        files.add(uri)
    }
    share.putParcelableArrayListExtra(
        Intent.EXTRA_STREAM,
        files
    )
    val chooserIntent = Intent.createChooser(share, activity.resources.getString(R.string.label_share_pdf))
    // CreateNewPdfActivity is hidden from the chooser. EXTRA_EXCLUDE_COMPONENTS is honoured only
    // from API 24 (N), so older versions get no exclusion.
    val excludedComponentName = ComponentName(activity, CreateNewPdfActivity::class.java)
    val excludedComponentNameArray = arrayOf(excludedComponentName)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        chooserIntent.putExtra(Intent.EXTRA_EXCLUDE_COMPONENTS, excludedComponentNameArray)
    // The chooser launch runs on Main.
    withContext(Dispatchers.Main) {
        activity.activityLauncher.launch(chooserIntent, null)
    }
}
