package app.backup

import com.ralvalin.quick_scan.backup.BackupWorker
import java.io.File
import logging.CompositeLogger
import p3.g_2
import kotlinx.coroutines.CoroutineScope
import androidx.work.ListenableWorker.Result
import androidx.work.ListenableWorker.Result.Success as o_2

class BackupDirectoryCoroutine(private val worker: BackupWorker) : suspend (CoroutineScope) -> Result {

    /** Runs the backup in the scope withContext gives it. */
    override suspend fun invoke(scope: CoroutineScope): Result = doWork()

    suspend fun doWork(): Result {
        try {
            // Ensure the QuickScan directory exists, falling back to internal storage
            val ctx = worker.applicationContext
            val baseDir = ctx.getExternalFilesDir(null) ?: ctx.filesDir
            if (!baseDir.exists()) baseDir.mkdirs()
            val quickScanDir = File(baseDir, "QuickScan")
            if (!quickScanDir.exists()) quickScanDir.mkdirs()

            // Back up the QuickScan directory through the backup source
            val path = quickScanDir.absolutePath
            val sourceObj = worker.task.value
            // A source of any other type throws ClassCastException here, which the catch below
            // logs and reports as a failure.
            val source = sourceObj as DelegatingBackupSource
            // An upload that ends in a failed result (e.g. no signed-in account) fails the work too.
            if ((source.delegate.uploadBackup(path) as BackupResult).status == BackupStatus.FAILED) return Result.failure()
        } catch (e: Exception) {
            CompositeLogger.logger.logError("BackupWorker", "doWork", e)
            return Result.failure()
        }

        // Reached only after a successful upload.
        return o_2(g_2.b)
    }
}
