/*
 * Turns a camera frame into a bitmap using the frame's rotation and passes it to the view model,
 * or asks for a recapture when no bitmap results. Whatever happens, the frame is closed and the
 * camera screen is reset on the main thread, ready for the next capture.
 */
package app.listeners

import androidx.camera.core.ImageProxy
import com.ralvalin.quick_scan.mvvm.view.ui.activities.CameraActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.CompositeLogger
import utils.CollectionUtils

internal suspend fun captureImage(imageProxy: ImageProxy, activity: CameraActivity) {
    var rotationDegrees = 0
    try {
        rotationDegrees = imageProxy.imageInfo.rotationDegrees
        // A frame with no backing image gives a null bitmap and takes the recapture path.
        val bitmap = imageProxy.image?.let {
            CollectionUtils.imageToBitmap(it, rotationDegrees)
        }
        if (bitmap != null) {
            activity.viewModel.captureImage(bitmap)
        } else {
            withContext(Dispatchers.Main) {
                showRecaptureMessage(
                    activity
                )
            }
        }
    } catch (e: Exception) {
        // A conversion error is only logged and shows no recapture message, but the finally block
        // still resets the screen.
        CompositeLogger.logger.logError(activity.logTag, "imageToBitmap", e)
    } finally {
        // Closing here runs on every path and releases the frame back to the camera.
        imageProxy.close()
        withContext(Dispatchers.Main) {
            startCameraActivity(
                activity
            )
        }
    }
}

/** Hides progress and asks the user to capture again (ShowRecaptureMessageContinuation). */
private suspend fun showRecaptureMessage(activity: CameraActivity) {
    ShowRecaptureMessageContinuation(activity, null).invokeSuspend(Unit)
}

/** Returns the camera screen to idle, ready for the next picture (CameraActivityStartCoroutine). */
private suspend fun startCameraActivity(activity: CameraActivity) {
    CameraActivityStartCoroutine(activity, null).invokeSuspend(Unit)
}
