/*
 * Copies the view model's current file and refreshes its list. With no file it returns before
 * sending any event; otherwise it sends a loading event and asks pdfWriter to validate the file.
 */
package app.viewmodel.tasks

import app.mlkit.logging.ScopeProvider
import app.utils.SuccessResult
import com.ralvalin.quick_scan.mvvm.viewModel.ViewPdfViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger2 as Logger
import ui.insets.LoadingEvent

suspend fun ViewPdfViewModel.CopyFileTask() {
    val currentFile = file ?: return
    channel.send(LoadingEvent(true))
    val validateFiles = pdfWriter.validateFiles(currentFile)
    // The reload runs only on a success whose value is true; the cast throws if that value is not
    // a Boolean.
    if (validateFiles is SuccessResult && validateFiles.value as Boolean) {
        Logger.log(tag, "File Copied!!")
        // The reload is launched on IO in the scope from ScopeProvider, so it can finish after
        // this function returns.
        ScopeProvider.scopeFor(this).launch(Dispatchers.IO) { loadViewPdfFiles() }
    }
}

/** The view model's loadFiles names the model it copies for. */
@JvmName("copyFileTaskFor")
suspend fun CopyFileTask(viewModel: ViewPdfViewModel) = viewModel.CopyFileTask()
