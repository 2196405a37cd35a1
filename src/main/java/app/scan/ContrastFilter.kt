/*
 * Raises the contrast of a bitmap from the suspend source, pixel by pixel, into a new bitmap
 * returned in SuccessResult; any exception inside the try becomes ErrorResult code 100.
 */
package app.scan

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import app.utils.ErrorResult
import app.utils.ExtractResult
import app.utils.SuccessResult
import com.google.android.gms.internal.measurement.p5_2
import com.ralvalin.quick_scan.R

class ContrastFilter(
    private val bitmapSource: suspend () -> Bitmap,
    private val contextHolder: p5_2
) {
    suspend fun process(): ExtractResult {
        // Called before the try, so a failure while producing the bitmap is thrown to the caller
        // rather than turned into ErrorResult.
        val source = bitmapSource()
        val contrastValue = 120.0
        return try {
            val width = source.width
            val height = source.height
            val base = Bitmap.createBitmap(width, height, source.config)
            val canvas = Canvas()
            canvas.setBitmap(base)
            val paint = Paint(Color.BLACK)
            canvas.drawBitmap(source, 0f, 0f, paint)

            // With contrastValue 120, factor is 2.2 and squareFactor 4.84, stretching each
            // channel's distance from mid-grey almost fivefold.
            val factor = (contrastValue + 100.0) / 100.0
            val squareFactor = Math.pow(factor, 2.0)

            // Process pixels
            for (x in 0 until width) {
                for (y in 0 until height) {
                    val color = source.getPixel(x, y)
                    val alpha = Color.alpha(color)
                    // Contrast per channel: ((c / 255 - 0.5) * squareFactor + 0.5) * 255, clamped to 0..255
                    var r = (((Color.red(color) / 255.0 - 0.5) * squareFactor + 0.5) * 255).toInt()
                    // Example: 128 maps to 129, 200 overshoots to 478 and clamps to 255, and 100
                    // drops below zero to 0; only inputs of roughly 102 to 153 stay strictly
                    // between the limits.
                    if (r < 0) r = 0 else if (r > 255) r = 255
                    var g = (((Color.green(color) / 255.0 - 0.5) * squareFactor + 0.5) * 255).toInt()
                    if (g < 0) g = 0 else if (g > 255) g = 255
                    var b = (((Color.blue(color) / 255.0 - 0.5) * squareFactor + 0.5) * 255).toInt()
                    if (b < 0) b = 0 else if (b > 255) b = 255
                    
                    base.setPixel(x, y, Color.argb(alpha, r, g, b))
                }
            }

            SuccessResult(base)
        } catch (e: Exception) {
            ErrorResult(100, e.message ?: (contextHolder.p as Application).getString(R.string.error_unable_to_filter_images))
        }
    }
}
