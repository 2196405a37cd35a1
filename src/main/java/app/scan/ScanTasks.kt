package app.scan

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import state.AppContextHolder
import com.ralvalin.quick_scan.mvvm.model.objects.FileModel
import java.io.File

/*
 * The work the save and validate jobs of this package run on the IO dispatcher. A document is a
 * folder of numbered JPGs: the cropped pages under the chosen directory, the originals under
 * filesDir/Original, each folder named after the document.
 */

/** Copies the document's folder into the working copy folder; true on success. */
internal fun CheckFileTask(dirs: AppContextHolder, file: FileModel): Boolean =
    FileCopyTask(dirs, file, null).invokeSuspend(Unit) as Boolean

/** Copies the document's folder into the move target folder; true on success. */
internal fun FileMoveTask(dirs: AppContextHolder, file: FileModel): Boolean =
    FileMoveTask(dirs, file, null).invokeSuspend(Unit) as Boolean

/** Keeps the document's originals folder in place when only the cropped pages are rewritten. */
internal fun LoadPageTask(repository: SaveDocumentUseCase, name: String, quality: Int): String =
    originalsFolder(repository, name).apply { mkdirs() }.absolutePath

/** Writes the edited page bitmaps (or page uris) as directory/name/1.jpg, 2.jpg... */
internal fun SaveImagesTask(quality: Int, repository: SaveDocumentUseCase, directory: String, name: String, pages: ArrayList<*>): String? =
    savePages(quality, repository, File(directory, name), pages)

/** Writes the cropped pages as directory/name/1.jpg, 2.jpg... */
internal fun SaveTextTask(quality: Int, repository: SaveDocumentUseCase, directory: String, name: String, pages: ArrayList<*>): String? =
    savePages(quality, repository, File(directory, name), pages)

/** Writes the original images as filesDir/Original/name/1.jpg, 2.jpg... */
internal fun SaveMergedTextTask(quality: Int, repository: SaveDocumentUseCase, name: String, pages: ArrayList<*>): String? =
    savePages(quality, repository, originalsFolder(repository, name), pages)

private fun originalsFolder(repository: SaveDocumentUseCase, name: String) =
    File(File(repository.application.filesDir, "Original"), name)

/**
 * Empties the folder, then saves each page in list order through SaveBitmapToDocumentsJob, which
 * names the files by count. Returns the folder path, or null when a page can't be read or written.
 */
private fun savePages(quality: Int, repository: SaveDocumentUseCase, folder: File, pages: ArrayList<*>): String? {
    folder.listFiles()?.forEach { it.deleteRecursively() }
    folder.mkdirs()
    for (page in pages) {
        val bitmap = if (page is Bitmap) page else repository.application.contentResolver
            .openInputStream(page as Uri)?.use { BitmapFactory.decodeStream(it) } ?: return null
        SaveBitmapToDocumentsJob(quality, bitmap, repository, folder, null).invokeSuspend(Unit) ?: return null
    }
    return folder.absolutePath
}
