/*
 * Saves a list of bitmaps into a fresh folder named fileName under dirPath, one file per bitmap
 * via SaveDocumentUseCase.saveBitmapToFolder, and returns that folder's path; an empty list or any
 * exception gives null.
 */
package app.scan

import android.graphics.Bitmap
import java.io.File

class BitmapListSaver(
    private val format: Int,
    private val saver: SaveDocumentUseCase,
    private val dirPath: String,
    private val fileName: String,
    private val bitmaps: ArrayList<Bitmap>,
) {
    suspend fun saveAll(): String? {
        var lastPath: String? = null

        try {
            if (bitmaps.isNotEmpty()) {
                val existing = File(dirPath, fileName)
                // Clears whatever an earlier save left under this name, so the folder holds only
                // this batch.
                if (existing.exists()) existing.deleteRecursively()

                var destDir = File(dirPath, fileName)
                if (!destDir.exists()) destDir.mkdirs()

                var index = 0
                while (index < bitmaps.size) {
                    val file = SaveDocumentUseCase.saveBitmapToFolder(
                        format,
                        bitmaps[index],
                        saver,
                        destDir
                    )
                    // Overwritten on each pass, so only the last bitmap counts; a null save there
                    // makes the result null.
                    lastPath = file?.getAbsolutePath()
                    index = index + 1
                }
            }
        } catch (exception: Exception) {
            return null
        }

        // The folder that holds the last saved file
        return lastPath?.let {
            File(it).parent
        }
    }
}
