package app.viewmodel.tasks

import android.graphics.Bitmap
import android.net.Uri
import com.ralvalin.quick_scan.R
import com.ralvalin.quick_scan.mvvm.viewModel.EditPdfViewModel
import ui.insets.ErrorEvent
import ui.insets.LoadingEvent

suspend fun EditPdfViewModel.GenerateImagesTask() {
    pageFlow.send(LoadingEvent(true))
    val loadedBitmaps = mutableListOf<Bitmap>()
    for (point in cropPoints) {
        val uri = Uri.parse(point.uri)
        val bitmap = settings.loadBitmap(uri)
        // A page that fails to load discards the pages loaded before it
        bitmap?.let { loadedBitmaps.add(it) } ?: run {
            loadedBitmaps.clear()
        }
    }
    // Pages are added only if at least one bitmap loaded after the last failure.
    if (loadedBitmaps.isNotEmpty()) {
        pendingPages.addAll(loadedBitmaps)
        mutableLoading.postValue(true)
    } else {
        pageFlow.trySend(
            ErrorEvent(application.getString(R.string.message_images_not_generated))
        )
        mutableSaved.postValue(true)
    }
}

/** The block the view model launches to build the page bitmaps from its crop points. */
fun GenerateImagesTask(viewModel: EditPdfViewModel): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { viewModel.GenerateImagesTask() }
