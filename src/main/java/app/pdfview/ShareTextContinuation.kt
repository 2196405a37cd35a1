/*
 * Shares the file at path as plain text through a chooser, built the same way as the PDF share. It
 * uses a FileProvider content URI on Android N and later or a file URI before that, grants read
 * and write access to each activity that resolves the chooser intent, then starts the chooser on
 * the main dispatcher. Unlike the PDF and image shares it excludes no components, and it has no
 * try, so failures reach the caller.
 */
package app.pdfview

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.ralvalin.quick_scan.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PdfPagesFragment.shareTextContinuation(path: String) {
    val shareIntent = Intent(android.content.Intent.ACTION_SEND)
    shareIntent.type = "text/plain"
    shareIntent.action = Intent.ACTION_SEND
    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.file_from_quickscan))
    val textUri =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                requireActivity(),
                requireActivity().applicationContext.packageName + ".provider",
                File(path)
            )
        } else {
            Uri.fromFile(File(path))
        }
    shareIntent.putExtra(Intent.EXTRA_STREAM, textUri)
    val chooserIntent = Intent.createChooser(shareIntent, "Share Image")

    val resInfoList: List<ResolveInfo> = requireContext().getPackageManager()
        .queryIntentActivities(
            chooserIntent,
            PackageManager.MATCH_DEFAULT_ONLY
        )
    // An empty result list means no grant is made, but the chooser still starts.
    for (resolveInfo in resInfoList) {
        val packageName = resolveInfo.activityInfo.packageName
        requireContext().grantUriPermission(
            packageName,
            textUri,
            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
    }
    withContext(Dispatchers.Main){
        launchIntentCoroutine(chooserIntent)
    }
}

/** Hides the loader and starts intent, the body of LaunchIntentCoroutine. */
internal fun PdfPagesFragment.launchIntentCoroutine(intent: Intent) {
    LaunchIntentCoroutine(this, intent, null).invokeSuspend(Unit)
}
