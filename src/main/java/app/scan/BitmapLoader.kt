/*
 * Decodes an image behind a content URI and rotates it to match its EXIF orientation tag,
 * returning null when the URI is null or the image cannot be read.
 */
package app.scan

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import app.bridge.UriBitmapLoader
import imaging.rotate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.InputStream

class BitmapLoader(
    private val uri: android.net.Uri?,
    private val context: UriBitmapLoader,
) {

    /**
     * Opens the URI twice: one stream is decoded, and a separate file descriptor is read only for
     * EXIF, so reading the tags does not advance the decode stream. If no descriptor is available,
     * nothing is decoded and null is returned.
     */
    suspend fun load(): Bitmap? {
        var bitmap: Bitmap? = null

        if (uri == null) return bitmap

        var documentFileInputStream: InputStream? = null

        try {
            val application = context.application
            documentFileInputStream = application.contentResolver.openInputStream(uri)

            if (documentFileInputStream != null) {
                val application = context.application
                val pfd = application.contentResolver.openFileDescriptor(uri, "r")

                val fileDescriptor = pfd?.fileDescriptor

                val exifInterface = try {
                    fileDescriptor?.let {
                        ExifInterface(java.io.FileInputStream(it))
                    }
                } finally {
                    // The descriptor is closed even when ExifInterface throws.
                    pfd?.close()
                }

                if (exifInterface != null) {
                    bitmap = BitmapFactory.decodeStream(documentFileInputStream)
                    val current = bitmap
                    // Only the three plain rotations are applied; mirrored, transposed and
                    // undefined orientations keep the decoded bitmap as it is.
                    bitmap = when (exifInterface.getAttributeInt(
                        ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_UNDEFINED,
                    )) {
                        ExifInterface.ORIENTATION_ROTATE_90 -> {
                            current?.rotate(90)
                        }

                        ExifInterface.ORIENTATION_ROTATE_180 -> {
                            current?.rotate(180)
                        }

                        ExifInterface.ORIENTATION_ROTATE_270 -> {
                            current?.rotate(270)
                        }

                        else -> {
                            current
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (e: Error) {
            e.printStackTrace()
        } finally {
            withContext(Dispatchers.IO) {
                documentFileInputStream?.close()
            }
        }
        return bitmap
    }

}
