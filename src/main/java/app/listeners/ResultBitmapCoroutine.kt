/*
 * Prepares the result screen's bitmap off the main thread. It marks a first run, sets the paint
 * colour, and makes an immutable ARGB_8888 copy of rotatedBitmap. It passes that copy through
 * createBitmap at full size with an identity matrix, stores the result as rotatedBitmap and hands
 * it to applyRotatedBitmap on the main thread.
 */
package app.listeners

import android.graphics.Bitmap
import android.graphics.Matrix
import com.ralvalin.quick_scan.R
import com.ralvalin.quick_scan.mvvm.view.ui.activities.ResultActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.CompositeLogger

internal suspend fun resultBitmap(activity: ResultActivity) {
    ResultActivity.isFirstRun = true
    activity.binding.paintView.setPaint(R.color.colorPrimary)
    // A missing source, an exception or running out of memory each yield null.
    val original = try {
        activity.rotatedBitmap?.copy(Bitmap.Config.ARGB_8888, false)
    } catch (e: Exception) {
        CompositeLogger.logger.logError(activity.logTag, "getBitmap", e)
        null
    } catch (e: OutOfMemoryError) {
        CompositeLogger.logger.logMessage(activity.logTag, "backup outOfMemory")
        null
    }
    val rotatedSizeBitmap: Bitmap? =
        try {
            val originalWidth = original?.width
            val originalHeight = original?.height
            val matrix = Matrix()
            original?.let {
                originalWidth?.let { w ->
                    originalHeight?.let { h -> Bitmap.createBitmap(it, 0, 0, w, h, matrix, false) }
                }
            }
        } catch (e: Exception) {
            CompositeLogger.logger.logError(activity.logTag, "getCompressedBitmap", e)
            null
        } catch (e: OutOfMemoryError) {
            CompositeLogger.logger.logMessage(activity.logTag, "getCompressedBitmap outOfMemory")
            e.printStackTrace()
            null
        }

    // A null from either step is stored and then passed on as is, so rotatedBitmap is cleared
    // whenever preparation fails.
    activity.rotatedBitmap = rotatedSizeBitmap

    withContext(Dispatchers.Main){ applyRotatedBitmap(rotatedSizeBitmap, activity) }
}
