package app.listeners

import android.app.Activity
import android.graphics.Bitmap
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.ui.binding.CropBinding
import com.ralvalin.quick_scan.R
import com.ralvalin.quick_scan.mvvm.view.custom_views.polygonView.PolygonView
import com.ralvalin.quick_scan.mvvm.view.ui.activities.ResultActivity
import logging.CompositeLogger

/*
 * The crop screen's views under the names its crop, rotate and reload helpers use.
 */

internal val CropBinding.cropView: PolygonView
    get() = polygonView

internal val CropBinding.paintView: PolygonView
    get() = polygonView

internal val CropBinding.imageView: ImageView
    get() = sourceImageView

internal val CropBinding.previewContainer: FrameLayout
    get() = sourceFrame

/** The toolbar title is the screen's mode label. */
internal val CropBinding.tvModeName: TextView
    get() = root.findViewById(R.id.tvStringLiteralCrop)

internal val CropBinding.tvCropPagesText: TextView
    get() = root.findViewById(R.id.tvStringLiteralCrop)

internal fun showCustomToast(message: String, activity: Activity) {
    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
}

/** Logs message under this tag. */
internal fun String.firebaseLog(message: String) {
    CompositeLogger.log(this, message)
}

/** Shows the copied page and detects its corners again (resultBitmapTask); null shows nothing. */
internal suspend fun applyRotatedBitmap(bitmap: Bitmap?, activity: ResultActivity) {
    if (bitmap != null) {
        activity.resultBitmapTask(bitmap)
    }
}
