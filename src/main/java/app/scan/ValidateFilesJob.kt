/*
 * Checks one file by running the move and check tasks concurrently and combining their two Boolean
 * results into one.
 */
package app.scan

import state.AppContextHolder
import android.app.Application
import com.ralvalin.quick_scan.R
import com.ralvalin.quick_scan.mvvm.model.objects.FileModel
import app.utils.ErrorResult
import app.utils.ExtractResult
import app.utils.SuccessResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class ValidateFilesJob(
    private val viewModel: AppContextHolder,
    private val file: FileModel
) {

    /**
     * Both asyncs are started in parentScope rather than a scope of their own, so they belong to
     * the caller's Job. Returns SuccessResult(true) only when both results are true; for example,
     * true and false gives SuccessResult(false). A thrown exception becomes ErrorResult with code
     * 100.
     */
    suspend fun execute(parentScope: CoroutineScope): ExtractResult {
        try {
            val getUris = parentScope.async {
                ScanFileJob(
                    viewModel,
                    file
                ).execute()
            }

            val scanFile = parentScope.async {
                CheckFileJob(viewModel, file).execute()
            }

            val facts = awaitAll(getUris, scanFile)

            if (facts[0] && facts[1]) {
                return SuccessResult(true)
            } else {
                return SuccessResult(false)
            }
        } catch (e: Exception) {
            return ErrorResult(
                100,
                e.message
                    ?: (viewModel.application as Application).getString(R.string.message_something_went_wrong_try_again_later)
            )
        }
    }
}
