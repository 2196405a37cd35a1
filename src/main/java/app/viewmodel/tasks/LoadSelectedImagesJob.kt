/*
 * Turns the content behind uri and path into page images and hands them to the home screen,
 * through mutableFilter, as CropPoints that carry only a URI. PdfDecryptor runs on the IO
 * dispatcher. Its result splits into a success path that posts the pages and an error path that
 * sends an ErrorEvent.
 */
package app.viewmodel.tasks

import android.net.Uri
import app.scan.PdfDecryptor
import app.utils.ErrorResult
import app.utils.SuccessResult
import com.ralvalin.quick_scan.mvvm.model.objects.CropPoints
import com.ralvalin.quick_scan.mvvm.viewModel.HomeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.CompositeLogger
import ui.insets.ErrorEvent
import ui.insets.LoadingEvent

/**
 * LoadSelectedImagesJob - Loads the images taken from the given uri as new pages
 */
class LoadSelectedImagesJob(
    private val homeViewModel: HomeViewModel,
    private val uri: Uri,
    private val path: String
) {

    suspend fun run() = with(homeViewModel) {
        // Show loading
        pagingSource.send(LoadingEvent(true))

        // Load the images in background
        when (val result = withContext(Dispatchers.IO) {
            PdfDecryptor(cacheStore, uri, path).decrypt()
        }) {
            is SuccessResult -> {
                // The cast checks only that the value is an ArrayList. The element types are not
                // checked, and a value that is not a list throws here.
                val pageList = result.value as ArrayList<Uri>

                CompositeLogger.log2("HomeViewModel", "SELECTED IMAGES: ${pageList.size}")

                // An empty result sends LoadingEvent(false) instead of posting an empty page list.
                if (pageList.isNotEmpty()) {
                    val cropPointsList = ArrayList<CropPoints>()
                    for (imageUri in pageList) {
                        cropPointsList.add(
                            CropPoints(uri = imageUri.toString())
                        )
                    }

                    // Update UI with the loaded pages
                    mutableFilter.postValue(cropPointsList)
                } else {
                    pagingSource.send(LoadingEvent(false))
                }
            }

            is ErrorResult -> {
                // The error code goes only to the log, and the UI event carries just the message.
                CompositeLogger.log2("HomeViewModel", "ERROR: ${result.code} : ${result.message}")

                // Send error event
                pagingSource.trySend(ErrorEvent(result.message))
            }
        }
    }
}
