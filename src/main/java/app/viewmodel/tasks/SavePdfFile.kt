/*
 * Saves the current pages as a new pdf document. On IO it first checks that a folder named
 * fileName can be created, then exports through pageRenderer.exportDocument into currentDirectory
 * and inserts a DocRecord for the saved path. Only a nonzero row id starts SaveCropPointsJob,
 * because the crop points are stored against that id. Each failing stage emits an ErrorEvent on
 * pagesFlow.
 */
package app.viewmodel.tasks

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.ralvalin.quick_scan.R
import com.ralvalin.quick_scan.mvvm.model.objects.Updates
import com.ralvalin.quick_scan.mvvm.viewModel.CreateNewPdfViewModel
import app.utils.AppUtils
import app.utils.ErrorResult
import app.utils.SuccessResult
import ui.insets.ErrorEvent
import ui.insets.LoadingEvent
import logging.CompositeLogger
import config.AppConfigManager
import paths.PathUtils
import com.ralvalin.quick_scan.data.local.DocRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Save the pdf file into the current directory
 *
 * Steps of operations,
 *
 * 1. [Dispatchers.IO] : Create new folder for the provided name
 * 2. Store file into the directory
 * 3. Store the document record into the database
 * 4. [Dispatchers.IO] : Store crop points
 *
 */
class SavePdfFile(
    private val app: CreateNewPdfViewModel,
    private val fileName: String,
    private  val mode : Int
) {

    suspend operator fun invoke() {

        app.pagesFlow.emit(LoadingEvent(true))
        // Create new folder to store pdf file and crop files
        val isCreatedNew =  withContext(Dispatchers.IO) {
           CreateNewPdfFolderCoroutine( app, fileName)
        }
        // Returning here skips the export and the database insert entirely.
        if (!isCreatedNew) {
            CompositeLogger.log(
                app.logTag,
                "File name already exist"
            )
            app.pagesFlow.emit(
                ErrorEvent(
                    app.application.getString(R.string.file_name_exist_already)
                )
            )
            return
        }

        // Write to local file
        val writeResult = app.run {

            // The cropped pages are rebuilt from cropPointsList in list order, with each stored
            // uri string parsed back into a Uri.
            val oldUris = ArrayList<Uri>()
            for (point in cropPointsList) oldUris.add(Uri.parse(point.uri))

            pageRenderer.exportDocument(
                originalUris = originalUris,
                croppedPages = oldUris,
                name = fileName,
                mode=mode,
                parentDirectory = currentDirectory
            )
        }
        when (writeResult) {
            is SuccessResult -> {
                // A null or empty path goes to the failure branch below, so no record is inserted
                // for it.
                val savedPath = writeResult.value as String?
                CompositeLogger.log(app.logTag, "Saved Path: $savedPath")
                if (!savedPath.isNullOrEmpty()) {

                    // Store the read write to database
                    val model = DocRecord()
                    model.name = PathUtils.nameOf(savedPath)
                    // fileCount is the number of entries in the saved path. listFiles returns null
                    // when the path is not a readable directory, which gives 0.
                    model.fileCount = File(savedPath).listFiles()?.size ?: 0
                    model.path = savedPath
                    // The selected folder id is parsed only when IS_FROM_FOLDER is set and the id
                    // is non-empty; "12" gives 12L, and any other case gives 0L.
                    model.folderId =
                        if (Updates.IS_FROM_FOLDER && Updates.SELECTED_FOLDER_ID != "") Updates.SELECTED_FOLDER_ID.toLong() else 0L
                    model.type = 1
                    model.createdAt = AppUtils.currentTime()
                    // The size is the AppConfigManager.totalSize of the listed entries, or 0.0
                    // when the listing is null.
                    model.size = File(savedPath).listFiles()?.let {
                        AppConfigManager.totalSize(
                            it
                        )
                    } ?: 0.0
                    model.state = 0

                    // The id returned by insert is both the success check and the key that
                    // SaveCropPointsJob receives.
                    val result = app.sessionStore.documentDao
                        .insert(model)

                    CompositeLogger.log(
                        app.logTag,
                        "FILE SAVED: $result | path: $savedPath"
                    )

                    // A result of 0L is treated as a failed insert.
                    if (result != 0L) {
                        // Pages are counted before the job is launched. The launch is not awaited,
                        // so invoke returns while the crop points may still be being written.
                        AppUtils.countFreePages(app.application, app.cropPointsList.size)
                        // Store crop points
                        app.viewModelScope
                            .launch(Dispatchers.IO) { SaveCropPointsJob(app, result).run() }
                    } else {
                        app.pagesFlow.tryEmit(
                            ErrorEvent(
                                app.application.getString(R.string.error_failed_to_save_file)
                            )
                        )
                    }
                } else {

                    app.pagesFlow.tryEmit(
                        ErrorEvent(
                            app.application.getString(R.string.error_failed_to_save_file)
                        )
                    )
                }
            }
            is ErrorResult -> {
                // The exporter's own message is shown as it is, instead of the generic
                // save-failure text.
                app.pagesFlow.tryEmit(
                    ErrorEvent(
                        writeResult.message
                    )
                )
            }
        }

    }
}

/**
 * Runs CreateNewPdfFolderCoroutine in place: true when no folder is named fileName yet.
 */
private fun CreateNewPdfFolderCoroutine(app: CreateNewPdfViewModel, fileName: String): Boolean =
    CreateNewPdfFolderCoroutine(app, fileName, null).invokeSuspend(Unit) as Boolean
