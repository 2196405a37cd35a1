/*
 * Runs SaveMergedTextTask over the given file uris on the IO dispatcher. SaveDocumentJob starts it
 * only when no page images are given.
 */
package app.scan

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveMergedTextJob(
    private val mode: Int,
    private val repository: SaveDocumentUseCase,
    private val title: String,
    private val paths: ArrayList<Uri>
) {
    suspend fun execute() = withContext(Dispatchers.IO) {
        SaveMergedTextTask(mode, repository, title, paths)
    }
}
