/*
 * Saves a scanned document by running two jobs at once and turning the second job's outcome into
 * an ExtractResult. Without page images it saves merged text from files and per-file text from
 * extras. With pages it loads the page text and saves the images. Any exception from either job
 * becomes an ErrorResult with code 100.
 */
package app.scan

import android.net.Uri
import app.utils.ErrorResult
import app.utils.ExtractResult
import app.utils.SuccessResult
import com.ralvalin.quick_scan.R
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.supervisorScope

class SaveDocumentJob(
    private val pages: ArrayList<Uri>?,
    private val repository: SaveDocumentUseCase,
    private val files: ArrayList<Uri>?,
    private val title: String,
    private val mode: Int,
    private val extras: ArrayList<Uri>?,
    private val subtitle: String,
) {

    suspend fun execute(): ExtractResult {
        try {

            // supervisorScope stops one failing child from cancelling its sibling directly.
            // awaitAll still rethrows the first failure, and that failure reaches the catch below.
            var result = supervisorScope {
                // When pages is null, both files and extras must be set. Otherwise the !! throws
                // NullPointerException inside the child, and it surfaces as an ErrorResult with
                // the fallback message.
                if (pages == null) {
                    val saveText = async {
                        SaveMergedTextJob(
                            mode,
                            repository,
                            title,
                            files!!
                        ).execute()
                    }

                    val saveTexts = async {
                        SaveTextJob(
                            mode,
                            repository,
                            title,
                            subtitle,
                            extras!!,
                        ).execute()
                    }
                    awaitAll(saveText, saveTexts)
                } else {

                    val pagesText = async {
                        LoadPageJob(
                            repository,
                            title,
                            mode
                        ).execute()
                    }

                    val pagesImage = async {
                        SaveImagesJob(
                            mode,
                            repository,
                            title,
                            subtitle,
                            pages
                        ).execute()
                    }

                    awaitAll(pagesText, pagesImage)
                }
            }

            // Only index 1 decides the outcome. Without pages it is SaveTextJob's result, and with
            // pages it is SaveImagesJob's. A null there is reported as a save error.
            if (result[1] != null) {
                return SuccessResult(result[1])
            } else {
                return ErrorResult(
                    100,
                    repository.application.getString(R.string.error_not_able_to_save_document)
                )
            }
        } catch (e: Exception) {
            return ErrorResult(
                100,
                e.message
                    ?: repository.application.getString(R.string.error_not_able_to_save_document)
            )
        }
    }
}
