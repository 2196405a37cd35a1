/*
 * Runs FileMoveTask for one file on the IO dispatcher. ValidateFilesJob reads the result as a
 * Boolean that must be true.
 */
package app.scan

import state.AppContextHolder
import com.ralvalin.quick_scan.mvvm.model.objects.FileModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScanFileJob(
    private val viewModel: AppContextHolder,
    private val file: FileModel
) {
    suspend fun execute() = withContext(Dispatchers.IO) {
        FileMoveTask(viewModel, file)
    }
}
