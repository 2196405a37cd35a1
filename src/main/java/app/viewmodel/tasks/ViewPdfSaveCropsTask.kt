/*
 * Saves the crop corners, filter and orientation of each page for currentFile_Id through
 * pdfEngine, then reports through postResultMessage(isFileExists). File names come from page
 * position, and no page is skipped. Every path ends in postResultMessage, including an empty list,
 * a null crop count or a failed insert.
 */
package app.viewmodel.tasks

import com.ralvalin.quick_scan.mvvm.viewModel.ViewPdfViewModel
import com.ralvalin.quick_scan.data.local.CropEntity as CropRequest
import logging.Logger2 as Logger

suspend fun ViewPdfViewModel.ViewPdfSaveCropsTask(currentFile_Id: Long, isFileExists: Boolean) {
    if (cropPoints.isEmpty()) { postResultMessage(isFileExists); return }
    val imageCount = pdfEngine.getCropCount(currentFile_Id) ?: run { postResultMessage(isFileExists); return }
    val cropRequests = mutableListOf<CropRequest>()
    cropPoints.forEachIndexed { index, cropPointModel ->
        val fileName = "${index + 1}.jpg"
        val cropRequest = CropRequest().apply {
            documentId = currentFile_Id
            this.fileName = fileName
            x1 = cropPointModel.x1
            y1 = cropPointModel.y1
            x2 = cropPointModel.x2
            y2 = cropPointModel.y2
            x3 = cropPointModel.x3
            y3 = cropPointModel.y3
            x4 = cropPointModel.x4
            y4 = cropPointModel.y4
            filterIndex = cropPointModel.filterIndex
            orientation = cropPointModel.orientation
        }
        cropRequests.add(cropRequest)
    }
    val saveCrops = pdfEngine.insertCropPoints(cropRequests)
    // A failed insert is only logged before the same message is posted.
    if (saveCrops.isNotEmpty()) postResultMessage(isFileExists) else {
        Logger.log(tag, "Failed to insert Crop Points")
        postResultMessage(isFileExists)
    }
}
