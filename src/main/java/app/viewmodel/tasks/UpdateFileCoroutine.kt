/*
 * Rewrites the edited document from new page bitmaps. After checking the bitmap count and the open
 * file, it exports the bitmaps under the file's name into the current directory and updates the
 * database row. It then saves the crop rows on a separate IO coroutine. Progress and failures
 * travel as events on pageFlow, and failures are also logged.
 */
package app.viewmodel.tasks

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import app.utils.ErrorResult
import app.utils.PdfResult
import app.utils.SuccessResult
import com.ralvalin.quick_scan.mvvm.viewModel.EditPdfViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger2
import ui.insets.ErrorEvent
import ui.insets.LoadingEvent

suspend fun updateFileCoroutine(
    viewModel: EditPdfViewModel,
    bitmaps: ArrayList<Bitmap>,
) {
    // One bitmap is expected per crop row; with 3 crop rows and 2 bitmaps the call ends here
    // without any event.
    if (viewModel.cropPoints.size != bitmaps.size){
        return
    }
    val model=viewModel.file ?: return
    // Past the size check, this is reached only when cropPoints is empty too.
    if (bitmaps.isEmpty()) {
        Logger2.log2(viewModel.logTag, "Failed to generate bitmaps")
        val msg = viewModel.application.getString(com.ralvalin.quick_scan.R.string.error_not_able_to_save_file)
        viewModel.pageFlow.emit(ErrorEvent(msg))
        return
    }
    viewModel.pageFlow.emit(LoadingEvent(true))
    val outputFile = viewModel.currentDirectory
    when (val result: PdfResult<String>? = viewModel.pdfRepository.exportDocument(
        bitmaps = bitmaps,
        fileName = model.fileName,
        directory = outputFile
    )) {
        is SuccessResult -> {
            // Both a null and an empty path count as a failed export.
            val filePath = result.value as String?
            if (filePath.isNullOrEmpty()) {
                Logger2.log2(viewModel.logTag, "Failed to update file")
                val msg = viewModel.application.getString(com.ralvalin.quick_scan.R.string.message_failed_to_update_file)
                viewModel.pageFlow.tryEmit(ErrorEvent(msg))
            } else {
                val entity = viewModel.updateFileInfo(model, filePath)
                val update = viewModel.fileRepository.updateDatabase(entity)
                // Zero updated rows means the row was not stored, so the crop rows are not saved.
                if (update != 0) {
                    val fileId = model.id.toLong()
                    // Crop rows are saved only after the document row is updated, keyed by the
                    // same file id.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        accountSelectCoroutine(viewModel, fileId)
                    }
                } else {
                    Logger2.log2(viewModel.logTag, "Failed to update database")
                    val msg = viewModel.application.getString(com.ralvalin.quick_scan.R.string.message_failed_to_update_db)
                    viewModel.pageFlow.tryEmit(ErrorEvent(msg))
                }
            }
        }
        is ErrorResult -> {
            Logger2.log2(viewModel.logTag, result.message)
            viewModel.pageFlow.tryEmit(ErrorEvent(result.message))
        }
        // A null export result ends the call with no further event.
        null -> {}
    }
}

/** Sends an event into the edit screen's page channel, suspending while it is full. */
private suspend fun <E> kotlinx.coroutines.channels.Channel<E>.emit(event: E) = send(event)

/** Offers an event to the edit screen's page channel without waiting. */
private fun <E> kotlinx.coroutines.channels.Channel<E>.tryEmit(event: E) = trySend(event).isSuccess

/** After the document row of fileId is updated: stores the pages' crop rows (EditPdfSaveCropsTask). */
private suspend fun accountSelectCoroutine(viewModel: EditPdfViewModel, fileId: Long) = viewModel.EditPdfSaveCropsTask(fileId)
