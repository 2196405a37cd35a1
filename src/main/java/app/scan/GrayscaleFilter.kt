/*
 * Converts a supplied bitmap to grey by drawing it through a colour matrix onto a new bitmap of
 * the same size and config, returning SuccessResult or, on any exception, ErrorResult code 100.
 */
package app.scan

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import app.utils.ErrorResult
import app.utils.ExtractResult
import app.utils.SuccessResult
import com.google.android.gms.internal.measurement.p5_2
import com.ralvalin.quick_scan.R

class GrayscaleFilter(
    private val bitmapSource: suspend () -> Bitmap,
    private val contextHolder: p5_2
) {
    suspend fun process(): ExtractResult {
        val source = bitmapSource()
        return try {
            val base = Bitmap.createBitmap(source.width, source.height, source.config)
            val canvas = Canvas(base)
            val paint = Paint()
            // Weighted luminance (0.3 R + 0.59 G + 0.11 B) on every colour channel
            paint.colorFilter = ColorMatrixColorFilter(
                floatArrayOf(
                    0.3f, 0.59f, 0.11f, 0f, 0f,
                    0.3f, 0.59f, 0.11f, 0f, 0f,
                    0.3f, 0.59f, 0.11f, 0f, 0f,
                    0f, 0f, 0f, 1f, 0f
                )
            )
            // The weights sum to 1, so white stays white; pure red (255, 0, 0) becomes roughly
            // 76.5 on each channel, and alpha passes through untouched.
            canvas.drawBitmap(source, 0f, 0f, paint)
            SuccessResult(base)
        } catch (e: Exception) {
            // Exceptions without a message fall back to the localized filter-error string.
            ErrorResult(100, e.message ?: (contextHolder.p as Application).getString(R.string.error_unable_to_filter_images))
        }
    }
}
