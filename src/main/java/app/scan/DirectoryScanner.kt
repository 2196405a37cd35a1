/*
 * Registers each direct child of a directory as a scan entry for a folder id, running each insert
 * on the local repository's dispatcher, and reports whether all of them succeeded.
 */
package app.scan

import android.app.Application
import app.utils.SuccessResult
import collections.FolderStore
import common.listChildren
import data.FileRepository
import kotlinx.coroutines.withContext
import localdb.LocalRepository
import localdb.ScanEntryAction
import java.io.File
import javax.inject.Inject

class DirectoryScanner @Inject constructor(
    application: Application,

    val ioDispatcher: FolderStore,
    val repository: FileRepository,
) {

    val renameErrorMessage = "Something went wrong, file not renamed"

    /**
     * Registers every child of [file] under [folderId]. The result is false as soon as
     * one of the children reports status 0, otherwise true.
     */
    suspend fun scanDirectory(folderId: Long, file: File): app.utils.SuccessResult {
        var success = true

        // A file that is not a directory, or a child list of null, registers nothing and still
        // counts as success.
        if (file.isDirectory) {
            file.listChildren()?.forEach { child ->
                val documentFileName = child.name
                val documentFilePath = child.path
                // The repository's data source must be a LocalRepository; any other type makes
                // this cast throw.
                val localRepository = repository.dataSource as LocalRepository
                // ScanEntryAction runs on the repository dispatcher and yields a status code. A 0
                // marks failure, but the loop still goes on to the remaining children.
                val statusCode = withContext(
                    localRepository.dispatcher,
                    ScanEntryAction(localRepository, folderId, documentFileName, documentFilePath, null),
                )
                if (statusCode == 0) {
                    success = false
                }
            }
        }

        return SuccessResult(success)
    }

    /**
     * The static form needs a non-null file; a null one fails the !! with a NullPointerException.
     */
    companion object {
        /** The static entry the resumable frame (ForEachContinuation) calls. */
        @JvmStatic
        suspend fun scanDirectory(scanner: DirectoryScanner, folderId: Long, file: File?): app.utils.SuccessResult =
            scanner.scanDirectory(folderId, file!!)
    }
}
