/*
 * Deletes one document in order: its database row, then its file, any same-named copy under
 * filesDir/Original, and its pdfHelper entry. It ends with a success message and true on
 * mutableMove.
 */
package app.viewmodel.tasks

import com.ralvalin.quick_scan.R
import com.ralvalin.quick_scan.mvvm.model.objects.FileModel
import com.ralvalin.quick_scan.mvvm.viewModel.HomeViewModel
import ui.insets.ErrorEvent
import ui.insets.LoadingEvent
import ui.insets.SuccessMessageEvent
import java.io.File

internal suspend fun HomeViewModel.deleteHomeFile(fileModel: FileModel) {
        pagingSource.emit(LoadingEvent(true))

        // A non-numeric id yields 0 here, so the check below reports the same delete error as a
        // failed row deletion.
        val isDeleted = fileModel.id.toLongOrNull()?.let {
            fileRepository.localDataSource.deleteDocument(it)
        } ?: 0

        if (fileModel.id.toLongOrNull() == null || isDeleted == 0) {
            pagingSource.emit(ErrorEvent(application.getString(R.string.not_able_to_delete_file)))
            return
        }
        // The row is already deleted at this point, so a missing file returns with an error
        // without restoring it.
        val file = File(fileModel.filePath)
        if (!file.exists()) {
            pagingSource.tryEmit(ErrorEvent(application.getString(R.string.message_file_not_exist)))
            return
        }


        val originalDir = File(application.filesDir, "Original")
        val file1 = if (originalDir.exists()) File(originalDir, fileModel.fileName) else null
        file1?.let {
            if (it.exists()) it.deleteRecursively()
        }

        file.deleteRecursively()
        pdfHelper.deleteByDocumentId(fileModel.id.toLong())
        pagingSource.emit(SuccessMessageEvent().apply { message = application.getString(R.string.message_file_deleted) })
        mutableMove.postValue(true)
}
