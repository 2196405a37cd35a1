/*
 * Publishes every stored folder as a FileModel. The id fills both id fields, null name, path and
 * folderPath become empty strings, and null status becomes 0. The flag is true only when status
 * equals 1.
 */
package app.viewmodel.tasks

import ui.insets.LoadingEvent
import com.ralvalin.quick_scan.mvvm.model.objects.FileModel
import com.ralvalin.quick_scan.mvvm.viewModel.HomeViewModel
import java.util.ArrayList

suspend fun HomeViewModel.LoadFileModelsCoroutine() {
    pagingSource.b(LoadingEvent(true))

    val folderList: MutableList<FileModel> = ArrayList()
    fileRepository.localRepository.queryAllFolders().map { p ->
        folderList.add(
            FileModel(
                p.id.toString(),
                p.name ?: "",
                p.path ?: "",
                "0",
                p.status == 1,
                false,
                true,
                p.folderPath ?: "",
                p.status ?: 0,
                p.id.toString()
            )
        )
    }

    mutableFolders.k(folderList)
}
