/*
 * Copies a given list of uris into a fresh folder: appDirFolder/directoryName is emptied and
 * recreated, each uri is decoded and saved into it with saveBitmapToFolder, and the folder's path
 * is returned, or null for an empty list, no saved page or any exception.
 */
package app.scan

import android.net.Uri
import java.io.File
import app.scan.SaveDocumentUseCase as ScanFolderManager
import java.util.ArrayList

class UriListImportCoroutine(
    private val maxCount: Int,
    private val manager: ScanFolderManager,
    private val directoryName: String,
    private val uris: ArrayList<Uri>
) {
    suspend operator fun invoke(): String? {
        return try {

            if (uris.isEmpty()) return null

            var lastSavedPath: String? = null
            val directory = File(manager.appDirFolder.value, directoryName)
            // Start from an empty destination folder
            if (directory.exists()) {
                directory.deleteRecursively()
            }

            val dir = File(manager.appDirFolder.value, directoryName)

            if (!dir.exists()) {
                dir.mkdirs()
            }

            uris.forEach { uri ->
                val bitmap = manager.repository.loadBitmap(uri)
                bitmap?.let {
                    val savedFile = manager.saveBitmapToFolder(maxCount, it, dir)
                    // Frees each page's pixels as soon as it is written, so only one decoded page
                    // is held at a time.
                    it.recycle()
                    lastSavedPath = savedFile?.absolutePath
                }
            }

            lastSavedPath?.let { File(it).parent }

        } catch (e: Exception) {
            null
        }
    }

}
