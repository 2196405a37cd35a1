package app.bridge

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.scan.BitmapLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

/**
 * Reads page bitmaps from uris and writes them back to files, for the view models of the crop,
 * editor and annotation screens. Holds the application context.
 */
class UriBitmapLoader(context: Context) {

    @JvmField
    val application: Application = context.applicationContext as Application

    /** The bitmap at uri, turned upright by its EXIF orientation; null when it cannot be read. */
    suspend fun loadBitmap(uri: Uri?): Bitmap? = withContext(Dispatchers.IO) {
        BitmapLoader(uri, this@UriBitmapLoader).load()
    }

    /**
     * Writes bitmap as a JPEG over file (its folder is made if missing). The result is the file's
     * uri, or null when writing fails.
     */
    suspend fun saveBitmap(bitmap: Bitmap, file: File): Uri? = withContext(Dispatchers.IO) {
        try {
            file.parentFile?.mkdirs()
            FileOutputStream(file).use { stream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            }
            Uri.fromFile(file)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
