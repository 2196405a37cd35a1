/*
 * Rebuilds a document's working folder from its originals: the files in
 * originalFolder/directoryName are decoded with repository.loadBitmap and written through
 * saveBitmapToFolder with maxCount into appDirFolder/directoryName, which is emptied first. The
 * new folder's path is returned, or null when the source is missing or empty, no page could be
 * saved, or anything throws.
 */
package app.scan

import android.net.Uri
import java.io.File
import utils.CollectionUtils
import app.scan.SaveDocumentUseCase as ScanFolderManager

class FolderImportCoroutine(
    private val manager: ScanFolderManager,
    private val maxCount: Int,
    private val directoryName: String
) {
    suspend operator fun invoke(): String? {
        return try {
            val originalDir = File(manager.originalFolder.value, directoryName)
            if (!originalDir.exists()) return null

            val pages = mutableListOf<Uri>()

            CollectionUtils.listFiles(originalDir)?.forEach {
                pages.add(Uri.fromFile(it))
            }

            if (pages.isEmpty()) return null

            var lastSavedPath: String? = null
            var savedFile: File?

            val destinationDir = File(manager.appDirFolder.value, directoryName)

            // Start from an empty destination folder
            if (destinationDir.exists()) {
                // Deleting before decoding means a run where no page loads leaves the destination
                // empty and returns null.
                destinationDir.deleteRecursively()
            }

            if (!destinationDir.exists()) {
                destinationDir.mkdirs()
            }


            pages.forEach { uri ->

                val bitmap = manager.repository.loadBitmap(uri)

                bitmap?.let {
                    savedFile =
                        manager.saveBitmapToFolder(
                            maxCount,
                            it,
                            destinationDir
                        )

                    lastSavedPath = savedFile?.absolutePath
                }

            }

            // Parent of the last saved file, e.g. /app/docA/p3.jpg gives /app/docA.
            lastSavedPath?.let { File(it).parent }

        } catch (e: Exception) {
            null
        }

    }

}
