/*
 * Turns each selected folder into its own PDF, named after the folder and built from its child
 * files. The paths of the PDFs that were built are collected and published once the loop ends.
 */
package app.viewmodel.tasks

import ui.insets.ErrorEvent
import android.net.Uri
import com.ralvalin.quick_scan.mvvm.viewModel.HomeViewModel
import logging.Logger2 as Logger
import j7.listChildFiles
import java.io.File
import app.utils.ErrorResult
import app.utils.SuccessResult

suspend fun HomeViewModel.FileScanCoroutine(selection: ArrayList<File>, cacheSize: Int) {
    mutableDelete.k(true)
    val pdfPaths = ArrayList<String>()
    selection.forEach { folder ->
        val fileList = ArrayList<Uri>()
        // If listChildFiles gives null, fileList stays empty and generatePdf is still called for
        // that folder.
        folder.listChildFiles()?.forEach { file ->
            fileList.add(fileToUri(file))
        }

        when (val result = pdfGenerator.generatePdf(folder.name, fileList, cacheSize)) {
            is SuccessResult -> {
                Logger.log("HomeViewModel", "PATH: ${result.value}")
                pdfPaths.add(result.value as String)
            }

            is ErrorResult -> {
                Logger.log("HomeViewModel", result.message)
                // A failed folder resets the delete flag and posts its error, but the loop goes
                // on; the published list holds only the successful paths.
                mutableDelete.k(false)
                pagingSource.n(ErrorEvent(result.message))
            }
        }
    }
    mutableSelection.k(pdfPaths)
}
