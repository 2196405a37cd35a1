/*
 * Deletes the open document: once the local repository reports the database row deleted, it
 * removes the stored file and any same-named copy in the share directory. It then starts
 * deleteFileCoroutine on an IO coroutine for the success notice. Each failure sends an ErrorEvent
 * on the view model's channel instead.
 */
package app.viewmodel.tasks

import com.ralvalin.quick_scan.mvvm.viewModel.ViewPdfViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.insets.ErrorEvent
import ui.insets.LoadingEvent
import androidx.lifecycle.viewModelScope
import java.io.File

suspend fun deleteStoredFileCoroutine(viewModel: ViewPdfViewModel) {
    val model = viewModel.file
    // A missing file model fails before the loading event is sent.
    if (model == null) {
        val msg = viewModel.application.getString(com.ralvalin.quick_scan.R.string.message_something_went_wrong_try_again_later)
        viewModel.channel.trySend(ErrorEvent(msg))
        return
    }
    viewModel.channel.send(LoadingEvent(true))
    val update = viewModel.fileRepository.localRepository.deleteDocument(model.id.toLong())
    // A count of zero means no row was deleted, so the files on disk are left in place.
    if (update != 0) {
        val file = File(model.filePath)
        if (file.exists()) {
            val destFile = File(viewModel.shareHandler.value, model.fileName)
            if (destFile.exists()) destFile.deleteRecursively()
            file.deleteRecursively()
            val fileId = model.id.toLong()
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                deleteFileCoroutine(viewModel, fileId)
            }
        } else {
            val msg = viewModel.application.getString(com.ralvalin.quick_scan.R.string.message_file_not_exist)
            viewModel.channel.trySend(ErrorEvent(msg))
        }
    } else {
        val msg = viewModel.application.getString(com.ralvalin.quick_scan.R.string.message_something_went_wrong_try_again_later)
        viewModel.channel.trySend(ErrorEvent(msg))
    }
}
