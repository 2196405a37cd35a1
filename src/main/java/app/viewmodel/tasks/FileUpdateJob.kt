/*
 * Re-exports the annotation view model's current file from the given page list and writes the new
 * path back to its database record, reporting results on mutableEvents. The export goes through
 * fileRepository and the record update through updateFileInfo and documentRepository. On success,
 * mutableSelectedPos is set to true after a pause.
 */
package app.viewmodel.tasks

import app.utils.ErrorResult
import app.utils.SuccessResult
import com.ralvalin.quick_scan.R
import com.ralvalin.quick_scan.mvvm.viewModel.AnnotationViewModel
import kotlinx.coroutines.delay
import logging.CompositeLogger
import ui.insets.ErrorEvent
import ui.insets.LoadingEvent
import ui.insets.SuccessMessageEvent

/**
 * FileUpdateJob - Re-exports the current file with the given pages
 * and updates its database record
 */
class FileUpdateJob(
    private val annotationViewModel: AnnotationViewModel,
    private val files: ArrayList<*>
) {

    suspend fun run(): Unit = with(annotationViewModel) {
        // Show loading
        mutableEvents.send(LoadingEvent(true))

        // With no current file or an empty page list, the job returns right after the loading
        // event and sends nothing else.
        val fileModel = file ?: return
        if (files.isEmpty()) return

        // Export document with files, the remaining parameters keep their defaults
        val fileName = fileModel.fileName
        when (val result = fileRepository.exportDocument(
            files = files,
            fileName = fileName,
            directory = currentDirectory
        )) {
            is SuccessResult -> {
                // Got new file path
                val path = result.value as String?

                if (path.isNullOrEmpty()) {
                    // A null or empty path from a successful export is treated as a failure before
                    // the database is touched.
                    CompositeLogger.log2(logTag, "Failed to update file")
                    mutableEvents.trySend(ErrorEvent("failed to update file"))
                    return
                }

                // Update document info
                val doc = updateFileInfo(fileModel, path)

                // Update in database
                val count = documentRepository.updateDocument(doc)

                // A count of 0 from updateDocument is the failure case, and any other value is
                // reported as success.
                if (count == 0) {
                    CompositeLogger.log2(logTag, "Failed to update database")
                    mutableEvents.trySend(ErrorEvent("failed to update db"))
                } else {
                    CompositeLogger.log2(logTag, "FILE UPDATED")
                    mutableEvents.trySend(
                        SuccessMessageEvent().apply {
                            message = application.getString(R.string.image_updated_success)
                        }
                    )

                    // mutableSelectedPos is set 1.5 seconds after the success message is queued,
                    // and it is assigned directly through value rather than postValue.
                    delay(1500)
                    mutableSelectedPos.value = true
                }
            }

            is ErrorResult -> {
                // The error branch forwards the repository's message unchanged, both to the log
                // and to the UI event.
                CompositeLogger.log2(logTag, result.message)
                mutableEvents.trySend(ErrorEvent(result.message))
            }
        }
    }
}
