/*
 * Maps the four corners dragged on the crop overlay from image view coordinates to pixels of the
 * rotated bitmap. It stores them, with the current rotation, in the view model, then replaces the
 * view model's bitmap with a perspective-corrected crop. UI changes in both failure paths are
 * switched to Dispatchers.Main, so the function can run off the main thread. Any Exception resets
 * the screen to capture mode, and an UnsatisfiedLinkError resets it to edge mode.
 */
package app.listeners

import android.graphics.Bitmap
import com.ralvalin.quick_scan.R
import com.ralvalin.quick_scan.mvvm.model.objects.CropPoints
import com.ralvalin.quick_scan.mvvm.view.ui.activities.ResultActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.CompositeLogger

suspend fun ResultActivity.cropImage() {
    try {
        // Each factor is the bitmap size over the view size on the same axis. For example, a 3000
        // px wide bitmap shown in a 1000 px wide view gives 3.0, so a corner at x 250 maps to 750.
        // A null bitmap gives 0.
        var scaleFactorX: Float
        var scaleFactorY: Float
        val points = binding.cropView.getPoints()

        if (rotationDegrees == 270 || rotationDegrees == 90) {
            scaleFactorY = rotatedBitmap?.let { it.height.toFloat() / binding.imageView.height } ?: 0.0f
            scaleFactorX = rotatedBitmap?.let { it.width.toFloat() / binding.imageView.width } ?: 0.0f
        } else {
            scaleFactorX = rotatedBitmap?.let { it.width.toFloat() / binding.imageView.width } ?: 0.0f
            scaleFactorY = rotatedBitmap?.let { it.height.toFloat() / binding.imageView.height } ?: 0.0f
        }

        // A missing corner falls back to 0 before it is scaled.
        var pt1X = points[0]?.x
        var pt1Y = points[0]?.y
        var pt2X = points[1]?.x
        var pt2Y = points[1]?.y
        var pt3X = points[2]?.x
        var pt3Y = points[2]?.y
        var pt4X = points[3]?.x
        var pt4Y = points[3]?.y

        // id, uri and docId carry over from the previous crop points, and filterIndex carries over
        // too, defaulting to 0 when none is stored.
        val cropPoints = viewModel.cropPoints
        val uri = cropPoints?.uri
        val id = cropPoints?.id
        val docId = cropPoints?.docId

        viewModel.cropPoints = CropPoints(
            id,
            uri,
            (pt1X ?: 0.0f) * scaleFactorX,
            (pt2X ?: 0.0f) * scaleFactorX,
            (pt3X ?: 0.0f) * scaleFactorX,
            (pt4X ?: 0.0f) * scaleFactorX,
            (pt1Y ?: 0.0f) * scaleFactorY,
            (pt2Y ?: 0.0f) * scaleFactorY,
            (pt3Y ?: 0.0f) * scaleFactorY,
            (pt4Y ?: 0.0f) * scaleFactorY,
            docId = docId,
            filterIndex = cropPoints?.filterIndex ?: 0,
            orientation = rotationDegrees
        )

        rotatedBitmap?.let {
            // Corners go in as x,y pairs in corner order, whereas CropPoints above takes all four
            // x values before the four y values.
            val croppedBitmap = pendingTasks.correctPerspective(
                it,
                (pt1X ?: 0.0f) * scaleFactorX,
                (pt1Y ?: 0.0f) * scaleFactorY,
                (pt2X ?: 0.0f) * scaleFactorX,
                (pt2Y ?: 0.0f) * scaleFactorY,
                (pt3X ?: 0.0f) * scaleFactorX,
                (pt3Y ?: 0.0f) * scaleFactorY,
                (pt4X ?: 0.0f) * scaleFactorX,
                (pt4Y ?: 0.0f) * scaleFactorY
            )
            viewModel.setBitmap(croppedBitmap)
        } ?: throw Exception("Crop Error: Bitmap not found")
    } catch (e: Exception) {
        CompositeLogger.logger.logError(logTag, "getCroppedImage", e)
        // The mode and label resets run on Main, and an empty list is posted to
        // updateCroppedBitmap.
        withContext(Dispatchers.Main) {
            modeIndex = 1
            viewModel.updateCroppedBitmap.postValue(listOf<Bitmap>())
            binding.tvModeName.text = getString(R.string.label_capture_mode_text)
            binding.tvCropPagesText.text = getString(R.string.label_capture_mode_text)
            showCustomToast(resources.getString(R.string.failed_to_crop_images), this@cropImage)
        }
    } catch (e: UnsatisfiedLinkError) {
        // UnsatisfiedLinkError is an Error rather than an Exception, so the handler above never
        // catches it and only this one does.
        withContext(Dispatchers.Main) {
            modeIndex = 2
            viewModel.updateCroppedBitmap.postValue(listOf<Bitmap>())
            binding.tvModeName.text = getString(R.string.label_edge_mode_text)
            binding.tvCropPagesText.text = getString(R.string.label_edge_mode_text)
            logTag.firebaseLog("UnsatisfiedLinkError")
        }
    }
}
