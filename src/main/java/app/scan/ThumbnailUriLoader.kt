package app.scan

import android.graphics.Bitmap
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

class ThumbnailUriLoader(
    private val processor: OriginalSessionUseCase,
) {
    suspend fun load(bitmap: Bitmap, fileName: String): Uri? =
        supervisorScope {
            try {
                // Both saves run in parallel on IO, but only the app-directory job's file becomes
                // the returned Uri.
                val jobs = listOf(
                    async { withContext(Dispatchers.IO) { SaveToAppDirJob(bitmap, processor, fileName) } },
                    async { withContext(Dispatchers.IO) { SaveToOriginalFolderJob(bitmap, processor, fileName) } },
                )
                jobs.awaitAll()[0]?.let { Uri.fromFile(it) }
            } catch (e: Exception) {
                null
            }
        }
}

/** Runs SaveToAppDirJob in place: the page written into the app-dir session folder, or null. */
private fun SaveToAppDirJob(bitmap: Bitmap, processor: OriginalSessionUseCase, fileName: String): java.io.File? =
    SaveToAppDirJob(bitmap, processor, fileName, null).invokeSuspend(Unit) as java.io.File?

/** Runs SaveToOriginalFolderJob in place: the page written into the original folder, or null. */
private fun SaveToOriginalFolderJob(bitmap: Bitmap, processor: OriginalSessionUseCase, fileName: String): java.io.File? =
    SaveToOriginalFolderJob(bitmap, processor, fileName, null).invokeSuspend(Unit) as java.io.File?
