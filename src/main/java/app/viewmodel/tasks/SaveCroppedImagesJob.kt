package app.viewmodel.tasks

import android.net.Uri
import app.utils.ErrorResult
import app.utils.SuccessResult
import com.ralvalin.quick_scan.mvvm.viewModel.ViewPdfViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.CompositeLogger
import ui.insets.ErrorEvent
import ui.insets.LoadingEvent

/**
 * SaveCroppedImagesJob - Exports the current pages into a new file
 * and publishes the resulting path
 */
class SaveCroppedImagesJob(
    private val viewModel: ViewPdfViewModel,
    private val folderName: String,
    private val index: Int
) {

    suspend fun run() = with(viewModel) {
        // Show loading
        channel.send(LoadingEvent(true))

        // Convert crop points to URIs
        val uris = ArrayList<Uri>()
        // The URIs keep the order of pages, so the generated file follows the same page order.
        pages.forEach { cropPoints ->
            uris.add(Uri.parse(cropPoints.uri))
        }

        // Generate the file in background
        when (val result = withContext(Dispatchers.IO) {
            // Generation runs on Dispatchers.IO, and run suspends until it finishes.
            app.scan.GeneratePdfCoroutine(imageProcessor, folderName, uris, index).execute()
        }) {
            is SuccessResult -> {
                // The result is cast to String?, so a null path is published to mutableProgress as
                // null.
                CompositeLogger.log2(tag, "PATH: ${result.value}")

                // Update UI
                mutableProgress.postValue(result.value as String?)
            }

            is ErrorResult -> {
                CompositeLogger.log2(tag, result.message)

                // Send error event
                channel.trySend(ErrorEvent(result.message))
            }
        }
    }
}
