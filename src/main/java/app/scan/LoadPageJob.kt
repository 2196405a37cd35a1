/*
 * Runs LoadPageTask with the repository, title and mode on the IO dispatcher and returns its
 * result.
 */
package app.scan

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadPageJob(
    private val repository: SaveDocumentUseCase,
    private val title: String,
    private val mode: Int
) {
    suspend fun execute() = withContext(Dispatchers.IO) {
        LoadPageTask(repository, title, mode)
    }
}
