/*
 * Runs SaveTextTask over the extra uris on the IO dispatcher and returns its result.
 * SaveDocumentJob treats that result as the save outcome when no page images are given.
 */
package app.scan

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveTextJob(
    private val mode: Int,
    private val repository: SaveDocumentUseCase,
    private val title: String,
    private val subtitle : String,
    private val paths: ArrayList<Uri>
) {
    suspend fun execute() = withContext(Dispatchers.IO) {
        SaveTextTask(
            mode,
            repository,
            subtitle,
            title,
            paths
        )
    }
}
