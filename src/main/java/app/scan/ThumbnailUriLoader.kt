package app.scan

import android.graphics.Bitmap
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class ThumbnailUriLoader(
    private val processor: OriginalSessionUseCase,
) {
    suspend fun load(bitmap: Bitmap, fileName: String): Uri? =
        coroutineScope {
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
