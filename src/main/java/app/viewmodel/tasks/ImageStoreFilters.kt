package app.viewmodel.tasks

import android.graphics.Bitmap
import app.scan.ContrastFilter
import app.scan.DownscaleGrayscaleFilter
import app.scan.GrayscaleFilter
import app.scan.WarmGrayFilter
import app.utils.ExtractResult
import com.google.android.gms.internal.measurement.p5_2

/**
 * Applies the page filter with the given index to bitmap: 1 black and white, 2 gray, 3 warm gray,
 * 4 (and any other) magic. Index 0, the original, is rebuilt by the caller and never reaches this.
 */
suspend fun p5_2.applyFilter(bitmap: Bitmap, filterIndex: Int): ExtractResult = when (filterIndex) {
    1 -> DownscaleGrayscaleFilter({ bitmap }, this).process()
    2 -> GrayscaleFilter({ bitmap }, this).process()
    3 -> WarmGrayFilter({ bitmap }, this).process()
    else -> ContrastFilter({ bitmap }, this).process()
}
