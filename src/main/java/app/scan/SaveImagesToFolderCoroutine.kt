/*
 * Writes images into a fresh folder rootFolder/secondaryFolder and returns that folder's path. Any
 * existing folder with that name is first deleted along with its contents. Then each uri is
 * loaded, saved at imageQuality and recycled, and uris that can't be loaded are skipped. An empty
 * list or an exception returns null.
 */
package app.scan

import android.net.Uri
import java.io.File

class SaveImagesToFolderCoroutine(
    private val imageQuality: Int,
    private val owner: SaveDocumentUseCase,
    private val rootFolder: String,
    private val secondaryFolder: String,
    private val image: ArrayList<Uri>) {

    suspend fun execute(): String? {
        var savedFilePath: String? = null
        try {
            if (image.isEmpty()) {
                return null
            }

            val deleteFolder = File(rootFolder, secondaryFolder)
            if (deleteFolder.exists()) {
                deleteFolder.deleteRecursively()
            }
            val newFolder = File(rootFolder, secondaryFolder)
            if (!newFolder.exists()) {
                newFolder.mkdirs()
            }

            for (uri in image) {
                val bitmap = owner.repository.loadBitmap(uri)
                if (null != bitmap) {

                    val file = SaveDocumentUseCase.saveBitmapToFolder(imageQuality, bitmap, owner, newFolder)
                    bitmap.recycle()
                    // Only the last save is kept, so if the final save returns null the method
                    // returns null, even when earlier images were saved.
                    savedFilePath = file?.absolutePath
                }
            }
        } catch (e: Exception) {
            return null
        }

        return savedFilePath?.let { path -> File(path).parent }
    }
}
