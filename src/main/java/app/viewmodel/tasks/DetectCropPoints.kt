/*
 * Writes the given bitmap over the file at the view model's current image path using
 * appStore.saveBitmap. It then stores the returned uri on cropPoints and republishes cropPoints
 * through mutableCropState. A missing image uri reports a crop failure, and a save that yields no
 * uri emits an "unable to detect" error.
 */
package app.viewmodel.tasks

import android.graphics.Bitmap
import android.net.Uri
import com.ralvalin.quick_scan.R
import com.ralvalin.quick_scan.mvvm.viewModel.ResultViewModel
import ui.insets.ErrorEvent
import ui.insets.LoadingEvent
import java.io.File

/**
 * Saves the bitmap over the current image and stores the resulting uri in the crop points.
 */
internal class DetectCropPoints(
    private val app: ResultViewModel,
    private val bitmap: Bitmap
) {
    suspend operator fun invoke() {
        app.channel.emit(LoadingEvent(true))
        val uri = app.imageUri
        if (uri == null) {
            app.notifyCropFailure()
            return
        }
        var path: Uri? = null
        // The path stays null both when the uri has no path and when saveBitmap returns null, and
        // either case leads to the error event.
        uri.path?.let {
            //Convert bitmap to Uri
            path = app.appStore.saveBitmap(bitmap, File(it))
        }
        when {
            path != null -> {
                // With a null cropPoints the uri is not stored, but mutableCropState is still set
                // to that null.
                app.cropPoints?.uri = path.toString()
                app.mutableCropState.value = app.cropPoints
            }
            else -> app.channel.tryEmit(
                ErrorEvent(
                    app.application.getString(R.string.message_unable_to_detect)
                )
            )
        }
    }
}
