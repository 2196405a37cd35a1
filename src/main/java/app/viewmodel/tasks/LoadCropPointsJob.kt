/*
 * Rebuilds the viewer's page list by pairing each given URI with the crop records stored for
 * document fileId, then replaces pages and posts mutablePageList as true.
 */
package app.viewmodel.tasks

import android.net.Uri
import com.ralvalin.quick_scan.mvvm.model.objects.CropPoints
import com.ralvalin.quick_scan.mvvm.viewModel.ViewPdfViewModel
import extensions.CollectionUtils

/**
 * LoadCropPointsJob - Loads crop points (pages) from database based on URIs
 */
class LoadCropPointsJob(
    private val viewModel: ViewPdfViewModel,
    private val fileId: Long,
    private val uris: ArrayList<Uri>
) {

    suspend fun run() = with(viewModel) {
        val cropPointsList = ArrayList<CropPoints>()

        // Query crops from database
        val cropList = fileRepository.localRepository.QueryCropsByDocCoroutine(fileId)

        // Match URIs with database records
        for (uri in uris) {
            // When the document has any records, a URI adds one entry for each record whose name
            // matches and none if nothing matches. Only an empty record list gives every URI a
            // default entry. The output follows the order of uris, then the order of the records.
            if (cropList.isNotEmpty()) {
                for (cropEntity in cropList) {
                    // A URI without a path compares against null. Records saved by
                    // SaveCropPointsJob are named 1.jpg, 2.jpg and so on, by page position.
                    if (cropEntity.fileName == uri.path?.let { CollectionUtils.extractFileName(it) }) {
                        cropPointsList.add(
                            CropPoints(
                                cropEntity.id,
                                uri.toString(),
                                cropEntity.x1, cropEntity.x2, cropEntity.x3, cropEntity.x4,
                                cropEntity.y1, cropEntity.y2, cropEntity.y3, cropEntity.y4,
                                cropEntity.documentId,
                                cropEntity.filterIndex,
                                cropEntity.orientation
                            )
                        )
                    }
                }
            } else {
                // No crop data, create with default values
                cropPointsList.add(
                    CropPoints(uri = uri.toString())
                )
            }
        }

        // Update UI with results
        pages.clear()
        // Clearing first makes the new list replace the old pages instead of being appended to
        // them.
        addPages(cropPointsList)
        mutablePageList.postValue(true)
    }

}
