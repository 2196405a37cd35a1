/*
 * Removes the crop page at index pendingCount by deleting its file and crop entry, plus the
 * original with the same name from originalUris. Results go to mutableExport as Pair(success,
 * false), and removing the last page launches cleanupTempFiles instead.
 */
package app.viewmodel.tasks

import androidx.core.net.toFile
import androidx.core.net.toUri
import androidx.lifecycle.viewModelScope
import com.ralvalin.quick_scan.mvvm.viewModel.CreateNewPdfViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.insets.LoadingEvent
import java.io.File

internal suspend fun CreateNewPdfViewModel.removeCropPage() {
        pagesFlow.emit(LoadingEvent(true))
        // An empty list or an index past its end gives a null url, so nothing is deleted and
        // Pair(false, false) is posted.
        val url = cropPoints.let {
            if (!it.isNullOrEmpty() && it.size > pendingCount) it else null
        }?.get(pendingCount)?.uri?.toUri()
        var isSuccess = false
        url?.let { uri ->
            val ogName = uri.toFile().name
            val originalUri = originalUris.let {
                if (it.isEmpty()) null else it
            }?.singleOrNull { uri1 -> uri1.toFile().name == ogName }
            uri.path?.let { path -> File(path) }?.takeIf { it2 -> it2.exists() }?.let {
                it.delete()
                cropPoints.remove(cropPoints.firstOrNull { it1 -> it1.uri?.toUri() == uri })
                isSuccess = true
            }
            originalUri?.path?.let {
                val f = File(it)
                if (f.exists()) {
                    f.delete()
                    originalUris.remove(originalUri)
                }
            }
        }
        if (isSuccess) {
            if (cropPoints.isEmpty()) {
                viewModelScope.launch(Dispatchers.IO) {
                    cleanupTempFiles()
                }
            } else {
                mutableExport.postValue(Pair(true, false))
            }
        } else {
            mutableExport.postValue(Pair(false, false))
        }
}
