package app.scan

import com.google.android.gms.internal.auth.m_2
import common.CollectionUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class UniqueFileNamer(
    private val storage: m_2,
    private val sourcePath: String,
) {
    suspend fun nameFor(): String {
        val sourceFile = File(sourcePath)

        // A missing source cannot clash with anything, so its path is returned unchanged.
        if (!sourceFile.exists()) {
            return sourcePath
        }

        // With no parent or no folder listing, there is nothing to compare against, so the
        // original path is kept.
        val parent: File = sourceFile.getParentFile() ?: return sourcePath
        val folder = CollectionUtils.listFolder(parent) ?: return sourcePath

        val index = withContext(Dispatchers.IO) {
            UniqueNameFinder(sourcePath, folder)
        }

        // Put the index in front of the ".pdf" extension
        return sourcePath
            .replace(".pdf", index.toString() + ".pdf")
    }
}

/** Runs UniqueNameFinder in place: the first free number for sourcePath among folder's files. */
private fun UniqueNameFinder(sourcePath: String, folder: List<*>): Any? =
    UniqueNameFinder(sourcePath, folder, null).invokeSuspend(Unit)
