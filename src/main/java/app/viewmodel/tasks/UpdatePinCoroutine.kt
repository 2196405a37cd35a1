/*
 * Stores a PIN and flag for the folder of the given file and reports the result. A nonzero row
 * count posts true to mutableExport; zero logs the failure and emits an ErrorEvent on
 * pagingSource.
 */
package app.viewmodel.tasks

import com.ralvalin.quick_scan.mvvm.model.objects.FileModel
import com.ralvalin.quick_scan.mvvm.viewModel.HomeViewModel
import logging.Logger2
import ui.insets.ErrorEvent
import ui.insets.LoadingEvent

suspend fun updatePinCoroutine(file: FileModel?, viewModel: HomeViewModel, pin: String?, flag: Int) {
    // A null file ends the call before any loading event.
    val model = file ?: return
    viewModel.pagingSource.emit(LoadingEvent(true))
    val update = viewModel.fileRepository.localRepository.saveFolder(model.folderId.toLong(), pin, flag)
    if (update != 0) {
        Logger2.log2("HomeViewModel", "PIN UPDATED")
        viewModel.mutableExport.postValue(true)
    } else {
        Logger2.log2("HomeViewModel", "Failed to update pin")
        viewModel.pagingSource.tryEmit(ErrorEvent(viewModel.application.getString(com.ralvalin.quick_scan.R.string.message_failed_to_update_pin)))
    }
}
