/*
 * Saves a scanned document into the gallery by invoking FileModelSaveCoroutine with the app
 * settings and the file on the IO dispatcher, then reports the outcome through pagingSource. A
 * loading event is emitted first, and every later event here uses the suspending emit. A success
 * value of true emits a localized confirmation, while an ErrorResult emits its message as an
 * ErrorEvent.
 */
package app.viewmodel.tasks

import com.ralvalin.quick_scan.R
import com.ralvalin.quick_scan.mvvm.model.objects.FileModel
import com.ralvalin.quick_scan.mvvm.viewModel.HomeViewModel
import app.utils.ErrorResult
import app.utils.SuccessResult
import app.scan.FileModelSaveCoroutine
import ui.insets.ErrorEvent
import ui.insets.SuccessMessageEvent
import ui.insets.LoadingEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Task responsible for saving a scanned document represented by [FileModel] into the gallery
 * through [FileModelSaveCoroutine] and reporting the resulting state to the UI channels.
 */
class SaveToGalleryTask(
    private val viewModel: HomeViewModel,
    private val file: FileModel
) {

    suspend fun run() {
        viewModel.pagingSource.emit(LoadingEvent(true))

        val saved = withContext(Dispatchers.IO) {
            FileModelSaveCoroutine(viewModel.appSettings, file)()
        }

        when (val result = saved) {
            is SuccessResult -> {
                // Any success value other than true leaves only the loading event emitted.
                if (result.value == true) {
                    val message = viewModel.application.getString(R.string.document_saved_into_gallery)
                    viewModel.pagingSource.emit(SuccessMessageEvent(message))
                }
            }

            is ErrorResult -> {
                viewModel.pagingSource.emit(ErrorEvent(result.message))
            }

            else -> {}
        }
    }
}
