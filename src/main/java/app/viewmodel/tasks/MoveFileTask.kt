/*
 * Moves a file together with the given list through the file sorter on the IO dispatcher and
 * reports the outcome to the home screen. A loading event goes to pagingSource first. A success
 * value of true emits a localized success message and posts true to mutableMove, while an
 * ErrorResult emits its message as an ErrorEvent.
 */
package app.viewmodel.tasks

import com.ralvalin.quick_scan.R
import com.ralvalin.quick_scan.mvvm.model.objects.FileModel
import com.ralvalin.quick_scan.mvvm.viewModel.HomeViewModel
import app.utils.ErrorResult
import app.utils.SuccessResult
import app.scan.moveFiles
import ui.insets.ErrorEvent
import ui.insets.LoadingEvent
import ui.insets.SuccessMessageEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Task responsible for moving a file via [MoveFilesCoroutine] and reporting the
 * resulting state to the UI channels.
 */
class MoveFileTask(
    private val viewModel: HomeViewModel,
    private val file: FileModel,
    private val files: ArrayList<FileModel>
) {

    suspend fun run() {
        viewModel.pagingSource.emit(LoadingEvent(true))

        val moved = withContext(Dispatchers.IO) {
            viewModel.fileSorter.moveFiles(file, files)
        }

        when (val result = moved) {
            is SuccessResult -> {
                // A success value that is false, null or not a Boolean emits nothing more after
                // the loading event.
                if (result.value == true) {
                    val message = viewModel.application.getString(R.string.file_moved_successfully)
                    viewModel.pagingSource.tryEmit(SuccessMessageEvent(message))

                    viewModel.mutableMove.postValue(true)
                }
            }

            is ErrorResult -> {
                viewModel.pagingSource.tryEmit(ErrorEvent(result.message))
            }

            else -> {}
        }
    }
}
