/*
 * Moves folders into a destination folder by copying each one recursively, recording it with
 * localRepository.fileDoa.insertFile, and deleting the source only after that insert returns a
 * nonzero id. All outcomes come back as SuccessResult or ErrorResult with code 100, and thrown
 * exceptions are caught and turned into ErrorResult as well.
 */
package app.scan

import app.utils.ErrorResult
import app.utils.ExtractResult
import app.utils.SuccessResult
import com.ralvalin.quick_scan.R
import com.ralvalin.quick_scan.mvvm.model.objects.FileModel
import java.io.File

/**
 * Returns SuccessResult(true) only if every selected model was copied, recorded and deleted.
 */
suspend fun FileMoveHelper.moveFiles(destinationFileModel: FileModel, selectedFileModels: ArrayList<FileModel>): ExtractResult {
        return try {
            val destinationFolder = File(destinationFileModel.filePath)
            // Get the destination folder
            if (destinationFolder.exists()) {
                if (selectedFileModels.isNotEmpty()) {
                    var success = true
                    // success is combined on every pass, so any model that fails
                    // makes the returned result an error.
                    for (fileModel in selectedFileModels) {
                        // The target is the destination path joined with the model's fileName,
                        // e.g. "/a/dest" plus "docs" gives "/a/dest/docs".
                        val directory = File(destinationFileModel.filePath, fileModel.fileName)
                        // Create a new directory in the destination folder with the name of the source folder
                        if (!directory.exists()) {
                            // The mkdir result is ignored, so a failed create is only caught by
                            // the isDirectory check below.
                            directory.mkdir()
                        }
                        val sourceFolder = File(fileModel.filePath)
                        // Get the source folder
                        val destinationPath = directory.path
                        // A missing or non-directory source marks the whole move as failed, but
                        // the loop goes on with the remaining models.
                        if (sourceFolder.exists() && sourceFolder.isDirectory && directory.isDirectory) {
                        val directoryMoved =
                            sourceFolder.copyRecursively(directory, false)
                        success = success and if (directoryMoved) {
                            val insertedId =
                                localRepository.fileDoa.insertFile(
                                    fileModel.id.toLong(),
                                    fileModel.fileName,
                                    destinationFileModel.folderId.toLong(),
                                    destinationPath
                                )
                            // The source is only removed once the copy has been recorded
                            if (insertedId != 0) {
                                // The boolean from deleteRecursively becomes this model's outcome.
                                sourceFolder.deleteRecursively()
                            } else {
                                false
                            }
                        } else {
                            false
                        }
                        } else {
                            success = false
                        }
                    }
                    if (success) {
                        SuccessResult(true)
                    } else {
                        ErrorResult(100, errorMessage)
                    }
                } else {
                    ErrorResult(100, application.getString(R.string.select_file_move))
                }
            } else {
                ErrorResult(100, errorMessage)
            }
        } catch (e: Exception) {
            ErrorResult(100, e.message ?: errorMessage)
        }
}
