package app.viewmodel.tasks

import android.net.Uri
import com.ralvalin.quick_scan.mvvm.viewModel.ResultViewModel
import ui.insets.LoadingEvent

/**
 * Task that loads a bitmap from the provided uri.
 * If loading fails, a crop failure is reported.
 * If loading succeeds, the bitmap is published.
 */
internal class LoadBitmapFromUri(
    private val uri: Uri?, private val app: ResultViewModel
) {
    /**
     * A null uri reports failure at once, without showing the loading state.
     */
    suspend operator fun invoke() {
        if (uri == null) {
            app.notifyCropFailure()
            return
        }
        app.channel.emit(LoadingEvent(true))
        val bitmap = app.appStore.loadBitmap(uri)
        if (bitmap != null) {
            // A loaded bitmap is published through mutableMessage; a null result is reported as a
            // crop failure.
            app.mutableMessage.value = bitmap
        } else {
            app.notifyCropFailure()
        }
    }
}
