/*
 * Builds a PDF from the editor's pages. Each crop entry's uri string is parsed into a Uri, and the
 * list goes to the PDF writer with the folder name and cache size. A success publishes the PDF
 * path; an error sends an event with the failure message.
 */
package app.viewmodel.tasks

import ui.insets.ErrorEvent
import ui.insets.LoadingEvent
import android.net.Uri
import com.ralvalin.quick_scan.mvvm.viewModel.CreateNewPdfViewModel
import logging.Logger2 as Logger
import app.utils.ErrorResult
import app.utils.SuccessResult

suspend fun CreateNewPdfViewModel.ExtractPathCoroutine(folderName: String, cacheSize: Int) {
    eventFlow.b(LoadingEvent(true))

    val fileList = ArrayList<Uri>()
    cropPointsList.forEach { pair ->
        fileList.add(Uri.parse(pair.uri))
    }

    when (val result = pdfGenerator.generatePdf(folderName, fileList, cacheSize)) {
        is SuccessResult -> {
            Logger.log(tag, "PATH: ${result.value}")
            // The path is published only on success; an error leaves the previous value untouched.
            mutablePdfPath.k(result.value)
        }

        is ErrorResult -> {
            Logger.log(tag, result.message)
            eventFlow.n(ErrorEvent(result.message))
        }
    }
}

/** The editor's PDF writer (ExportPdfUseCase), under the name the export task reads. */
internal val CreateNewPdfViewModel.pdfGenerator: app.scan.ExportPdfUseCase
    get() = imageProcessor
