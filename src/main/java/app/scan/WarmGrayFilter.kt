/*
 * Gives a bitmap a warm grey tone: the source is copied to a mutable ARGB_8888 bitmap, which is
 * redrawn over itself through one combined colour matrix, and the copy is returned in
 * SuccessResult or an exception becomes ErrorResult code 100.
 */
package app.scan

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import app.utils.ErrorResult
import app.utils.ExtractResult
import app.utils.SuccessResult
import com.google.android.gms.internal.measurement.p5_2
import com.ralvalin.quick_scan.R

class WarmGrayFilter(
    private val bitmapSource: suspend () -> Bitmap,
    private val contextHolder: p5_2
) {
    suspend fun process(): ExtractResult {
        val source = bitmapSource()
        return try {
            val filteredBitmap = source.copy(Bitmap.Config.ARGB_8888, true)
            val canvas = Canvas(filteredBitmap)
            val colorMatrix = ColorMatrix()
            colorMatrix.setSaturation(0f)
            
            val tempMatrix = ColorMatrix()
            tempMatrix.setScale(1f, 1f, 0.8f, 1f)
            colorMatrix.postConcat(tempMatrix)
            
            val array = floatArrayOf(
                1f, 0f, 0f, 0f, 0f,
                0f, 1f, 0f, 0f, 0f,
                0f, 0f, 0.8f, 0f, 0f, // Slightly less Blue
                0f, 0f, 0f, 1f, 0f
            )
            val warmMatrix = ColorMatrix(array)
            // postConcat applies its argument after the receiver, so warmMatrix first cuts blue to
            // 0.8, then removes saturation, then cuts blue to 0.8 again; a pixel whose grey level
            // comes out as 200 ends as (200, 200, 160).
            warmMatrix.postConcat(colorMatrix)
            
            val paint = Paint()
            paint.colorFilter = ColorMatrixColorFilter(warmMatrix)
            canvas.drawBitmap(filteredBitmap, 0f, 0f, paint)
            
            SuccessResult(filteredBitmap)
        } catch (e: Exception) {
            ErrorResult(100, e.message ?: (contextHolder.p as Application).getString(R.string.error_unable_to_filter_images))
        }
    }
}
