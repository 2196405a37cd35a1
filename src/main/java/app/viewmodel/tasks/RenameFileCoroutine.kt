/*
 * Re-saves the open PDF under a new name. After the name passes a check on disk, the page uris are
 * exported into a PDF in the current directory. On success with a non-empty path, a changed name
 * removes the old file and its same-named copies in the handler folders, and the database record
 * is updated. A successful update adjusts the free-page count, marks all pages saved and launches
 * postResultMessage. Every failure ends with an error event on the channel.
 */
package app.viewmodel.tasks

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.ralvalin.quick_scan.R
import com.ralvalin.quick_scan.mvvm.model.objects.FileModel
import com.ralvalin.quick_scan.mvvm.viewModel.ViewPdfViewModel
import ui.insets.ErrorEvent
import ui.insets.LoadingEvent
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2
import app.utils.AppUtils
import app.utils.ErrorResult
import app.utils.SuccessResult

suspend fun renameFile(
    viewModel: ViewPdfViewModel, newName: String, file: FileModel, favorite: Boolean
) {
    viewModel.channel.send(LoadingEvent(true))
    // Runs on Dispatchers.IO, and false stops here, before any file is written or deleted.
    val status = withContext(Dispatchers.IO) { isFileNameAvailable(viewModel, newName) }
    if (!status) {
        Logger2.log2(viewModel.tag, "File name already exist")
        viewModel.channel.send(ErrorEvent(viewModel.application.getString(R.string.message_file_name_already_exist)))
        return
    }

    val pages: MutableList<Uri> = ArrayList()
    // Pages are exported in the order of viewModel.pages.
    for (cropPoints in viewModel.pages) {
        pages.add(Uri.parse(cropPoints.uri))
    }
    val saveFile = viewModel.fileStorage.exportDocument(
        viewModel.selectedItems,
        pages,
        fileName = newName,
        directory = viewModel.currentDirectory
    )
    if (saveFile is SuccessResult) {
        val filePath = saveFile.value as String?
        if (filePath == null || filePath.isEmpty()) {
            Logger2.log2(viewModel.tag, "Failed to update file")
            viewModel.channel.trySend(ErrorEvent(viewModel.application.getString(R.string.message_failed_to_update_file)))
            return
        }

        // With an unchanged name nothing is deleted.
        if (!file.fileName.equals(newName)) {
            val oldPdfFile = File(file.filePath)
            if (oldPdfFile.exists()) {
                // Copies with the old name in the shareHandler, deleteHandler and renameHandler
                // folders go first, then the old file itself.
                val oldPdfBackupFile = File(viewModel.shareHandler.value, file.fileName)
                if (oldPdfBackupFile.exists()) {
                    oldPdfBackupFile.deleteRecursively()
                }
                val oldPdfPrivateBackupFile =
                    File(viewModel.deleteHandler.value, file.fileName)
                if (oldPdfPrivateBackupFile.exists()) {
                    oldPdfPrivateBackupFile.deleteRecursively()
                }
                val oldPdfPrivateBackupFileRenamed =
                    File(viewModel.renameHandler.value, file.fileName)
                if (oldPdfPrivateBackupFileRenamed.exists()) {
                    oldPdfPrivateBackupFileRenamed.deleteRecursively()
                }
                oldPdfFile.deleteRecursively()
            }
        }

        // Read before updateRecord, so this is the page count before this save, and a null count
        // is taken as 0.
        val storedPages = viewModel.fileRepository.getDocumentById(file.id.toLong()).pageCount ?: 0
        val updateFile = viewModel.buildFileUpdate(file, filePath)

        val status1 = viewModel.fileRepository.updateRecord(updateFile)
        if (status1 != 0) {
            // Charges the difference: 3 stored pages and 5 now give 2, while 5 stored and 3 now
            // give -2.
            AppUtils.countFreePages(viewModel.application, viewModel.pages.size - storedPages)
            // The saved pages are counted: the open record holds them all and none is left unsaved.
            file.pageCount = viewModel.pages.size.toString()
            viewModel.freePagesLeft = 0
            val fileId = file.id.toLong()
            // postResultMessage runs on IO after renameFile returns, and renameFile does not wait
            // for it.
            viewModel.viewModelScope
                .launch(
                    Dispatchers.IO,
                    block = {
                        viewModel.postResultMessage(fileId, favorite)
                    },
                )
        } else {
            Logger2.log2(viewModel.tag, "Failed to update database")
            viewModel.channel.trySend(ErrorEvent(viewModel.application.getString(R.string.message_failed_to_update_db)))
        }
    } else if (saveFile is ErrorResult) {
        // The export's own error message is shown as is, and a result of any other type sends
        // nothing.
        viewModel.channel.trySend(ErrorEvent(saveFile.message))
    }
}

/**
 * Whether newName may be used: it is the open file's own name, or no folder under QuickScan has
 * it (FileInQuickScanFolderCoroutine).
 */
private fun isFileNameAvailable(viewModel: ViewPdfViewModel, newName: String): Boolean =
    FileInQuickScanFolderCoroutine(viewModel, newName, null).invokeSuspend(Unit) as Boolean
