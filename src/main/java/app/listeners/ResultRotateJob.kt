/*
 * Rotates the activity's current bitmap 90 degrees clockwise and stores the result back on the
 * activity. The new bitmap is then shown through RotatedBitmapCoroutine on the main thread.
 */
package app.listeners

import android.graphics.Bitmap
import android.graphics.Matrix
import com.ralvalin.quick_scan.mvvm.view.ui.activities.ResultActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("BlockingMethodInNonBlockingContext")
suspend fun resultRotateJob(activity: ResultActivity){
    val bitmap = activity.rotatedBitmap!!
    val matrix = Matrix()
    matrix.postRotate(90F)
    val newBitmap = Bitmap.createBitmap(
        bitmap,
        0,
        0,
        bitmap.width,
        bitmap.height,
        matrix,
        true
    )
    // The source is recycled right after copying, so only newBitmap may be drawn from here on.
    bitmap.recycle()
    activity.rotatedBitmap = newBitmap
    withContext(Dispatchers.Main){
        RotatedBitmapCoroutine(newBitmap, activity, null).invokeSuspend(Unit)
    }
}
