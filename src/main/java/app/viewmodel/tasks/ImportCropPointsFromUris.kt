/*
 * Decrypts a password-protected PDF from a Uri on the IO dispatcher and, on success, replaces the
 * current crop points with one entry per returned value. Failures are logged and their message is
 * posted to mutableCropResult.
 */
package app.viewmodel.tasks

import android.net.Uri
import app.utils.ErrorResult
import app.utils.SuccessResult
import app.scan.decryptPdfFile
import com.ralvalin.quick_scan.mvvm.model.objects.CropPoints
import com.ralvalin.quick_scan.mvvm.viewModel.CreateNewPdfViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2
import ui.insets.LoadingEvent

internal suspend fun CreateNewPdfViewModel.importCropPointsFromUris(
    documentUri: Uri,
    password: String,
) {
        pagesFlow.emit(LoadingEvent(true))

        when (val result = withContext(Dispatchers.IO) {
            pdfDecryptor.decryptPdfFile(documentUri, password)
        }) {
            is SuccessResult -> {
                // result.value is treated as a list, and an empty list leaves the existing crop
                // points and save state untouched.
                if ((result.value as List<*>).isNotEmpty()) {
                    // Each element becomes a CropPoints through toString, so only its string form
                    // is kept.
                    val listData = (result.value as List<*>).map { uri ->
                        CropPoints(uri = uri.toString())
                    }
                    // Clearing before addCropPoints makes the import a replacement rather than an
                    // append.
                    cropPoints.clear()
                    addCropPoints(listData)
                    mutableSaveState.postValue(true)
                    if (listData.isNotEmpty()) {
                        // The most recently added page becomes the selected one
                        loadImageFromUri(Uri.parse(listData.last().uri))
                    }
                }
            }

            is ErrorResult -> {
                Logger2.log2(
                    logTag,
                    "ERROR: ${result.code} : ${result.message}",
                )
                mutableCropResult.postValue(result.message)
            }
        }
}
