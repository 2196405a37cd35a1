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
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import logging.Logger2 as Logger
import app.viewmodel.tasks.DetectCropPoints
import app.viewmodel.tasks.LoadBitmapFromUri
import app.listeners.resultRotateJob
import android.graphics.drawable.BitmapDrawable
import app.scan.warp.DocumentWarper
import com.ralvalin.quick_scan.mvvm.view.ui.activities.ResultActivity
import kotlinx.coroutines.withContext

@HiltViewModel
class ResultViewModel @Inject constructor(
    val application: Application,
    savedStateHandle: SavedStateHandle,
    val appStore: UriBitmapLoader
) : ViewModel() {
    private val tag = Logger.getTag("ResultViewModel")
    val channel = MutableSharedFlow<UiEvent>(extraBufferCapacity = 16)
    val cropFlow = channel.asSharedFlow()
    var imageUri: Uri? = null
    @JvmField var cropPoints: CropPoints? = null
    val action = savedStateHandle.get<String>("Action")
    private val _cropState = MutableLiveData<Any?>()
    val cropState: MutableLiveData<Any?> = _cropState
    private val _message = MutableLiveData<String?>()
    val message: MutableLiveData<String?> = _message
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
            viewModelScope.launch(Dispatchers.Main) { LoadBitmapFromUri(originalUri, this@ResultViewModel)() }

        } else {
            // Copied to a local so the coroutine gets the uri as it was set during init.
            val uri = imageUri
            viewModelScope.launch(Dispatchers.Main) {
                LoadBitmapFromUri(uri, this@ResultViewModel)()
            }
        }
    }

    suspend fun notifyCropFailure(v: ResultViewModel) {
        val errorEvent = ErrorEvent("Not able to crop Image, please try again later")

        v.channel.tryEmit(errorEvent)
        // Gives the error message time to show before cropDone is raised.
        delay(1500)
        v._cropDone.value = true
    }

    /**
     * Corners are keyed 0 top left, 1 top right, 2 bottom left and 3 bottom right, covering the
     * whole bitmap. An 800x600 bitmap gives (0,0), (800,0), (0,600) and (800,600).
     */
    fun createCornerPoints(tempBitmap: Bitmap): HashMap<Int, PointF> {
        var pointF = PointF(0f, 0f) //top left
        val corners = HashMap<Int, PointF>()
        corners[0] = pointF // Top Left
        pointF = PointF(tempBitmap.width.toFloat() - 0, 0f)
        corners[1] = pointF // Top Right
        pointF = PointF(0f, tempBitmap.height.toFloat())
        corners[2] = pointF // Bottom Left
        pointF = PointF(tempBitmap.width.toFloat(), tempBitmap.height.toFloat()) //bottom right
        corners[3] = pointF
        return corners
    }

    /** The tag this view model logs under. */
    val logTag: String
        get() = tag

    /** The page bitmap, published by LoadBitmapFromUri once it is read. */
    val mutableMessage = MutableLiveData<Bitmap?>()

    val mutableCropState: MutableLiveData<Any?>
        get() = _cropState

    val mutableCropDone: MutableLiveData<Boolean>
        get() = _cropDone

    /** The page being cropped; null until loaded or when it could not be read. */
    val sourceBitmap: Bitmap?
        get() = mutableMessage.value

    suspend fun notifyCropFailure() = notifyCropFailure(this)

    /**
     * Maps the polygon corners (in the shown bitmap's pixels) onto the page as turned on screen
     * (rotatedBitmap), keeps them and the turn in cropPoints (top left, top right, bottom right,
     * bottom left), warps that page by them and saves the result over the page file
     * (DetectCropPoints), which publishes the crop state.
     */
    fun cropImageByWarper(activity: ResultActivity, points: Map<Int, PointF>) {
        val source = activity.rotatedBitmap ?: return
        val shown = (activity.mBinding.sourceImageView.drawable as? BitmapDrawable)?.bitmap
        val scale = if (shown != null && shown.width > 0) source.width.toFloat() / shown.width else 1f
        val topLeft = points[0] ?: return
        val topRight = points[1] ?: return
        val bottomLeft = points[2] ?: return
        val bottomRight = points[3] ?: return
        val crop = cropPoints ?: CropPoints(uri = imageUri?.toString())
        crop.x1 = topLeft.x * scale
        crop.y1 = topLeft.y * scale
        crop.x2 = topRight.x * scale
        crop.y2 = topRight.y * scale
        crop.x3 = bottomRight.x * scale
        crop.y3 = bottomRight.y * scale
        crop.x4 = bottomLeft.x * scale
        crop.y4 = bottomLeft.y * scale
        crop.orientation = activity.rotationDegrees
        cropPoints = crop
        viewModelScope.launch(Dispatchers.Main) {
            val warped = withContext(Dispatchers.Default) {
                warper.correctPerspective(source, crop.x1, crop.y1, crop.x2, crop.y2, crop.x3, crop.y3, crop.x4, crop.y4)
            }
            if (warped == null) {
                notifyCropFailure()
            } else {
                DetectCropPoints(this@ResultViewModel, warped)()
            }
        }
    }

    private val warper = DocumentWarper()

    /** Pages cropped by the older crop path (CropImageTask); an empty list reports a failed crop. */
    val updateCroppedBitmap = MutableLiveData<List<Bitmap>>()

    /** Saves a cropped page over the page file, as cropBitmap does. */
    fun setBitmap(bitmap: Bitmap?) {
        if (bitmap != null) {
            cropBitmap(bitmap)
        } else {
            updateCroppedBitmap.postValue(listOf())
        }
    }

    /**
     * Counts a further 90 degrees clockwise in the screen's turn and shows the page turned so for
     * cropping (resultRotateJob).
     */
    suspend fun rotateImage(activity: ResultActivity) {
        activity.rotationDegrees = (activity.rotationDegrees + 90) % 360
        resultRotateJob(activity)
    }

    fun cropBitmap(bitmap: Bitmap) {
        // Detection runs on the Default dispatcher to keep it off the main thread.
        viewModelScope.launch(Dispatchers.Main) { DetectCropPoints(this@ResultViewModel, bitmap)() }
    }


}
