/*
 * Stores the crop settings of each page in the CreateNewPdfViewModel as CropEntity rows linked to
 * document fileId. All rows go in through one call to fileConverter, and then the result is
 * reported on pagesFlow. A non-empty id list leads to the success message and, 1.5 seconds later,
 * to mutableSelection being posted as true.
 */
package app.viewmodel.tasks

import com.ralvalin.quick_scan.R
import com.ralvalin.quick_scan.mvvm.viewModel.CreateNewPdfViewModel
import com.ralvalin.quick_scan.data.local.CropEntity
import kotlinx.coroutines.delay
import logging.CompositeLogger
import ui.insets.ErrorEvent
import ui.insets.SuccessMessageEvent

/**
 * SaveCropPointsJob - Saves crop points (pages with crop coordinates) to database
 */
class SaveCropPointsJob(
    private val viewModel: CreateNewPdfViewModel,
    private val fileId: Long
) {

    suspend fun run(): Unit = with(viewModel) {
        // An empty page list returns without sending any event.
        if (cropPoints.isEmpty()) return

        // Build crop list
        val cropList = ArrayList<CropEntity>()
        // Inside the loop, cropPoints names the single page and shadows the view model's list.
        for ((index, cropPoints) in cropPoints.withIndex()) {
            // Names follow page position starting from 1, so three pages give 1.jpg, 2.jpg and
            // 3.jpg. LoadCropPointsJob matches records to URIs by this name.
            val fileName = "${index + 1}.jpg"

            val cropEntity = CropEntity().apply {
                documentId = fileId
                this.fileName = fileName
                x1 = cropPoints.x1
                y1 = cropPoints.y1
                x2 = cropPoints.x2
                y2 = cropPoints.y2
                x3 = cropPoints.x3
                y3 = cropPoints.y3
                x4 = cropPoints.x4
                y4 = cropPoints.y4
                filterIndex = cropPoints.filterIndex
                orientation = cropPoints.orientation
            }
            cropList.add(cropEntity)
        }

        // Insert into database
        val idList = fileConverter.insertCropResults(cropList)

        // An empty id list is the only failure test, so a partly filled list counts as success.
        if (idList.isEmpty()) {
            CompositeLogger.log2(logTag, "Failed to insert Crop Points")
            pagesFlow.trySend(
                ErrorEvent(application.getString(R.string.error_failed_to_save_file))
            )
        } else {
            // Show success and navigate
            pagesFlow.trySend(
                SuccessMessageEvent().apply {
                    message = application.getString(R.string.image_save)
                }
            )

            delay(1500)
            mutableSelection.postValue(true)
        }
    }
}
