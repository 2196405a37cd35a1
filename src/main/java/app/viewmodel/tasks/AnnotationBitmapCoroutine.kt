package app.viewmodel.tasks

import android.graphics.Bitmap
import android.net.Uri
import com.ralvalin.quick_scan.mvvm.model.objects.Annotations
import com.ralvalin.quick_scan.mvvm.viewModel.AnnotationViewModel
import kotlinx.coroutines.delay
import ui.insets.ErrorEvent
import ui.insets.LoadingEvent

suspend fun annotationBitmapCoroutine(model: AnnotationViewModel) {
    model.mutableEvents.send(LoadingEvent(true))
    val bitmaps = mutableListOf<Bitmap>()
    // Pages load in cropPoints order; a page that fails to load ends the loading with none kept.
    for (point in model.cropPoints) {
        val uri = Uri.parse(point.uri)
        val bitmap = model.bitmapLoader.loadBitmap(uri)
        if (bitmap != null) {
            bitmaps.add(bitmap)
        } else {
            // A page that fails to load drops the pages collected so far, so no shorter
            // document is shown or saved
            bitmaps.clear()
            break
        }
    }
    val list = mutableListOf<Annotations>()
    for (x in bitmaps) {
        val annotations = Annotations()
        annotations.page = x
        list.add(annotations)
    }
    // Both lists always have the same size, so this holds only if at least one page survived.
    if (bitmaps.isNotEmpty() && list.isNotEmpty()) {
        model.mutableStatus.value = list
    } else {
        model.mutableEvents.trySend(ErrorEvent("Images not generated"))
        // The pause keeps the error visible before mutableCount is set.
        delay(1500)
        model.mutableCount.value = true
    }
}
