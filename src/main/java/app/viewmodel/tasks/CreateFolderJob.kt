/*
 * Creates a subfolder named folderName inside the directory held by the home view model's
 * fileLoader, stores it as a FolderEntity in the local repository, and reports each outcome on
 * pagingSource. Each failure ends the method after a single ErrorEvent. Only a successful insert
 * starts a reload of the files.
 */
package app.viewmodel.tasks

import androidx.lifecycle.viewModelScope
import app.utils.AppUtils
import com.ralvalin.quick_scan.R
import com.ralvalin.quick_scan.mvvm.viewModel.HomeViewModel
import com.ralvalin.quick_scan.data.local.FolderEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.CompositeLogger
import ui.insets.ErrorEvent
import ui.insets.LoadingEvent
import ui.insets.SuccessMessageEvent
import java.io.File

/**
 * CreateFolderJob - Creates a new folder in the directory
 */
class CreateFolderJob(
    private val homeViewModel: HomeViewModel,
    private val folderName: String
) {

    /**
     * This must be called from a coroutine, because it suspends on the first send and on the IO
     * switch. The loading event goes out before any check is made.
     */
    suspend fun run(): Unit = with(homeViewModel) {
        // Show loading
        pagingSource.send(LoadingEvent(true))

        // Check whether the folder name is still free (run in IO context)
        val folderExists = withContext(Dispatchers.IO) {
            homeFolderCoroutine(folderName)
        }

        // A false result from homeFolderCoroutine is handled as a name clash, so only true lets
        // creation continue.
        if (!folderExists) {
            CompositeLogger.log2("HomeViewModel", "Folder name already exist")
            pagingSource.send(
                ErrorEvent(application.getString(R.string.file_name_exist_already))
            )
            return
        }

        // Create folder on disk
        val directory = fileLoader.value as File
        val file = File(directory.absolutePath, folderName)

        // This is checked on disk, apart from the earlier name query, so any existing entry with
        // that name, whether a file or a folder, also stops creation.
        if (file.exists()) {
            pagingSource.trySend(
                ErrorEvent(application.getString(R.string.file_name_exist_already))
            )
            return
        }

        // exists was false just above, so a false return here means the target folder was not
        // created.
        if (!file.mkdirs()) {
            pagingSource.trySend(
                ErrorEvent(
                    application.getString(
                        R.string.message_something_went_wrong_try_again_later
                    )
                )
            )
            return
        }
        val path = file.absolutePath

        if (path.isNotEmpty()) {
            // Create folder entity
            val folderEntity = FolderEntity().apply {
                this.name = folderName
                this.path = path
                this.createdAt = AppUtils.getTime()
                this.type = 0
            }

            // Insert into database
            val folderId = fileRepository.localRepository.insertFolder(folderEntity)

            // Only an id of exactly 0 counts as a failed insert, and any other returned id is
            // taken as success.
            if (folderId != 0L) {
                CompositeLogger.log2("HomeViewModel", "FOLDER CREATED")
                pagingSource.trySend(
                    SuccessMessageEvent().apply {
                        message = application.getString(R.string.folder_created)
                    }
                )

                // Reload files asynchronously
                viewModelScope.launch(Dispatchers.IO) {
                    // The reload runs in its own coroutine in viewModelScope, so run returns
                    // without waiting for it.
                    HomeLoadCoroutine(false)
                }
            } else {
                pagingSource.trySend(
                    ErrorEvent(
                        application.getString(
                            R.string.message_something_went_wrong_try_again_later
                        )
                    )
                )
            }
        } else {
            pagingSource.trySend(
                ErrorEvent(application.getString(R.string.file_name_exist_already))
            )
        }
    }
}
