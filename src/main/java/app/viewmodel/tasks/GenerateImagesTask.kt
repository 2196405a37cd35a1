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
        // A page that fails to load discards the pages loaded before it and ends the loading
        if (bitmap == null) {
            loadedBitmaps.clear()
            break
        }
        loadedBitmaps.add(bitmap)
    }
    // Pages are added only if every bitmap loaded.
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
