package app.viewmodel.tasks

import app.scan.SaveDocumentUseCase
import app.utils.ExtractResult
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Writes a document folder through SaveDocumentUseCase.exportDocument$default. A new document
 * gives its originals and cropped pages, saved as name in parentDirectory (quality mode); an
 * edited one gives its pages as files (bitmaps), saved as fileName in directory. The success value
 * is the folder's path.
 */
suspend fun SaveDocumentUseCase.exportDocument(
    originalUris: Collection<*>? = null,
    croppedPages: Collection<*>? = null,
    files: Collection<*>? = null,
    name: String = "",
    mode: Int = 100,
    parentDirectory: String = "",
    fileName: String = name,
    directory: String = parentDirectory,
    bitmaps: Collection<*>? = files,
): ExtractResult = suspendCoroutineUninterceptedOrReturn { continuation ->
    SaveDocumentUseCase.`exportDocument$default`(
        this, originalUris?.let { ArrayList(it) }, croppedPages?.let { ArrayList(it) },
        bitmaps?.let { ArrayList(it) }, fileName, mode, directory, continuation, 0
    )
}
