/*
 * Stores a new PIN for the current file through the local repository, and a null text is stored as
 * an empty string. A non-zero result posts mutableFileUpdated; zero sends an ErrorEvent on the
 * channel.
 */
package app.viewmodel.tasks

import com.ralvalin.quick_scan.R
import com.ralvalin.quick_scan.mvvm.viewModel.ViewPdfViewModel
import logging.Logger2 as Logger
import ui.insets.ErrorEvent
import ui.insets.LoadingEvent

suspend fun ViewPdfViewModel.UpdatePinTask(getText: String?, currentIndex: Int) {
    val currentFile = file ?: return
    channel.send(LoadingEvent(true))
    val updatePin = fileRepository.localRepository.updatePin(currentFile.id.toLong(), getText.orEmpty(), currentIndex)
    // The success branch returns, so only the error event reaches trySend.
    val workingModel =
        if (updatePin != 0) {
            Logger.log(tag, "PIN UPDATED")
            mutableFileUpdated.postValue(true)
            return
        } else {
            Logger.log(tag, "Failed to update pin")
            ErrorEvent(application.getString(R.string.message_failed_to_update_pin))
        }
    channel.trySend(workingModel)
}
