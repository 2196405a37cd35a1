/*
 * Runs SaveImagesTask over the page image uris on the IO dispatcher. SaveDocumentJob uses its
 * result to decide success when pages exist.
 */
package app.scan

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveImagesJob(
    private val mode: Int,
    private val repository: SaveDocumentUseCase,
    private val title: String,
    private val subtitle: String,
    private val paths: ArrayList<Uri>
) {
    suspend fun execute() = withContext(Dispatchers.IO) {
        SaveImagesTask(mode, repository, subtitle, title, paths)
    }
}
