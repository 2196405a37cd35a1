/*
 * Copies one picked image through pdfWriter.saveBitmapAsync and wraps each resulting uri in a
 * fresh CropPoints. These replace the view model's crop points list, save state is marked true,
 * and the first page image is loaded. An ErrorResult puts its message in mutableCropResult
 * instead.
 */
package app.viewmodel.tasks

import android.net.Uri
import com.ralvalin.quick_scan.mvvm.model.objects.CropPoints
import com.ralvalin.quick_scan.mvvm.viewModel.CreateNewPdfViewModel
import app.utils.ErrorResult
import app.utils.SuccessResult
import app.scan.saveBitmapAsync
import ui.insets.LoadingEvent
import lists.FieldEncoding

private class ImportPickedImages(
    private val app: CreateNewPdfViewModel, private val uri: Uri
) {

    suspend operator fun invoke() {
        app.pagesFlow.emit(LoadingEvent(true))
        val result = app.pdfWriter.saveBitmapAsync(
            uris = arrayListOf(uri)
        )
        when (result) {
            is SuccessResult -> {
                val list = result.value as Collection<Uri>
                // An empty result changes nothing: the list is not cleared, save state is not set
                // and no image is loaded.
                if (list.isNotEmpty()) {
                    val points = ArrayList<CropPoints>()
                    for (model in list) {
                        val cropPoints = CropPoints(uri = model.toString())
                        points.add(cropPoints)
                    }
                    // The list is cleared before adding, so afterwards it holds only this import's
                    // pages.
                    app.cropPointsList.clear()
                    app.addCropPoints(points)
                    app.mutableSaveState.value = true
                    // Each uri in the non-empty list adds one entry, so points is never empty when
                    // this is reached.
                    if (points.isNotEmpty()) {
                        val uri = Uri.parse(
                            FieldEncoding.elementAt(
                                points as MutableList<CropPoints>,
                                0
                            ).uri
                        )
                        app.loadImageFromUri(uri)
                    }
                }
            }
            is ErrorResult -> {
                app.mutableCropResult.value = result.message
            }

        }
    }

}
