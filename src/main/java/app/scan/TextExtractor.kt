/*
 * Turns a list of page images into one styled text using ML Kit's Latin text recognizer. Pages are
 * read one after another, and each gets a bold numbered heading. The heading is followed by the
 * page's recognized lines or a no-text marker, all appended to a single builder. One recognizer
 * client serves the whole call and is closed in finally, whether recognition succeeds or fails.
 */
package app.scan

import android.app.Application
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import app.utils.ErrorResult
import app.utils.ExtractResult
import app.utils.SuccessResult
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.ralvalin.quick_scan.R
import kotlinx.coroutines.tasks.await
import java.util.Collections
import java.util.concurrent.Executor

class TextExtractor(private val application: Application) {

    /**
     * Returns SuccessResult holding the SpannableStringBuilder, or ErrorResult with code 100 at
     * the first page that fails, dropping the text gathered so far. An empty list yields an empty
     * builder.
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun extractText(imageUriList: ArrayList<Uri>): ExtractResult {

        val extractedText: SpannableStringBuilder = SpannableStringBuilder()
        // Set up the text recognizer client from the shared component registry
        val options = TextRecognizerOptions.DEFAULT_OPTIONS

        val imageProcessor = TextRecognition.getClient(options)
        try {
            for ((index, imageUri) in imageUriList.withIndex()) {
                val image = InputImage.fromFilePath(application, imageUri)
                val task =
                    imageProcessor.process(image)
                // Suspends until the recognition Task completes. A failed Task throws here and
                // ends the whole call in the catch.
                val visionText = task.await()

                if (Collections.unmodifiableList(visionText.textBlocks).isEmpty()) {
                    //page text info
                    val pageBuilder = SpannableStringBuilder()
                    // Always 0 because pageBuilder is new, so the bold span starts at the
                    // heading's first character.
                    val len = pageBuilder.length
                    pageBuilder.append(
                        "\n\n" + application.getString(R.string.page) + " " + (index + 1) + "\n\n"
                    )
                    // With INCLUSIVE_EXCLUSIVE, text appended after the heading, such as the
                    // no-text marker, stays unbolded. For index 0 the heading is the page string,
                    // a space and 1, between blank lines.
                    pageBuilder.setSpan(
                        StyleSpan(Typeface.BOLD),
                        len,
                        pageBuilder.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    pageBuilder.append(" ---" + application.getString(R.string.no_text_found) + "---")
                    // Wrapping the page in a SpannedString keeps the bold span when it is appended
                    // to extractedText.
                    extractedText.append(SpannedString(pageBuilder))
                } else {

                    val pageBuilder = SpannableStringBuilder()
                    val len = pageBuilder.length
                    pageBuilder.append(
                        "\n\n" + application.getString(R.string.page) + " " + (index + 1) + "\n\n"
                    )
                    pageBuilder.setSpan(
                        StyleSpan(Typeface.BOLD),
                        len,
                        pageBuilder.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    extractedText.append(SpannedString(pageBuilder))

                    for (block in Collections.unmodifiableList(visionText.textBlocks)) {

                        // A block of more than one line is written line by line. Otherwise the block's
                        // text is written once.
                        if (block.lines.size > 1) {
                            for (line in block.lines)
                                extractedText.append(line.text + "\n")
                        } else {
                            extractedText.append(block.text + "\n")
                        }
                    }
                }
                // Two newlines are added only after the last page; with three pages, that is after
                // page 3.
                if (index == imageUriList.size - 1) {
                    extractedText.append("\n\n")
                }
            }
        } catch (e: Throwable) {
            return ErrorResult(
                100,
                e.message ?: application.getString(R.string.message_failed_to_extract_text)
            )
        } finally {
            // Runs on success and on error alike, so the client is released once per call.
            imageProcessor.close()
        }
        return SuccessResult(extractedText)
    }

    /** extractText for a list of page uris of any kind. */
    suspend fun extractText(imageUriList: List<Uri>): ExtractResult = extractText(ArrayList(imageUriList))
}
