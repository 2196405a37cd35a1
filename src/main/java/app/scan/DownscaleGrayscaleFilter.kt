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

class DownscaleGrayscaleFilter(
    private val bitmapSource: suspend () -> Bitmap,
    private val contextHolder: p5_2
) {

    suspend fun process(): ExtractResult {
        // A var so the scaled bitmap can replace the reference. It is fetched outside the try, so
        // its failure reaches the caller.
        var sourceBitmap = bitmapSource()
        return try {
            // Example: 4000×3000 exceeds 1280, so scale is 512/4000 = 0.128, giving 512×384. Width
            // is set to targetWidth, even when only the height is over: 1000×2000 becomes
            // 512×1024. Images already narrower than targetWidth are scaled to maxSize tall instead.
            val maxSize = 1280
            val targetWidth = 512
            // Bitmaps larger than maxSize on either side are scaled down to targetWidth, keeping the aspect ratio
            if (sourceBitmap.width > maxSize || sourceBitmap.height > maxSize) {
                val scale = if (sourceBitmap.width > targetWidth) targetWidth / sourceBitmap.width.toDouble() else maxSize / sourceBitmap.height.toDouble()
                val newWidth = (sourceBitmap.width * scale).toInt().coerceAtLeast(1)
                val newHeight = (sourceBitmap.height * scale).toInt()
                sourceBitmap = Bitmap.createScaledBitmap(sourceBitmap, newWidth, newHeight, true)
            }
            val colorMatrix = ColorMatrix()
            colorMatrix.setSaturation(0f)
            val colorFilter = ColorMatrixColorFilter(colorMatrix)
            // Copied to a mutable ARGB_8888 bitmap so Canvas can draw into it.
            val filteredBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true)
            val paint = Paint().apply { this.colorFilter = colorFilter }
            Canvas(filteredBitmap).drawBitmap(filteredBitmap, 0f, 0f, paint)
            SuccessResult(filteredBitmap)
        } catch (e: Exception) {
            ErrorResult(100, e.message ?: (contextHolder.p as Application).getString(R.string.error_unable_to_filter_images))
        }
    }

}
