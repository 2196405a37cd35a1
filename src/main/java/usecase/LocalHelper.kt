package usecase

import com.ralvalin.quick_scan.data.local.CropEntity
import localdb.LocalRepository

/**
 * The crop-point store of the view models: the crop rows (tbl_crop) of each document.
 */
class LocalHelper(private val localRepository: LocalRepository) {

    /** Stores the crop rows and returns their new ids; empty when nothing was stored. */
    suspend fun insertCropPoints(crops: List<CropEntity>): List<Long> =
        localRepository.insertCropPoints(crops)

    suspend fun insertCropResults(crops: List<CropEntity>): List<Long> = insertCropPoints(crops)

    /**
     * Clears the document's stored crop rows before its pages' new ones are inserted, and
     * returns how many there were.
     */
    suspend fun getCropCount(docId: Long): Int? = localRepository.deleteByDocumentId(docId)

    /** Deletes the crop rows of a deleted document. */
    suspend fun deleteByDocumentId(docId: Long): Int = localRepository.deleteByDocumentId(docId)

    suspend fun deleteFile(docId: Long): Int = deleteByDocumentId(docId)
}
