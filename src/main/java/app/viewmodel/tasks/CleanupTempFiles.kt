/*
 * Clears the view model's output and temp files, emitting LoadingEvent(true) on pagesFlow first.
 */
package app.viewmodel.tasks

import com.ralvalin.quick_scan.mvvm.viewModel.CreateNewPdfViewModel
import ui.insets.LoadingEvent

internal suspend fun CreateNewPdfViewModel.cleanupTempFiles() {
        pagesFlow.emit(LoadingEvent(true))
        outputFile?.let { file ->
            if (file.exists()) {
                file.deleteRecursively()
            }
        }
        tempFile?.let { file ->
            if(file.exists()) {
                file.deleteRecursively()
                // Posted only when tempFile existed, so a null or missing tempFile leaves
                // mutableExport unchanged.
                mutableExport.postValue(Pair(true, true))
            }
        }
}
