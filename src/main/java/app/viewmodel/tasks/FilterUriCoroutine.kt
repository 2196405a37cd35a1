package app.viewmodel.tasks

import android.graphics.Bitmap
import android.net.Uri
import com.ralvalin.quick_scan.R
import com.ralvalin.quick_scan.mvvm.viewModel.CreateNewPdfViewModel
import ui.insets.ErrorEvent
import java.io.File
import logging.Logger2

suspend fun filterUri(
    uri: Uri?, model: CreateNewPdfViewModel, filteredBitmap: Bitmap
) {
    // The filtered image overwrites the file at uri's path; a null uri or path ends in the error
    // below.
    if (uri != null && uri.path != null) {
        val newUri: Uri? = model.imageProcessor.saveBitmapToFile(filteredBitmap, File(uri.path!!))
        if (newUri != null) {
            Logger2.log2(model.tag, "FILTERED URI: $newUri")
            // The bitmap is recycled only after a successful save.
            filteredBitmap.recycle()
            // The current page now points at the saved file.
            model.cropPoints[model.pendingCount].uri = newUri.toString()
            model.mutableSaveState.postValue(true)
            return
        }
    }
    model.channel.trySend(ErrorEvent(model.application.getString(R.string.error_not_able_to_filter)))
}

/**
 * Hands an editor event to the view model's pages flow without suspending, the way a channel's
 * trySend would; the flow's buffer keeps it until the activity collects it.
 */
internal fun <T> kotlinx.coroutines.flow.MutableSharedFlow<T>.trySend(event: T): Boolean = tryEmit(event)

/** The suspending form: waits for buffer room like a channel's send. */
internal suspend fun <T> kotlinx.coroutines.flow.MutableSharedFlow<T>.send(event: T) = emit(event)

/**
 * Straightens the page inside the four crop corners (DocumentWarper), as the filter task asks the
 * editor's page writer to.
 */
internal suspend fun app.scan.OriginalSessionUseCase.correctPerspective(
    bitmap: Bitmap, x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float, x4: Float, y4: Float
): Bitmap = app.scan.warp.DocumentWarper().correctPerspective(bitmap, x1, y1, x2, y2, x3, y3, x4, y4) ?: bitmap
