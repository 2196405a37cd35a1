package com.ralvalin.quick_scan.backup

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.backup.BackupDirectoryCoroutine
import datastore.DataStoreFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * BackupWorker class extends CoroutineWorker, allowing asynchronous work.
 *
 * @param context The application context provided by Android.
 * @param workerParams The parameters for the worker.
 */
class BackupWorker(
    private val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    private val strategy = lazy(DataStoreFactory(6, this))

    /** The backup source, built on first use from this worker's context. */
    val task: Lazy<Any?>
        get() = strategy

    @JvmField
    val appContext: Context = context

    /**
     * This method is called when the worker runs.
     * It starts the backup process in the background.
     *
     * @return The result of the work, indicating success or failure.
     */
    override suspend fun doWork(): Result {
        val backupDirectoryCoroutine: BackupDirectoryCoroutine = BackupDirectoryCoroutine(this)
        // The backup runs on the IO dispatcher; doWork suspends until it finishes and hands its
        // Result back to WorkManager.
        return withContext(Dispatchers.IO, backupDirectoryCoroutine)
    }

}
