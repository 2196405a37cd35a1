/*
 * Deletes the view model's current image file and its copy under the cache folder's
 * Session/Original, creating those folders first if they are missing. It skips all of this when
 * there is no image uri or the action is "EDIT_PAGE". Every path that returns normally ends by
 * setting mutableCropDone to true, so observers get the signal whether or not anything was
 * deleted.
 */
package app.viewmodel.tasks

import com.ralvalin.quick_scan.mvvm.viewModel.ResultViewModel
import java.io.File
import ui.insets.LoadingEvent
import paths.PathUtils

/**
 * Task that cleans up original images from cache.
 */
internal class ClearOriginalImage(private val app: ResultViewModel) : Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?> {

    /** The form ActionRunner launches on IO; the continuation it passes is unused. */
    constructor(app: ResultViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(app)

    /** Runs the clean-up as the body of the coroutine it is launched as. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: kotlinx.coroutines.CoroutineScope, continuation: kotlin.coroutines.Continuation<Unit>): Any? =
        (suspend { invoke() } as (kotlin.coroutines.Continuation<Unit>) -> Any?).invoke(continuation)

    suspend operator fun invoke() {
        val uri = app.imageUri
        if (uri == null) {
            app.mutableCropDone.value = true
            return
        }
        if (app.action == "EDIT_PAGE") {
            app.mutableCropDone.value = true
            return
        }
        // The loading event is emitted only once the early checks pass, so the skipped cases never
        // show a loading state.
        app.channel.emit(LoadingEvent(true))
        val path = uri.path
        if (path == null) {
            app.mutableCropDone.value = true
        } else {
            val filesDir = app.application.cacheDir
            val file = File(filesDir, "Session")
            if (!file.exists()) {
                @Suppress("CheckResult")
                file.mkdirs()
            }
            val originalFolder = File(file, "Original")
            if (!originalFolder.exists()) {
                @Suppress("CheckResult")
                originalFolder.mkdirs()
            }
            val originalFolderPath = originalFolder.absolutePath.toString()
            // The uri's path is used directly as a file-system path.
            val originalFile = File(path)
            var croppedFile: File? = null
            if (originalFile.parent != null) {
                // For /a/Pages/img1.jpg the copy is
                // Session/Original/<PathUtils.nameOf("/a/Pages")>/img1.jpg, keyed by the parent
                // folder's name and the file name.
                croppedFile = File(originalFolderPath, "${PathUtils.nameOf(originalFile.parent!!)}/${originalFile.name}")
            }
            // The results of delete are ignored, so a file that cannot be removed goes unreported
            // and completion is still signalled.
            if (originalFile.exists()) {
               @Suppress("CheckResult")
                originalFile.delete()
            }
            if (croppedFile != null && croppedFile.exists()) {
                croppedFile.delete()
            }

            app.mutableCropDone.value = true
        }

    }
}
