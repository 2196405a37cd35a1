@file:JvmName("BitmapRotator")

package imaging

import android.graphics.Bitmap
import android.graphics.Matrix

/**
 * A copy of this bitmap turned clockwise by degrees (the EXIF orientations 90, 180 and 270 of a
 * loaded page); Java callers use BitmapRotator.rotate(bitmap, degrees).
 */
fun Bitmap.rotate(degrees: Int): Bitmap {
    val matrix = Matrix()
    matrix.postRotate(degrees.toFloat())
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}
