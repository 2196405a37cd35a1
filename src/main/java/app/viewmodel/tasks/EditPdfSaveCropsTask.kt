/*
 * Saves each edited page's crop corners, filter and orientation for request_id through pdfEngine,
 * then calls onFileUpdated. Every path ends in onFileUpdated, including no crop points, a null
 * crop count and a failed insert, so callers get the update signal either way.
 */
package app.viewmodel.tasks

import com.ralvalin.quick_scan.mvvm.viewModel.EditPdfViewModel
import com.ralvalin.quick_scan.data.local.CropEntity as CropRequest
import logging.Logger2 as Logger
import utils.toFilePath

suspend fun EditPdfViewModel.EditPdfSaveCropsTask(request_id: Long) {
    if (cropPoints.isEmpty()) { onFileUpdated(); return }
    // A null count from getCropCount ends the save before anything is inserted.
    val imageCount = pdfEngine.getCropCount(request_id) ?: run { onFileUpdated(); return }
    val cropRequests = mutableListOf<CropRequest>()
    for (model in cropPoints) {
        // Pages without a resolvable file are skipped
        val fileName = model.uri?.toFilePath() ?: continue
        val cropRequest = CropRequest().apply {
            documentId = request_id
            this.fileName = fileName
            x1 = model.x1
            y1 = model.y1
            x2 = model.x2
            y2 = model.y2
            x3 = model.x3
            y3 = model.y3
            x4 = model.x4
            y4 = model.y4
            filterIndex = model.filterIndex
            orientation = model.orientation
        }
        cropRequests.add(cropRequest)
    }
    val saveCrops = pdfEngine.insertCropPoints(cropRequests)
    // An empty result from insertCropPoints is only logged.
    if (saveCrops.isNotEmpty()) onFileUpdated() else {
        Logger.log(logTag, "Failed to insert Crop Points")
        onFileUpdated()
    }
}
