package app.viewmodel.tasks

import com.ralvalin.quick_scan.R
import com.ralvalin.quick_scan.mvvm.model.objects.FileModel
import com.ralvalin.quick_scan.mvvm.viewModel.HomeViewModel
import app.utils.ErrorResult
import app.utils.SuccessResult
import app.scan.FileRenamer
import ui.insets.ErrorEvent
import ui.insets.SuccessMessageEvent
import ui.insets.LoadingEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Task responsible for renaming a folder described by [FileModel] via
 * [FileRenamer] and informing the UI about the outcome.
 */
class RenameFolderTask(
    private val viewModel: HomeViewModel,
    private val folderName: String,
    private val file: FileModel
) {

    suspend fun run() {
        viewModel.pagingSource.emit(LoadingEvent(true))

        val renamed = withContext(Dispatchers.IO) {
            // Renaming runs on the IO dispatcher; the UI is updated from the caller's context.
            FileRenamer(file, folderName, viewModel.folderRepository).rename()
        }

        when (val result = renamed) {
            is SuccessResult -> {
                if (result.value == true) {
                    // The home screen goes back to the root list before the success message, and
                    // only when the renamer returns true.
                    viewModel.mutableRename.postValue(true)

                    val message = viewModel.application.getString(R.string.folder_renamed_successfully)
                    viewModel.pagingSource.tryEmit(SuccessMessageEvent(message))
                }
            }

            is ErrorResult -> viewModel.pagingSource.emit(ErrorEvent(result.message))

            else -> {}
        }
    }
}
