/*
 * Collects the page files in the current document's directory under renameHandler.value as file
 * Uris and starts loading their crop rows in the background. If no Uris are found, an ErrorEvent
 * is sent instead.
 */
package app.viewmodel.tasks

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.ralvalin.quick_scan.R
import com.ralvalin.quick_scan.mvvm.viewModel.ViewPdfViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger2
import ui.insets.ErrorEvent
import ui.insets.LoadingEvent
import j7.listChildFiles
import java.io.File

internal suspend fun ViewPdfViewModel.loadViewPdfFiles() {
        pagingSource.send(LoadingEvent(true))
        val imageUris = mutableListOf<Uri>()
        file?.let {
            val directory = File(renameHandler.value, it.fileName)
            if (directory.exists()) {
                val files = directory.listChildFiles()
                files?.forEach { innerFile -> imageUris.add(Uri.fromFile(innerFile)) }
                // Crop loading runs in its own coroutine, so this function returns without waiting
                // for it, and a non-numeric id skips it.
                it.id.toLongOrNull()?.let { id ->
                    viewModelScope.launch(Dispatchers.IO) { loadCropPoints(id, imageUris) }
                }
            }
        }

        // This also covers a null file or a missing directory, since both leave imageUris empty.
        if (imageUris.isEmpty()) {
            Logger2.log2(tag, "EMPTY FILE")
            pagingSource.trySend(ErrorEvent(application.getString(R.string.message_file_not_found)))
        }
}

/** Loads the crop rows of document id for the page URIs and hands them to addPages. */
internal suspend fun ViewPdfViewModel.loadCropPoints(id: Long, uris: List<Uri>) {
    LoadCropPointsJob(this, id, ArrayList(uris)).run()
}
