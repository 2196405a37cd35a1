/*
 * Writes OCR text to "<docId> (raw text).txt" in the OCR folder under filesDir, creating the
 * folder if needed, and posts its absolute path to mutableSaved. Empty text sends an error event
 * instead.
 */
package app.viewmodel.tasks

import com.ralvalin.quick_scan.R
import com.ralvalin.quick_scan.mvvm.viewModel.ViewPdfViewModel
import ui.insets.ErrorEvent
import ui.insets.LoadingEvent
import java.io.File

suspend fun saveRawText(viewModel: ViewPdfViewModel, pdfText: String, docId: String) {
    viewModel.channel.send(LoadingEvent(true))
    if (pdfText.isNotEmpty()) {
        val ocrFolder = File(viewModel.application.filesDir, "OCR")
        if (!ocrFolder.exists()) {
            ocrFolder.mkdirs()
        }
        val ocrText = File(ocrFolder, "$docId (raw text).txt")
        // Replaces any earlier file for the same docId.
        ocrText.writeBytes(pdfText.toByteArray())
        viewModel.mutableSaved.postValue(ocrText.absolutePath)
    } else {
        viewModel.channel.trySend(ErrorEvent(viewModel.application.getString(R.string.message_failed_share_text_file)))
    }
}
