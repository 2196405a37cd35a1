/*
 * Runs text extraction over the editor's page images and publishes a pair made of a success flag
 * and styled text.
 */
package app.viewmodel.tasks

import android.net.Uri
import android.text.SpannableStringBuilder
import com.ralvalin.quick_scan.R
import com.ralvalin.quick_scan.mvvm.viewModel.CreateNewPdfViewModel
import app.utils.ErrorResult
import app.utils.SuccessResult

suspend fun CreateNewPdfViewModel.ExtractTextCoroutine2() {
    val fileList = ArrayList<Uri>()
    cropPointsList.forEach { pair ->
        fileList.add(Uri.parse(pair.uri))
    }

    when (val result = textExtractor.extractText(fileList)) {
        is SuccessResult -> {
            val text = result.value as SpannableStringBuilder
            // An empty result counts as a failure. It is published as false with the localized
            // failure message, the same shape as an extractor error but with the error text
            // swapped for the message.
            if (text.isNotEmpty()) mutableExtractedText.k(Pair(true, text))
            else mutableExtractedText.k(Pair(false, SpannableStringBuilder(context.getString(R.string.message_failed_to_extract_text))))
        }

        is ErrorResult -> {
            mutableExtractedText.k(Pair(false, SpannableStringBuilder(result.message)))
        }
    }
}
