/*
 * Writes non-empty OCR text as UTF-8 to filesDir/OCR/"<pdfName> (raw text).txt", creating the OCR
 * folder if needed, and posts the file's absolute path to mutableProgress. Empty text and any
 * thrown Exception or Error all emit the same failure message on pagesFlow.
 */
package app.viewmodel.tasks

import com.ralvalin.quick_scan.R
import com.ralvalin.quick_scan.mvvm.viewModel.CreateNewPdfViewModel
import ui.insets.ErrorEvent
import ui.insets.LoadingEvent
import java.io.File

class ShareOcrText(
    private val app: CreateNewPdfViewModel,
    private val text: String,
    private val pdfName: String
) {

    suspend operator fun invoke() {
        app.pagesFlow.emit(LoadingEvent(true))
        if (text.isNotEmpty()) {
            try {
                val destinationDir =
                    File(app.application.filesDir, "OCR")
                if (!destinationDir.exists()) {
                    destinationDir.mkdirs()
                }
                val textFile =
                    File(destinationDir, "$pdfName (raw text).txt")

                val bytesToWrite = text.toByteArray(Charsets.UTF_8)
                // writeBytes replaces an existing file, so a second call with the same pdfName
                // overwrites the earlier text.
                textFile.writeBytes(bytesToWrite)
                app.mutableProgress.postValue(textFile.absolutePath)
            } catch (e: Exception) {
                app.pagesFlow.tryEmit(
                    ErrorEvent(
                        app.application.getString(R.string.message_failed_share_text_file)
                    )
                )

            } catch (e: Error) {
                app.pagesFlow.tryEmit(
                    ErrorEvent(
                        app.application.getString(R.string.message_failed_share_text_file)
                    )
                )
            }
        } else {
            // Empty text is reported with the same message as a write failure, and no file is
            // created.
            app.pagesFlow.tryEmit(
                ErrorEvent(
                    app.application.getString(R.string.message_failed_share_text_file)
                )
            )
        }
    }
}
