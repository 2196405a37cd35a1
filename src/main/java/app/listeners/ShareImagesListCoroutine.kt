/*
 * Shares every file found inside the given folders. Each folder is expanded with
 * CollectionUtils.listFiles, and each file gets a URI from the view model plus a grant to the
 * resolved handler. The collected URIs go into one multi-image send intent, which is wrapped in a
 * chooser and started on the main thread. Any exception along the way dismisses the progress and
 * shows a no-app-found message instead.
 */
package app.listeners

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.ralvalin.quick_scan.R
import com.ralvalin.quick_scan.mvvm.view.ui.activities.CreateNewPdfActivity
import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.CollectionUtils

internal suspend fun shareImagesList(activity: HomeActivity, imagesList: ArrayList<File>) {
    try {
        val shareIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
        shareIntent.type = "image/*"
        shareIntent.putExtra(
            Intent.EXTRA_SUBJECT,
            activity.getString(R.string.file_from_quickscan)
        )
        val fileUris = ArrayList<Uri>()
        for (oneParent in imagesList) {
            val list: List<File>? = CollectionUtils.listFiles(oneParent)
            // A folder whose listing is null adds no URIs and is skipped.
            if (list != null) {
                for (file in list) {
                    val uri: Uri = activity.viewModel.getUriForFile(file)
                    // resolveActivity is not null-checked; with no handler, the exception it
                    // raises lands in the catch below, which reports that no app was found.
                    activity.grantUriPermission(
                        shareIntent.resolveActivity(activity.packageManager).packageName, uri,
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                    fileUris.add(uri)
                }
            }
        }
        // The URIs are attached only after the loop, so every grant happens before the chooser
        // exists; with no files, the chooser still starts with an empty list.
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, fileUris)
        shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val chooserIntent =
            Intent.createChooser(shareIntent, activity.resources.getString(R.string.label_share_images))
        val thisComponent = ComponentName(activity, CreateNewPdfActivity::class.java)
        // Exclusion needs API 24 (N) or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            chooserIntent.putExtra(
                Intent.EXTRA_EXCLUDE_COMPONENTS,
                arrayOf<ComponentName>(thisComponent)
            )
        }
        withContext(Dispatchers.Main){ openIntent(activity, chooserIntent) }
    } catch (ex: Exception) {
        activity.dismissProgress()
        activity.showSuccessSnackbar(activity.resources.getString(R.string.message_no_any_app_found_to_share_documents))
    }
}

/** Starts the share chooser once the progress is gone (OpenIntentCoroutine, run in place). */
private fun openIntent(activity: HomeActivity, intent: Intent) {
    OpenIntentCoroutine(activity, intent, null).invokeSuspend(Unit)
}
