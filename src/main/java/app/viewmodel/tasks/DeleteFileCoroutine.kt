package app.viewmodel.tasks

import com.ralvalin.quick_scan.R
import com.ralvalin.quick_scan.mvvm.viewModel.ViewPdfViewModel
import ui.insets.SuccessMessageEvent

suspend fun deleteFileCoroutine(model: ViewPdfViewModel, fileId: Long) {
    model.exporter.deleteFile(fileId)
    val msg = model.application.getString(R.string.message_file_deleted)
    // The success notice is carried by SuccessMessageEvent; only its message field is filled in.
    val event = SuccessMessageEvent()
    event.message = msg
    model.channel.trySend(event)
    model.mutableSharing.postValue(true)
}
