/*
 * Passes the bitmap with the preview container's current pixel size to processBitmapAsync; both
 * are 0 before layout.
 */
package app.listeners

import android.graphics.Bitmap
import com.ralvalin.quick_scan.mvvm.view.ui.activities.ResultActivity

suspend fun ResultActivity.resultBitmapTask(bitmap: Bitmap) {
    val lastTotalWidth = binding.previewContainer.width
    val lastTotalHeight = binding.previewContainer.height
    processBitmapAsync(bitmap, lastTotalWidth, lastTotalHeight)
}
