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

    suspend fun doWork(): o_2 {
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
            // logs.
            val source = sourceObj as DelegatingBackupSource
            source.delegate.uploadBackup(path)
        } catch (e: Exception) {
            CompositeLogger.logger.logError("BackupWorker", "doWork", e)
        }

        // Reached after success and after a logged exception alike, so the caller gets the same
        // result either way.
        return o_2(g_2.b)
    }
}
