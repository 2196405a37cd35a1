/*
 * Renames the file or folder at the model's path to a new name in the same parent directory. It
 * then stores the new name and path through the scanner's file data source and rescans the renamed
 * target. Each failure it checks for, and any thrown exception, comes back as an ErrorResult with
 * code 100.
 */
package app.scan

import app.utils.ErrorResult
import app.utils.ExtractResult
import com.ralvalin.quick_scan.mvvm.model.objects.FileModel
import java.io.File

class FileRenamer(
    private val model: FileModel,
    private val newName: String,
    private val moveRepo: DirectoryScanner
) {
    suspend fun rename(): ExtractResult {
        try {
            val oldFile = File(model.filePath)
            // If the path has no slash this is -1, and the substring call below throws; the catch
            // block turns that into an ErrorResult.
            val lastSlashIndex = model.filePath.lastIndexOf("/")
            // For /storage/docs/Old this keeps the slash and gives /Old, so removing it as a
            // suffix leaves /storage/docs, and the target becomes /storage/docs/<newName>.
            val folderPath = model.filePath.substring(lastSlashIndex)
            val path = model.filePath.removeSuffix(folderPath)
            val targetFile = File(
                path,
                newName
            )
            // An existing target is refused before renameTo is tried, so the rename is never
            // attempted onto a name already in use.
            if (targetFile.exists()) {
                return ErrorResult(
                    100,
                    "File already exist, please change folder name"
                )
            } else if (oldFile.exists()) {
                return if (oldFile.renameTo(targetFile)) {
                    // The stored record changes only after the disk rename succeeds. Zero updated
                    // rows means no record matched the model's folder id.
                    val updatedRows = moveRepo.repository.fileDataSource.modifyFile(
                        id = model.folderId.toLong(),
                        name = newName,
                        path = targetFile.path
                    )
                    if (updatedRows == 0) {
                        ErrorResult(
                            100,
                            moveRepo.renameErrorMessage
                        )
                    } else {
                        // The scan result for the renamed target is returned as this method's
                        // result.
                        moveRepo.scanDirectory(
                            folderId = model.folderId.toLong(),
                            file = targetFile
                        )
                    }
                } else {
                    ErrorResult(
                        100,
                        moveRepo.renameErrorMessage
                    )
                }
            } else {
                return ErrorResult(
                    100,
                    "File is not exist"
                )
            }
        } catch (e: Exception) {
            // An exception without a message falls back to the scanner's rename error text.
            return ErrorResult(
                100,
                e.message
                    ?: moveRepo.renameErrorMessage
            )
        }
    }
}
