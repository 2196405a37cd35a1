/*
 * Shares every page image held by the fragment's view model through a system chooser. Each page's
 * uri string is parsed to a file path and turned into a FileProvider content URI on Android N and
 * later, or a file URI before that. Pages whose path parses to null are left out. Once the send
 * intent and chooser are built and access is granted, the chooser starts on the main dispatcher.
 * Any exception inside the try hides the progress and shows the no-app-found message instead.
 */
package app.pdfview

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import app.listeners.BaseActivity
import com.ralvalin.quick_scan.R
import com.ralvalin.quick_scan.mvvm.view.ui.activities.CreateNewPdfActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PdfPagesFragment.shareImagesContinuation() {
    try {
        val imageFileList = ArrayList<Uri>()
        var imageUri: Uri? = null
        //adding all images
        for (a in getViewModel().pages) {
            val path = Uri.parse(a.uri).path
            if (path != null) {
                imageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The authority is the app package plus ".provider", which must match a
                    // FileProvider that the app declares.
                    FileProvider.getUriForFile(
                        requireActivity(),
                        requireActivity().applicationContext.packageName + ".provider",
                        File(path)
                    )

                } else {
                    Uri.fromFile(File(path))
                }
                imageFileList.add(imageUri!!)
            }
        }
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
        intent.type = "image/*"
        intent.putExtra(
            Intent.EXTRA_SUBJECT,
            requireActivity().getString(R.string.file_from_quickscan)
        )
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageFileList)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val chooserIntent = Intent.createChooser(intent, getString(R.string.label_share_images))

        for (uri in imageFileList) {
            // Access is granted to the package that resolves the bare send intent. When no
            // activity resolves it, the null result throws here and the catch below reports that
            // no app was found.
            requireContext().grantUriPermission(
                intent.resolveActivity(requireContext().packageManager).packageName,
                uri,
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }

        val curr = ComponentName(requireContext(), CreateNewPdfActivity::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Keeps CreateNewPdfActivity out of the chooser list. The extra is added only from N,
            // the version that introduced it.
            chooserIntent.putExtra(Intent.EXTRA_EXCLUDE_COMPONENTS, arrayOf(curr))
        }
        withContext(Dispatchers.Main){
            startIntentCoroutine(chooserIntent)
        }
    } catch (ex: Exception) {
        hideLoading()
        (requireActivity() as BaseActivity).showSuccessSnackbar(getString(R.string.message_no_any_app_found_to_share_documents))
    }

}

/** Starts the share chooser from the fragment (StartIntentCoroutine, run in place). */
private fun PdfPagesFragment.startIntentCoroutine(intent: Intent) {
    StartIntentCoroutine(this, intent, null).invokeSuspend(Unit)
}

/** Hides the host activity's progress after a failed share. */
private fun PdfPagesFragment.hideLoading() {
    (requireActivity() as BaseActivity).dismissProgress()
}
