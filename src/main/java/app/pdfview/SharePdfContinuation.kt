/*
 * Shares the PDF file at path through a chooser. The file becomes a FileProvider content URI on
 * Android N and later, or a file URI before that. Each activity that resolves the chooser intent
 * is granted read and write access to it, CreateNewPdfActivity is excluded from the list on N and
 * later, and the chooser starts on the main dispatcher. There is no try here, so an exception from
 * building the URI or granting access reaches the caller.
 */
package app.pdfview

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.ralvalin.quick_scan.R
import com.ralvalin.quick_scan.mvvm.view.ui.activities.CreateNewPdfActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PdfPagesFragment.sharePdfContinuation(path: String) {
    val pdfUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        FileProvider.getUriForFile(
            requireActivity(),
            requireActivity().applicationContext.packageName + ".provider",
            File(path)
        )
    } else {
        Uri.fromFile(File(path))
    }

    val shareIntent = Intent(android.content.Intent.ACTION_SEND)
    shareIntent.type = "application/pdf"
    shareIntent.action = Intent.ACTION_SEND
    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.file_from_quickscan))
    shareIntent.putExtra(Intent.EXTRA_STREAM, pdfUri)
    val chooserIntent = Intent.createChooser(shareIntent, "Share PDF")

    val resInfoList: List<ResolveInfo> = requireContext().getPackageManager()
        .queryIntentActivities(
            chooserIntent,
            PackageManager.MATCH_DEFAULT_ONLY
        )
    // Each resolved activity's package gets its own grant, and a package that appears twice is
    // simply granted again.
    for (resolveInfo in resInfoList) {
        val packageName = resolveInfo.activityInfo.packageName
        requireContext().grantUriPermission(
            packageName,
            pdfUri,
            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
    }
    val curr = ComponentName(requireContext(), CreateNewPdfActivity::class.java)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        chooserIntent.putExtra(Intent.EXTRA_EXCLUDE_COMPONENTS, arrayOf(curr))
    }
    // Starting the activity needs the main thread, while the work above may run on the caller's
    // dispatcher.
    withContext(Dispatchers.Main){
        startActivityIfAliveCoroutine(chooserIntent)
    }
}

/** Starts the share chooser while the fragment is attached (StartActivityIfAliveCoroutine, run in place). */
private fun PdfPagesFragment.startActivityIfAliveCoroutine(intent: Intent) {
    StartActivityIfAliveCoroutine(this, intent, null).invokeSuspend(Unit)
}
