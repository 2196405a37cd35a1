/*
 * Extracts the page images of the PDF at the given uri and replaces the view model's crop-point
 * list with one CropPoints entry per extracted image. It first emits a loading event on pagesFlow,
 * then runs the extractor. On success it clears the old entries, adds the new ones, posts loading
 * and previews the last page. An empty result posts a localized error; an ErrorResult with code
 * 101 posts the source uri to the save state, and any other code posts its message.
 */
package app.viewmodel.tasks

import android.net.Uri
import com.ralvalin.quick_scan.R
import com.ralvalin.quick_scan.mvvm.model.objects.CropPoints
import com.ralvalin.quick_scan.mvvm.viewModel.CreateNewPdfViewModel
import app.utils.ErrorResult
import app.utils.SuccessResult
import app.scan.PdfPagesExtractor
import logging.CompositeLogger
import diagnostics.log2
import ui.insets.LoadingEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Task responsible for extracting all of the images from the PDF document identified by the
 * provided [uri] and storing the resulting crop-point entries in the view-model state.
 */
class ExtractPdfImagesTask(
    private val viewModel: CreateNewPdfViewModel,
    private val uri: Uri
) {

    suspend fun run() {
        viewModel.pagesFlow.emit(LoadingEvent(true))

        // Extraction runs on the IO dispatcher so file reading does not block the caller; the
        // posts below run after it resumes on the caller's context.
        val extracted = withContext(Dispatchers.IO) {
            PdfPagesExtractor(uri, viewModel.storageHelper).extract()
        }

        when (val result = extracted) {
            is SuccessResult -> {
                // The success value is cast to a collection of uris; any other type throws here.
                val uris = result.value as Collection<Uri>

                if (uris.isEmpty()) {
                    viewModel.mutableError.postValue(viewModel.application.getString(R.string.error_cant_extract_pdf))
                } else {
                    val cropPointList: ArrayList<CropPoints> = ArrayList()
                    uris.forEach { uri ->
                        cropPointList.add(CropPoints(uri = uri.toString()))
                    }

                    // Remove previous data
                    viewModel.cropPoints.clear()

                    // Add images list
                    viewModel.addCropPoints(cropPointList)
                    viewModel.mutableLoading.postValue(true)

                    if (cropPointList.isNotEmpty()) {
                        // The last extracted page becomes the image shown.
                        viewModel.loadImageFromUri(Uri.parse(cropPointList.last().uri))
                    }
                }
            }

            is ErrorResult -> {
                CompositeLogger.logger.log2(viewModel.logTag, "ERROR: ${result.code} : ${result.message}")

                // Code 101 hands the original uri to mutableSaveState instead of showing an error
                // message.
                if (result.code == 101) {
                    viewModel.mutableSaveState.postValue(uri)
                } else {
                    viewModel.mutableError.postValue(result.message)
                }
            }

            else -> {}
        }
    }
}
