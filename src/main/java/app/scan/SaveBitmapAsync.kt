package app.scan

import android.graphics.Bitmap
import android.net.Uri
import app.utils.ExtractResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.bridge.UriBitmapLoader
import java.io.File
import java.io.FileOutputStream

/**
 * Saves a captured bitmap, or else every image of uris, as originals of the session
 * (SaveImageCoroutine). folderPath (also given as parent) names the page the name is kept from;
 * null makes a new name. The result lists the saved uris.
 */
suspend fun OriginalSessionUseCase.saveBitmapAsync(
    bitmap: Bitmap? = null,
    uris: ArrayList<Uri> = ArrayList(),
    folderPath: String? = null,
    parent: String? = folderPath,
): ExtractResult = withContext(Dispatchers.Default) {
    SaveImageCoroutine(parent, bitmap, this@saveBitmapAsync, uris).execute()
}

/**
 * Writes bitmap as the next free "<n>.jpg" of the session document folderName (under
 * cache/Session/QuickScan) and the same file under cache/Session/Original, the untouched copy
 * that re-crops and filters start from. The result is the page file's uri, or null when writing
 * fails.
 */
internal fun OriginalSessionUseCase.saveBitmap(bitmap: Bitmap, folderName: String): Uri? {
    return try {
        val pageFolder = File(appDirFolder.value as String, folderName)
        pageFolder.mkdirs()
        val page = OriginalSessionUseCase.nextFreeJpg(pageFolder, 0)
        val originalFolder = File(originalFolder.value as String, folderName)
        originalFolder.mkdirs()
        FileOutputStream(page).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        FileOutputStream(File(originalFolder, page.name)).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        Uri.fromFile(page)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/** The image at uri, turned upright by its EXIF orientation; null when it cannot be read. */
internal suspend fun OriginalSessionUseCase.loadBitmap(uri: Uri): Bitmap? =
    UriBitmapLoader(application).loadBitmap(uri)
