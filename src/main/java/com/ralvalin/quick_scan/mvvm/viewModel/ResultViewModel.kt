package com.ralvalin.quick_scan.mvvm.viewModel

import android.app.Application
import android.graphics.Bitmap
import android.graphics.PointF
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bridge.UriBitmapLoader
import com.ralvalin.quick_scan.mvvm.model.objects.CropPoints
import dagger.hilt.android.lifecycle.HiltViewModel
import ui.insets.ErrorEvent
import ui.insets.UiEvent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import logging.Logger2 as Logger
import app.viewmodel.tasks.DetectCropPoints
import app.viewmodel.tasks.LoadBitmapFromUri

@HiltViewModel
class ResultViewModel @Inject constructor(
    private val application: Application,
    savedStateHandle: SavedStateHandle,
    private val appStore: UriBitmapLoader
) : ViewModel() {
    private val tag = Logger.getTag("ResultViewModel")
    private val channel = Channel<UiEvent>()
    val cropFlow = channel.receiveAsFlow()
    var imageUri: Uri? = null
    private var cropPoints: CropPoints? = null
    val action = savedStateHandle.get<String>("Action")
    private val _cropState = MutableLiveData<Any?>()
    val cropState: MutableLiveData<Any?> = _cropState
    private val _message = MutableLiveData<Any?>()
    val message: MutableLiveData<Any?> = _message
    private val _cropDone = MutableLiveData<Boolean>()
    val cropDone: MutableLiveData<Boolean> = _cropDone

    init {
        val temp = savedStateHandle.get<CropPoints>("CROP_POINTS")
        if (temp != null) {
            cropPoints = temp
            imageUri = Uri.parse(cropPoints!!.uri)
        }
        Logger.debug(tag, "Before Crop: $cropPoints")
        val originalUri = savedStateHandle.get<Uri>("ORIGINAL_URIS")

        // EDIT_PAGE reloads the image from ORIGINAL_URIS. Every other action uses the uri stored
        // in CROP_POINTS, which stays null when no crop points were passed.
        if (action == "EDIT_PAGE") {
            viewModelScope.launch(Dispatchers.Default) { LoadBitmapFromUri(originalUri, this@ResultViewModel) }

        } else {
            // Copied to a local so the coroutine gets the uri as it was set during init.
            val uri = imageUri
            viewModelScope.launch(Dispatchers.Default) {
                LoadBitmapFromUri(uri, this@ResultViewModel)
            }
        }
    }

    suspend fun notifyCropFailure(v: ResultViewModel) {
        val errorEvent = ErrorEvent("Not able to crop Image, please try again later")

        v.channel.trySend(errorEvent)
        // Gives the error message time to show before cropDone is raised.
        delay(1500)
        v._cropDone.value = true
    }

    /**
     * Corners are keyed 0 top left, 1 top right, 2 bottom left and 3 bottom right, covering the
     * whole bitmap. An 800x600 bitmap gives (0,0), (800,0), (0,600) and (800,600).
     */
    private fun createCornerPoints(tempBitmap: Bitmap): HashMap<Int?, PointF?> {
        var pointF = PointF(0f, 0f) //top left
        val corners = HashMap<Int?, PointF?>()
        corners[0] = pointF // Top Left
        pointF = PointF(tempBitmap.width.toFloat() - 0, 0f)
        corners[1] = pointF // Top Right
        pointF = PointF(0f, tempBitmap.height.toFloat())
        corners[2] = pointF // Bottom Left
        pointF = PointF(tempBitmap.width.toFloat(), tempBitmap.height.toFloat()) //bottom right
        corners[3] = pointF
        return corners
    }

    fun cropBitmap(bitmap: Bitmap) {
        // Detection runs on the Default dispatcher to keep it off the main thread.
        viewModelScope.launch(Dispatchers.Default) { DetectCropPoints(this@ResultViewModel, bitmap) }
    }


}
