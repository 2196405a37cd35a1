package localdb

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Registers one document of a renamed folder under its new path; returns the rows updated.
 */
class ScanEntryAction(
    private val repository: LocalRepository,
    private val folderId: Long,
    private val name: String,
    private val path: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Int {

    override suspend fun invoke(scope: CoroutineScope): Int =
        repository.updateDocumentPath(folderId, name, path)
}
