/*
 * Saves camera captures through documentDetector and reports progress over a channel. Init
 * restores action and, from the last saved crop point, the uri of the latest page. captureImage
 * sends LoadingEvent(true) and saves the bitmap into that page's parent folder. On success it
 * replaces capturedUri with the new uri and posts it to captureResult, so each capture lands
 * beside the one before it. On failure it sends LoadingEvent(false) and an ErrorEvent.
 */
package com.ralvalin.quick_scan.mvvm.viewModel

import ui.insets.ErrorEvent
import app.scan.saveBitmapAsync
import ui.insets.LoadingEvent
import androidx.lifecycle.i0_2 as PagingControl
import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.ralvalin.quick_scan.R
import com.ralvalin.quick_scan.mvvm.model.objects.CropPoints
import logging.CompositeLogger
import diagnostics.log
import diagnostics.tag
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import app.scan.OriginalSessionUseCase
import app.utils.ErrorResult
import app.utils.SuccessResult
import java.io.File
import java.util.ArrayList

class CameraViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val documentDetector: OriginalSessionUseCase
) : ViewModel() {

    private val logTag = CompositeLogger.logger.tag(CameraViewModel::class.java.simpleName)

    private val application = application
    @JvmField
    var action: String = ""

    private var capturedUri: Uri? = null
    /**
     * Created with default capacity, so it is a rendezvous channel, and resultFlow hands each
     * event to one collector only.
     */
    private val detectionFlow = Channel<Any>()
    val resultFlow = detectionFlow.receiveAsFlow()
    @JvmField
    val cropPoints = ArrayList<CropPoints>()

    private val captureResult = PagingControl<Any>()
    @JvmField
    val captureResultView = captureResult


    init {
        action = savedStateHandle.get<String>("Action") ?: ""

        val dir = savedStateHandle.get<String?>("CURRENT_DIRECTORY")

        var savedPoints = savedStateHandle.get<ArrayList<CropPoints>>("CROP_POINTS") ?: arrayListOf()
        if (savedPoints.isNotEmpty()) {
            capturedUri = Uri.parse(savedPoints[savedPoints.size - 1].uri)
        }
    }

    // -----------------------------
    // Capture
    // -----------------------------
    suspend fun captureImage(bitmap: Bitmap) {
        // Without a collector on resultFlow, captureImage stays suspended here and nothing is
        // saved.
        detectionFlow.send(LoadingEvent(true))

        val parentFolder = capturedUri
            ?.path
            ?.let { File(it).parent }

        when (val result = documentDetector.saveBitmapAsync(bitmap, parent = parentFolder)) {
            is SuccessResult -> {
                detectionFlow.send(LoadingEvent(false))
                // The result value must be a list whose first element is a Uri; any other elements
                // are ignored.
                val pair = result.value as ArrayList<*>
                capturedUri = pair[0] as Uri
                captureResult.postValue(pair[0])
                CompositeLogger.logger.log(logTag,"CAPTURED URI: $capturedUri")
            }

            is ErrorResult -> {
                // send suspends on this unbuffered channel until a collector takes each event.
                detectionFlow.send(LoadingEvent(false))
                detectionFlow.send(
                    ErrorEvent(application.getString(R.string.message_capture_again))
                )
            }
        }
    }

}
