/*
 * Loads the document records of one folder and deletes those whose file is gone from disk. The
 * rest are posted as FileModels to mutableFiles. When none remain, it posts true to mutableLoading
 * instead and leaves mutableFiles unchanged.
 */
package app.viewmodel.tasks

import com.ralvalin.quick_scan.mvvm.model.objects.FileModel
import com.ralvalin.quick_scan.mvvm.viewModel.HomeViewModel
import com.ralvalin.quick_scan.data.local.DocRecord
import ui.insets.LoadingEvent
import java.io.File
import logging.Logger2

suspend fun loadHomeFiles(model: HomeViewModel, currentFolderId: Long) {
    model.pagingSource.send(LoadingEvent(true))
    var allItems: List<DocRecord> = model.appSettings.localRepository.loadFolderFiles(currentFolderId)
    Logger2.log2("HomeViewModel", "TOTAL FOLDER FILES: ${allItems.size}")

    // Drop the records whose file no longer exists on disk
    val iterator = allItems.iterator()
    // The iterator walks the list first loaded, while minus builds a new list, so a removal never
    // disturbs the loop.
    while (iterator.hasNext()) {
        val item = iterator.next()
        val path = item.path
        if (path != null) {
            val file = File(path)
            if (!file.exists()) {
                // Records with a null path are kept, and a record leaves the list only when
                // deleteRecord returns nonzero.
                val status = model.appSettings.localRepository.deleteRecord(item)
                if (status != 0) {
                    allItems = allItems - item
                }
            }
        }
    }

    if (allItems.isNotEmpty()) {
        Logger2.log2("HomeViewModel", "ALL ITEMS IN HOME: ${allItems.size}")
        val listFileModels: MutableList<FileModel> = ArrayList()
        listFileModels.addAll(model.toFileModels(allItems))
        model.mutableFiles.postValue(listFileModels)
    } else {
        model.mutableLoading.postValue(true)
    }
}
