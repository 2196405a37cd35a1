/*
 * Appends the images chosen through an intent to the crop points already in the view model,
 * without clearing them. It emits loading on pagesFlow, then reads the selection, passing the
 * current crop count and the path of the last existing image. On success it ends loading, adds one
 * CropPoints per returned item and resyncs cropCount with the list size. An ErrorResult is logged
 * and emitted on pagesFlow as an ErrorEvent.
 */
package app.viewmodel.tasks

import android.content.Intent
import android.net.Uri
import com.ralvalin.quick_scan.mvvm.model.objects.CropPoints
import com.ralvalin.quick_scan.mvvm.viewModel.CreateNewPdfViewModel
import app.utils.ErrorResult
import app.utils.SuccessResult
import app.scan.readSelectedImages
import logging.CompositeLogger
import diagnostics.log2
import ui.insets.LoadingEvent
import ui.insets.ErrorEvent

/**
 * Task responsible for loading the images selected by the user via a pictures intent and
 * pushing the resulting crop-point entries into the shared view-model state.
 */
class LoadSelectedImagesTask(
    private val viewModel: CreateNewPdfViewModel,
    private val intent: Intent
) {

    suspend fun run() {
        viewModel.pagesFlow.emit(LoadingEvent(true))

        // With no crop points yet this is null, so lastImagePath is passed as null.
        val uri = viewModel.cropPoints
            .takeIf { it.isNotEmpty() }
            ?.let { Uri.parse(it.last().uri) }

        when (val result = viewModel.importConfig.readSelectedImages(intent, currentCount = viewModel.cropCount, lastImagePath = uri?.path)) {
            is SuccessResult -> {
                // tryEmit does not suspend; it returns false and the event is lost if the flow
                // cannot take it at once.
                viewModel.pagesFlow.tryEmit(LoadingEvent(false))
                val images = result.value as List<*>

                CompositeLogger.logger.log2(viewModel.logTag, "SELECTED IMAGES: ${images.size}")

                if (images.isNotEmpty()) {
                    images.forEach { uri ->
                        viewModel.cropPoints.add(CropPoints(uri = uri.toString()))
                    }

                    // Crop count
                    viewModel.cropCount = viewModel.cropPoints.size
                    // Loading is posted only when at least one image was added; an empty selection
                    // only ends the loading event.
                    viewModel.mutableLoading.postValue(true)
                }
            }

            is ErrorResult -> {
                CompositeLogger.logger.log2(viewModel.logTag, "ERROR: ${result.code} : ${result.message}")
                viewModel.pagesFlow.emit(ErrorEvent(result.message))
            }

            else -> {}
        }
    }
}
