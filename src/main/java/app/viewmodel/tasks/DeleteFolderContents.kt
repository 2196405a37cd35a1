/*
 * Deletes a folder from disk and its database record, then the documents filed under that folder
 * id and their pdfHelper entries, posting true to mutableShare at the end. A null fileModel only
 * emits the loading event.
 */
package app.viewmodel.tasks

import com.ralvalin.quick_scan.R
import com.ralvalin.quick_scan.mvvm.model.objects.FileModel
import com.ralvalin.quick_scan.mvvm.viewModel.HomeViewModel
import ui.insets.ErrorEvent
import ui.insets.LoadingEvent
import java.io.File

internal suspend fun HomeViewModel.deleteFolderContents(fileModel: FileModel?) {
        pagingSource.emit(LoadingEvent(true))
        fileModel?.let {
            val file = File(it.filePath)
            if (!file.exists()) {
                pagingSource.emit(
                    ErrorEvent(application.getString(R.string.message_something_went_wrong_try_again_later)),
                )
                return
            }

            file.deleteRecursively()
            val deletedFolder =
                fileRepository.localDataSource.deleteFolder(it.folderId.toLong())
            // A zero result from deleteFolder stops here after the disk copy is already gone, so
            // documents and mutableShare are left untouched.
            if (deletedFolder == 0) {
                return
            }

            // Documents are read before deleteDocumentsByFolderId so their ids are still available
            // for the pdfHelper cleanup.
            val fileEntities = fileRepository.localDataSource.getFolderDocuments(
                it.folderId.toLong(),
            )

            fileRepository.localDataSource.deleteDocumentsByFolderId(it.folderId.toLong())
            fileEntities.forEach { document ->
                document.id?.let { docId -> pdfHelper.deleteByDocumentId(docId) }
            }
            mutableShare.postValue(true)
        }
}
