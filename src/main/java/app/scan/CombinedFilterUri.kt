package app.scan

import android.graphics.Bitmap
import android.net.Uri
import state.AppContextHolder
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class CombinedFilterUri(
    private val scope: CoroutineScope,
    private val processor: AppContextHolder,
    private val bitmap: Bitmap,
    private val outputName: String
) {
    suspend fun getUri(): Uri? {
        return try {
            // Both branches start at once on Dispatchers.IO with the same bitmap and outputName.
            val deferredA = scope.async {
                withContext(Dispatchers.IO) {
                    runFilterBranchA(bitmap, processor, outputName)
                }
            }
            val deferredB = scope.async {
                withContext(Dispatchers.IO) {
                    runFilterBranchB(bitmap, processor, outputName)
                }
            }
            // awaitAll throws if either branch fails, and getUri then returns null.
            val results = listOf(deferredA, deferredB).awaitAll()
            // Only the first branch's file is turned into a Uri
            try {
                // A result that is not a File fails the cast and yields null, as does a null
                // result.
                results[0]?.let { Uri.fromFile(it as File) }
            } catch (innerException: Exception) {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

}

/**
 * Saves one extracted PDF page as outputName in the session's app-dir and Original folders; the
 * app-dir copy's uri, or null.
 */
suspend fun CombinedFilterUri(bitmap: Bitmap, processor: AppContextHolder, outputName: String): Uri? =
    kotlinx.coroutines.coroutineScope { CombinedFilterUri(this, processor, bitmap, outputName).getUri() }

/** The app-dir copy of the page (SaveToAppDirJob, run in place). */
private fun runFilterBranchA(bitmap: Bitmap, processor: AppContextHolder, outputName: String): File? =
    SaveToAppDirJob(bitmap, OriginalSessionUseCase(processor.application), outputName, null).invokeSuspend(Unit) as File?

/** The Original-folder copy of the page (SaveToOriginalFolderJob, run in place). */
private fun runFilterBranchB(bitmap: Bitmap, processor: AppContextHolder, outputName: String): File? =
    SaveToOriginalFolderJob(bitmap, OriginalSessionUseCase(processor.application), outputName, null).invokeSuspend(Unit) as File?
