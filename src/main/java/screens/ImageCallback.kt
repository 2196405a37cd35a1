package screens

import android.graphics.Bitmap

/**
 * Told which image preview was tapped, with the preview's bitmap.
 */
fun interface ImageCallback {
    fun onItemClick(bitmap: Bitmap)
}
