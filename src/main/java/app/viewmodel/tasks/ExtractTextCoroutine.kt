/*
 * Extracts text from every page of the viewed document and posts the outcome to mutableLoading as
 * a pair of a success flag and either the text or an error message.
 */
package app.viewmodel.tasks

import android.net.Uri
import android.text.SpannableStringBuilder
import app.utils.ErrorResult
import app.utils.PdfResult
import app.utils.SuccessResult
import com.ralvalin.quick_scan.mvvm.viewModel.ViewPdfViewModel

suspend fun extractTextCoroutine(viewModel: ViewPdfViewModel) {
    val uris = mutableListOf<Uri>()
    // Page URIs keep the order of pages, so the extracted text follows page order.
    for (point in viewModel.pages) {
        uris.add(Uri.parse(point.uri))
    }
    when (val result: PdfResult<SpannableStringBuilder> = viewModel.pdfGenerator.extractText(uris)) {
        is SuccessResult -> {
            val content = result.value as SpannableStringBuilder
            // Extraction that succeeds with no text is still posted as a failure, carrying the
            // localized message.
            if (content.isNotEmpty()) {
                viewModel.mutableLoading.postValue(Pair(true, content))
            } else {
                val msg = viewModel.application.getString(com.ralvalin.quick_scan.R.string.message_failed_to_extract_text)
                viewModel.mutableLoading.postValue(Pair(false, SpannableStringBuilder(msg)))
            }
        }
        is ErrorResult -> {
            viewModel.mutableLoading.postValue(Pair(false, SpannableStringBuilder(result.message)))
        }
    }
}
