/*
 * Loads the home list. On first boot it runs a one-time migration: below Android 11 it moves the
 * legacy QuickScan folder into app-specific storage, then calls the migrator. After that it joins
 * documents with folders turned into DocRecords, drops entries whose file is gone from disk, and
 * publishes FileModels or the empty flag.
 */
package app.viewmodel.tasks

import ui.insets.LoadingEvent
import android.os.Build
import android.os.Environment
import com.ralvalin.quick_scan.mvvm.model.objects.FileModel
import com.ralvalin.quick_scan.mvvm.viewModel.HomeViewModel
import logging.Logger2 as Logger
import java.io.File
import com.ralvalin.quick_scan.data.local.DocRecord

suspend fun HomeViewModel.HomeLoadCoroutine(firstBoot: Boolean) {
    pagingSource.b(LoadingEvent(true))

    // Once the "migration" preference is true, this block is skipped on later boots.
    if (firstBoot && !preferenceManager.sharedPreferences.getBoolean("migration", false)) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            val sourcePath = "${Environment.getExternalStorageDirectory().absolutePath}${File.separator}QuickScan"

            val sourceDir = File(sourcePath)

            if (sourceDir.exists()) {
                // Get the base directory for external app files
                val baseDir = context.getExternalFilesDir(null)
                    ?: context.filesDir   // fallback
                if (!baseDir.exists()) {
                    baseDir.mkdirs()
                }

                val destDir = File(baseDir, "QuickScan")
                if (!destDir.exists()) {
                    destDir.mkdirs()
                }

                // Overwrite is on, so same-named files in destDir are replaced. copyRecursively
                // throws by default when a file fails, so the source is deleted only after a full
                // copy.
                sourceDir.copyRecursively(File(destDir.absolutePath), true)

                sourceDir.deleteRecursively()
            }
        }

        try {
            migrator.migrateOldFiles()
        } catch (e: Exception) {
            // A failed migration is ignored; the flag below is still set
        }

        // The flag is written even if the migrator threw, so a failed migration is not retried.
        val editor = preferenceManager.sharedPreferences.edit()
        editor.putBoolean("migration", true)
        editor.apply()
    }

    // Only documents with folderId 0 are kept. Folder entries are added below, using the folder's
    // id as their folderId.
    var files: List<DocRecord> = fileRepository.localRepository.queryAllDocuments().filter { it.folderId == 0L }
    Logger.log("HomeViewModel", "TOTAL FILES: ${files.size}")

    val folders = fileRepository.localRepository.queryAllFolders()
    Logger.log("HomeViewModel", "TOTAL FOLDERS: ${folders.size}")

    // map is used only for its side effect. Each folder is appended after the documents as a
    // DocRecord.
    if (folders.isNotEmpty()) folders.map { folder ->
        val doc = DocRecord()
        doc.name = folder.name
        doc.path = folder.path
        doc.date = folder.date
        doc.folderId = folder.id
        doc.status = folder.status
        doc.folderPath = folder.folderPath

        files = files + doc
    }

    // Filter deleted list
    val iterator = files.iterator()

    // Removal reassigns files to a new list while the iterator walks the old one, so iteration is
    // unaffected. Entries with a null path are always kept. An entry leaves the list only when
    // deleteDocument returns nonzero.
    while (iterator.hasNext()) {
        val next = iterator.next()

        next.path?.let {
            val file = File(it)

            if (!file.exists()) {
                val item = fileRepository.localRepository.deleteDocument(next)
                if (item != 0) files = files - next
            }
        }
    }

    if (files.isNotEmpty()) {

        Logger.log(
            "HomeViewModel",
            "ALL ITEMS IN HOME: ${files.size} || Folder:${preferenceManager.sharedPreferences.getString("folder_sort", "byName")}" +
                    " | File:${preferenceManager.sharedPreferences.getString("my_sort_time", "byName")}"
        )

        val list = ArrayList<FileModel>()
        list.addAll(toFileModels(files))

        mutableFiles.k(list)
    } else mutableIsEmpty.k(true)
}
