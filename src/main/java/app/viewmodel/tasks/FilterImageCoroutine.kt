/*
 * Re-filters the editor page at pendingCount. Its original image is loaded, then rotated and
 * perspective-corrected with the stored crop corners. The result is either kept as is (index 0) or
 * passed to applyFilter. filterUri then writes the outcome over the page's cropPoints file on an
 * IO coroutine and stores the new uri. Failures reach the channel as error events.
 */
package app.viewmodel.tasks

import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.ralvalin.quick_scan.R
import com.ralvalin.quick_scan.mvvm.viewModel.CreateNewPdfViewModel
import ui.insets.ErrorEvent
import ui.insets.LoadingEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger2
import app.utils.ErrorResult
import app.utils.SuccessResult

suspend fun filterImage(model: CreateNewPdfViewModel, filterIndex: Int) {
    model.channel.send(LoadingEvent(true))
    val uri =
        if (model.cropPoints.isNotEmpty() && model.cropPoints.size > model.pendingCount) Uri.parse(
            model.cropPoints[model.pendingCount].uri
        ) else null
    // Loads from originalUris, not the cropPoints uri that filterUri overwrites, so each filter
    // starts again from the original image.
    val selectedUri =
        if (model.originalUris.isNotEmpty() && model.originalUris.size > model.pendingCount) {
            model.originalUris[model.pendingCount]
        } else {
            null
        }

    val loadedBitmap = model.imageProcessor.loadBitmap(selectedUri)
    if (loadedBitmap == null) {
        model.channel.trySend(ErrorEvent(model.application.getString(R.string.error_not_able_to_filter)))
        return
    }

    val cropPoints = model.cropPoints[model.pendingCount]
    // Stored before filtering, so it stays set even if applyFilter fails.
    cropPoints.filterIndex = filterIndex
    Logger2.log2(model.tag, "Crop Points: $cropPoints")

    // Eight zero coordinates mean the page has no crop, and the loaded bitmap is then used without
    // rotation or correction.
    val croppedBitmap =
        if (cropPoints.x1 == 0f && cropPoints.y1 == 0f && cropPoints.x2 == 0f && cropPoints.y2 == 0f && cropPoints.x3 == 0f && cropPoints.y3 == 0f && cropPoints.x4 == 0f && cropPoints.y4 == 0f) {
            loadedBitmap
        } else {
            val matrix = Matrix()
            // At orientation 90, a 3000x4000 image becomes 4000x3000 before the corners are
            // applied.
            matrix.postRotate(cropPoints.orientation.toFloat())
            val rotatedBitmap = Bitmap.createBitmap(
                loadedBitmap, 0, 0, loadedBitmap.width, loadedBitmap.height, matrix, true
            ) ?: loadedBitmap

            model.pdfWriter.correctPerspective(
                rotatedBitmap,
                cropPoints.x1,
                cropPoints.y1,
                cropPoints.x2,
                cropPoints.y2,
                cropPoints.x3,
                cropPoints.y3,
                cropPoints.x4,
                cropPoints.y4
            )
        }

    // Index 0 skips filtering and saves the cropped bitmap as it is
    if (filterIndex == 0) {
        // filterUri runs after this function returns and reads pendingCount only then, so the
        // index must not move until the save is done.
        model.viewModelScope.launch(Dispatchers.IO) {
            filterUri(uri, model, croppedBitmap)
        }
    } else {
        when (val result = model.eventLogger.applyFilter(croppedBitmap, filterIndex)) {
            is SuccessResult -> {
                loadedBitmap.recycle()
                croppedBitmap.recycle()
                val filteredBitmap = result.value as Bitmap
                model.viewModelScope.launch(Dispatchers.IO) {
                    filterUri(uri, model, filteredBitmap)
                }
            }

            is ErrorResult -> model.channel.trySend(ErrorEvent(result.message))
        }
    }
}
