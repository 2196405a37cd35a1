/*
 * Rebuilds the selected page's preview after a filter change. Progress 0 restores the unfiltered
 * page: with forceRefresh it posts the cached page from pendingPages; otherwise it reloads the
 * original image, rotates it and warps it to its crop corners. Any other progress runs
 * imageStore's filter over previewBitmap. Finished bitmaps are posted through mutableError, and
 * filter errors go to pageFlow as an ErrorEvent.
 */
package app.viewmodel.tasks

import android.graphics.Bitmap
import android.graphics.Matrix
import app.utils.ErrorResult
import app.utils.SuccessResult
import com.ralvalin.quick_scan.mvvm.viewModel.EditPdfViewModel
import ui.insets.ErrorEvent
import ui.insets.LoadingEvent

suspend fun EditPdfViewModel.EditPdfApplyFilterTask(progress: Int, forceRefresh: Boolean) {
    var workingBitmap = previewBitmap ?: return
    pageFlow.send(LoadingEvent(true))
    val hasCached = forceRefresh

    when (progress){
        0 -> {
            val model = cropPoints[selectedPosIndex]
            model.filterIndex = progress
            if (hasCached){
                mutableError.postValue(pendingPages[selectedPosIndex])
                return
            }
            // The uri is null when selectedPosIndex is past the end of originalUris; if loadBitmap
            // returns null, previewBitmap is kept.
            val uri = originalUris.takeIf { it.isNotEmpty() && it.size > selectedPosIndex }?.get(selectedPosIndex)
            workingBitmap = settings.loadBitmap(uri) ?: workingBitmap

            val matrix = Matrix()
            // Rotating by the page's orientation, for example 90, swaps width and height in the
            // new bitmap.
            matrix.postRotate(model.orientation.toFloat())
            workingBitmap = Bitmap.createBitmap(workingBitmap, 0, 0, workingBitmap.width,
                workingBitmap.height, matrix, true)
            // Warp only when crop corners have been set
            if (model.x1 != 0f || model.y1 != 0f || model.x2 != 0f || model.y2 != 0f ||
                model.x3 != 0f || model.y3 != 0f || model.x4 != 0f || model.y4 != 0f){
                val warper = pageState.value
                workingBitmap = warper.correctPerspective(workingBitmap, model.x1,
                    model.y1, model.x2, model.y2, model.x3, model.y3,
                    model.x4, model.y4) ?: workingBitmap
            }
            mutableError.postValue(workingBitmap)
        }
        else -> {
            when (val result = imageStore.applyFilter(workingBitmap, progress)){
                is SuccessResult -> {
                    val bitmap = result.value as Bitmap
                    // filterIndex is stored only after the filter succeeds.
                    cropPoints[selectedPosIndex].filterIndex = progress
                    mutableError.postValue(bitmap)
                }
                is ErrorResult -> pageFlow.trySend(ErrorEvent(result.message))
            }
        }
    }
}
