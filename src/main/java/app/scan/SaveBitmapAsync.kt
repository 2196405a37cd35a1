package app.scan

import android.graphics.Bitmap
import android.net.Uri
import app.utils.ExtractResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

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
