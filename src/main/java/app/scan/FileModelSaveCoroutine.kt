/*
 * Writes a FileModel out through the repository on the IO dispatcher, using saveToMediaStore on
 * Android 10 (API 29) and later and copyToDcim on older versions, and returns that call's result.
 */
package app.scan

import android.os.Build
import data.FileRepository
import com.ralvalin.quick_scan.mvvm.model.objects.FileModel
import app.utils.ErrorResult
import app.utils.ExtractResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileModelSaveCoroutine(private val repository: FileRepository, private val model: FileModel) {
    suspend operator fun invoke(): ExtractResult {
        return try {
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                    withContext(Dispatchers.IO) {
                        repository.saveToMediaStore(
                            model
                        )
                    }
                }
                else -> {
                    withContext(Dispatchers.IO) {
                        repository.copyToDcim(
                            model
                        )
                    }
                }
            }
        } catch (ex: Exception) {
            // Any failure becomes an error result carrying the exception's message, or
            // repository.errorMessage when the message is null.
            ErrorResult(100, ex.message ?: repository.errorMessage)
        }
    }
}
