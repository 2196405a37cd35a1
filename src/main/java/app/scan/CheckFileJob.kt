/*
 * Runs CheckFileTask for one file on the IO dispatcher and returns its result unchanged.
 */
package app.scan

import state.AppContextHolder
import com.ralvalin.quick_scan.mvvm.model.objects.FileModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckFileJob(
    private val viewModel: AppContextHolder,
    private val file: FileModel
) {
    /**
     * ValidateFilesJob reads this result as a Boolean that must be true.
     */
    suspend fun execute() = withContext(Dispatchers.IO) {
        CheckFileTask(
            viewModel,
            file
        )
    }
}
