package app.viewmodel.tasks

import com.ralvalin.quick_scan.R
import com.ralvalin.quick_scan.mvvm.viewModel.ViewPdfViewModel
import ui.insets.ShowErrorEvent

suspend fun deleteFileCoroutine(model: ViewPdfViewModel, fileId: Long) {
    model.exporter.deleteFile(fileId)
    val msg = model.application.getString(R.string.message_file_deleted)
    // The success notice is carried by ShowErrorEvent; only its message field is filled in.
    val event = ShowErrorEvent()
    event.message = msg
    model.channel.trySend(event)
    model.mutableSharing.postValue(true)
}
