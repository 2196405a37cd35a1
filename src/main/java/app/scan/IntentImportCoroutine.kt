package app.scan

import android.content.Intent
import com.ralvalin.quick_scan.R
import app.utils.AppUtils
import app.utils.ErrorResult
import app.utils.ExtractResult
import config.ImportConfig
import logging.CompositeLogger
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Imports what an intent carries: a multi-item selection, one file of a listed type, or a file of
 * config.mimeType sent to page extraction.
 */
class IntentImportCoroutine(
    private val intent: Intent,
    private val config: ImportConfig,
    private val offset: Int,
    private val folderName: String?,
    private val folderPath: String?
) {

    suspend operator fun invoke(): ExtractResult {

        try {

            val clipData = intent.clipData

            // clipData wins over intent.data when both are set.
            if (clipData != null) {

                CompositeLogger.log2(config.tag, "CLIP DATA: ${clipData.itemCount}")

                // Checks the total after import, e.g. offset 5 plus 3 items checks 8; first is the
                // pass flag, second the message.
                val check = AppUtils.checkLimit(
                    config.context.applicationContext,
                    offset + clipData.itemCount
                )

                if (!check.first) {
                    // 103 marks a limit failure; other failures use 100.
                    return ErrorResult(103, check.second)
                }

                return withContext(Dispatchers.IO) {
                    ClipDataImportCoroutine(
                        clipData,
                        config,
                        folderName
                    )()
                }

            } else {

                val uri = intent.data ?: return ErrorResult(
                    100,
                    config.context.getString(R.string.error_unable_to_fetch_images)
                )

                CompositeLogger.log2(config.tag, "URI: $uri")

                val type = config.context.contentResolver?.getType(uri)

                if (type in config.mimeTypes) {

                    val check = AppUtils.checkLimit(config.context.applicationContext, offset + 1)
                    if (check.first) {

                        // The parent is taken here and again inside ClipDataImportCoroutine, so
                        // both paths pass the parent of folderName.
                        val dir = folderName?.let { File(it).parent }
                        return config.originalUseCase.saveBitmapAsync(
                            uris = arrayListOf(uri),
                            folderPath = dir
                        )

                    } else {
                        return ErrorResult(103, check.second)
                    }


                } else {

                    // Any type outside both config.mimeTypes and config.mimeType is rejected.
                    if (type != config.mimeType) {

                        return ErrorResult(
                            100,
                            config.context.getString(R.string.message_unsupported_file)
                        )

                    } else {

                        return withContext(Dispatchers.IO) {

                            extractPdfPages(
                                uri,
                                config.appHolder
                            )

                        }
                    }
                }

            }

        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {

            // Any exception from checking, saving or extracting reports the same fetch error.
            return ErrorResult(
                100,
                config.context.getString(R.string.error_unable_to_fetch_images)
            )
        }

    }

}

/**
 * The pages of the PDF behind uri as page images (PdfPagesExtractor): SuccessResult of their uris,
 * or the extractor's ErrorResult.
 */
private suspend fun extractPdfPages(uri: android.net.Uri, host: state.AppContextHolder): ExtractResult =
    PdfPagesExtractor(uri, host).extract()

/**
 * Reads the images (or the PDF's pages) an image-picker result carries, as IntentImportCoroutine:
 * currentCount is the number of pages the document has already (for the page limit), and the
 * new files go beside lastImagePath (the last page); without one they start a new document
 * (capturedFilePath is the folder it will be saved in, not a page).
 */
suspend fun ImportConfig.readSelectedImages(
    intent: Intent,
    currentCount: Int = 0,
    lastImagePath: String? = null,
    capturedFilePath: String? = null,
): ExtractResult {
    return IntentImportCoroutine(intent, this, currentCount, lastImagePath, capturedFilePath)()
}
