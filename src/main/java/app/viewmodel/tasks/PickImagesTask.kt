/*
 * Turns images chosen through a picker intent, or a file the camera captured, into crop-point
 * entries and hands them to the home screen through mutableFilter. Progress is posted as true
 * before reading and as false on both the success and the error path. Errors are routed by code:
 * 101 posts the intent's data uri to events when there is one and otherwise emits an ErrorEvent,
 * 103 posts the message to mutableError, and any other code emits an ErrorEvent on pagingSource.
 * The two extension properties at the end read HomeViewModel's logger and mutableImport under the
 * names importConfig and events.
 */
package app.viewmodel.tasks

import android.content.Intent
import com.ralvalin.quick_scan.mvvm.model.objects.CropPoints
import com.ralvalin.quick_scan.mvvm.viewModel.HomeViewModel
import app.utils.ErrorResult
import app.utils.SuccessResult
import app.scan.readSelectedImages
import logging.CompositeLogger
import diagnostics.log2
import ui.insets.ErrorEvent
import java.io.File

/**
 * Task responsible for resolving the list of images picked by the user via an image picker
 * intent and updating the view-model state with the resulting crop-point entries.
 */
class PickImagesTask(
    private val viewModel: HomeViewModel,
    private val intent: Intent,
    private val file: File?
) {

    suspend fun run() {
        viewModel.mutableProgress.postValue(true)

        // file is optional; without it capturedFilePath is null.
        when (val result = viewModel.importConfig.readSelectedImages(intent, capturedFilePath = file?.absolutePath)) {
            is SuccessResult -> {
                val images = result.value as List<*>
                CompositeLogger.logger.log2("HomeViewModel", "SELECTED IMAGES: " + images.size)

                // An empty selection posts nothing to mutableFilter but still clears progress
                // below.
                if (images.isNotEmpty()) {
                    val cropPoints = ArrayList<CropPoints>()
                    for (uri in images) {
                        cropPoints.add(CropPoints(uri = uri.toString()))
                    }

                    CompositeLogger.logger.log2("HomeViewModel", "List with Crop Points: ${cropPoints.size}")
                    viewModel.mutableFilter.postValue(cropPoints)
                }

                viewModel.mutableProgress.postValue(false)
            }

            is ErrorResult -> {
                CompositeLogger.logger.log2("HomeViewModel", "ERROR: ${result.code} : ${result.message}")
                viewModel.mutableProgress.postValue(false)

                when {
                    result.code == 101 -> {
                        // The uri comes from the intent itself, not from the error result, so the
                        // check below decides between the events channel and a plain error.
                        val uri = intent.data
                        if (uri != null) {
                            viewModel.events.postValue(uri)
                        } else {
                            viewModel.pagingSource.emit(ErrorEvent(result.message))
                        }
                    }

                    result.code == 103 -> {
                        viewModel.mutableError.postValue(result.message)
                    }

                    // Default error
                    else -> {
                        viewModel.pagingSource.emit(ErrorEvent(result.message))
                    }
                }
            }

            else -> {}
        }
    }
}

/** The import use-cases' configuration the home screen's view model holds. */
internal val HomeViewModel.importConfig: config.ImportConfig
    get() = logger

/** A password-protected PDF's uri: the home screen asks for its password (HomeActivityHandler 8). */
internal val HomeViewModel.events: livedata.SingleLiveEvent<Any?>
    get() = mutableImport
