package state

import android.app.Application
import android.content.Context
import app.scan.OriginalSessionUseCase
import app.scan.QuickScanDirectories
import app.scan.ValidateFilesJob
import com.ralvalin.quick_scan.mvvm.model.objects.FileModel
import kotlinx.coroutines.supervisorScope
import logging.Logger2

/**
 * The application and the app's working folders, for the jobs that copy a document into the edit
 * session: copyTargetDir is cache/Session/QuickScan, altDir files/Original (the kept originals) and
 * moveTargetDir cache/Session/Original.
 */
class AppContextHolder(
    @JvmField val application: Application,
    @JvmField val fileHelper: OriginalSessionUseCase?
) {
    constructor(application: Application) : this(application, null)

    @JvmField
    val context: Context = application

    @JvmField
    val tag: String = Logger2.createTag("AppContextHolder")

    @JvmField
    val copyTargetDir: Lazy<String> = lazy { QuickScanDirectories(this, 0).save() }

    @JvmField
    val altDir: Lazy<String> = lazy { QuickScanDirectories(this, 1).save() }

    @JvmField
    val moveTargetDir: Lazy<String> = lazy { QuickScanDirectories(this, 2).save() }

    /**
     * Copies the document's pages and originals into the edit session; SuccessResult(true) when
     * both copies were made. A failed copy ends in ValidateFilesJob's error result.
     */
    suspend fun validateFiles(file: FileModel): Any = supervisorScope<Any> {
        ValidateFilesJob(this@AppContextHolder, file).execute(this)
    }
}
