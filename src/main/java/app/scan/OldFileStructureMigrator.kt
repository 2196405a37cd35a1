package app.scan

import android.app.Application
import app.utils.AppUtils
import app.utils.PreferenceManager
import com.ralvalin.quick_scan.mvvm.model.objects.FolderPassword
import com.ralvalin.quick_scan.data.local.DocRecord
import com.ralvalin.quick_scan.data.local.FolderEntity
import fileutil.calculateAverageSize
import localdb.LocalRepository
import logging.Logger2 as AppLogger
import java.io.File

/**
 * Migration helper for Quick Scan file layout and record indexing.
 *
 * Purpose:
 * - Migrate legacy Quick Scan files/folders into the current scan directory structure
 * - Rebuild local database records that reference migrated files/folders
 *
 * Scope:
 * - Handles file relocation inside the app's external (or private) files area
 * - Creates document records for PDFs and other files
 * - Creates folder/document records for nested folders
 * - Reapplies folder password mappings during database rebuild
 */
class OldFileStructureMigrator(
    private val application: Application,
    private val localRepository: LocalRepository,
    private val pref: PreferenceManager,
) {

    private val tag = AppLogger.createTag("MigrateOldFileStructureToDatabase")

    /**
     * Entry point for legacy Quick Scan migration.
     *
     * Step 1:
     * - Resolve source base path from application external/private files directory.
     *
     * Step 2:
     * - Ensure destination root folder `QuickScan` exists.
     *
     * Step 3:
     * - Execute full folder/file/database migration.
     */
    suspend fun migrateOldFiles(): Boolean {
        // Falls back to internal storage when external files storage is unavailable and
        // getExternalFilesDir returns null.
        val basePath = (application.getExternalFilesDir(null) ?: application.filesDir).let {
            if (!it.exists()) it.mkdirs()
            val quickScanFolder = File(it, "QuickScan")
            if (!quickScanFolder.exists()) quickScanFolder.mkdirs()
            quickScanFolder.absolutePath
        }

        // The path passed here is the same QuickScan folder that migrateOldStructure resolves as
        // its destination, so entries are relocated within that one directory.
        return migrateOldStructure(basePath)
    }

    /**
     * Migrates legacy content from [oldPath] into the current Quick Scan folder tree.
     *
     * Step 1:
     * - Load password mappings and resolve the destination folder.
     *
     * Step 2:
     * - Walk old folders/files and relocate by type:
     *   - folder whose first entry is not a `.jpg` -> copy recursively into target folder
     *   - pdf file -> copy into target, then the copy is deleted again
     *   - any other entry -> wrap in folder as first page and delete source
     *
     * Step 3:
     * - Rebuild folder/document database records from migrated destination tree.
     *
     * @return always `true` after migration flow completes.
     */
    suspend fun migrateOldStructure(oldPath: String): Boolean {
        val passwordList = pref.getFolderPasswords()
        val basePath = (application.getExternalFilesDir(null) ?: application.filesDir).let {
            if (!it.exists()) it.mkdirs()
            val quickScanFolder = File(it, "QuickScan")
            if (!quickScanFolder.exists()) quickScanFolder.mkdirs()
            quickScanFolder
        }

        val oldFileDir = File(oldPath)
        // listFiles() is null when oldPath is not a readable directory. Nothing is relocated then,
        // but the database rebuild below still runs.
        oldFileDir.listFiles()?.forEachIndexed { i, file ->
            AppLogger.log(tag, "$i, ${file.absolutePath} ${file.isDirectory} ${file.name}")
            // The first entry comes in listFiles() order, which is not sorted. An empty directory
            // gives null and, like one whose first entry is a .jpg (a document), stays as it is.
            if (file.isDirectory) {
                if (file.listFiles()?.getOrNull(0)?.absolutePath?.endsWith(".jpg") == false) copyFilesRecursive(file, basePath, passwordList)
            } else if (file.extension != "pdf") {
                // Example: "photo.png" becomes the folder "photo" holding "photo/1.png".
                val newDir = File(basePath, file.nameWithoutExtension)
                newDir.mkdirs()
                val newFile = File(newDir, "1.${file.extension}")
                newFile.createNewFile()

                // Copy file contents without mutating source before explicit deletion below.
                file.inputStream().use { input ->
                    newFile.outputStream().use { output ->
                        input.copyTo(output)
                    }
                }
                // The streams are closed by use before the source is deleted.
                file.delete()
            } else {
                // Example: "scan.pdf" maps to "scan(1).pdf" in the same root.
                val newFile = File(basePath, "${file.nameWithoutExtension}(1).pdf")
                newFile.createNewFile()

                // The PDF is copied and the copy is deleted again; the source stays in place.
                val output = newFile.outputStream()
                file.inputStream().use { input ->
                    output.use {
                        input.copyTo(it)
                    }
                }
                newFile.delete()
            }
        }

        migrateFolderEntries(basePath, passwordList)
        return true
    }

    /**
     * Rebuilds folder/document records for already migrated destination tree.
     *
     * Step 1:
     * - Collect password mappings from stored documents + stored folders + caller list.
     *
     * Step 2:
     * - Clear stored records, then traverse root children and classify them.
     *
     * Step 3:
     * - Insert fresh database rows for folders/documents under parent id `0`.
     */
    suspend fun migrateFolderEntries(basePath: File, passwordList: ArrayList<FolderPassword>) {
        // find() returns the first match, so on a path collision stored document passwords win
        // over folder passwords, and both win over the preference list.
        val pdfFiles = localRepository.queryAllDocuments().filter { it.hasPassword == 1 }.map {
            FolderPassword(File(it.path), it.password ?: "")
        }
        val foldersWithPassword = localRepository.queryAllFolders().filter { it.hasPassword == 1 }.map {
            FolderPassword(File(it.path), it.password ?: "")
        }
        val updatedPasswordList = ArrayList<FolderPassword>()
        updatedPasswordList.addAll(pdfFiles)
        updatedPasswordList.addAll(foldersWithPassword)
        updatedPasswordList.addAll(passwordList)

        // The password list above must be built before these clears, or the stored document and
        // folder passwords would be lost from the rebuilt records.
        localRepository.clearCrops()
        localRepository.clearFolders()

        basePath.listFiles()?.forEach { file ->
            if (file.isDirectory && file.listFiles()?.any { it.isFile } != true || file.listFiles()
                    ?.any { it.extension == "pdf" } == true
            ) {
                insertFolderRecords(file, updatedPasswordList)
            } else if (file.extension != "pdf") {
                val pass = updatedPasswordList.find { it.file.absolutePath == file.absolutePath }
                    ?: updatedPasswordList.find {
                    // The exact path is tried first. The fallback is the stored path minus its last
                    // four characters, e.g. ".../QuickScan/Receipt.pdf" matches the directory
                    // ".../QuickScan/Receipt".
                    it.file.absolutePath.removeRange(it.file.absolutePath.length - 4, it.file.absolutePath.length) == file.absolutePath
                }
                val document = DocRecord().apply {
                    name = file.getName()
                    // Counts the pages in a document directory. For a plain file list() is null,
                    // so the count is 0.
                    count = file.list()?.size ?: 0
                    path = file.absolutePath
                    // Folder id 0 marks a document at the root level.
                    folderId = 0
                    type = 1
                    dateAdded = AppUtils.timestamp()
                    averageFileSize = file.listFiles()?.calculateAverageSize() ?: 0.0
                    password = pass?.password ?: ""
                    hasPassword = if (pass?.password.isNullOrEmpty()) 0 else 1
                }
                localRepository.insertDocument(document)
            } else {
                // A plain .pdf file has no children, so count is 0 and the average size is 0.0.
                // Its password is matched on the exact path.
                val pdfPages = file.listFiles()
                val pass = updatedPasswordList.find { it.file.absolutePath == file.absolutePath }
                val document = DocRecord().apply {
                    name = file.getName()
                    count = pdfPages?.size ?: 0
                    path = file.absolutePath
                    folderId = 0
                    type = 1
                    dateAdded = AppUtils.timestamp()
                    averageFileSize = pdfPages?.calculateAverageSize() ?: 0.0
                    password = pass?.password ?: ""
                    hasPassword = if (pass?.password.isNullOrEmpty()) 0 else 1
                }
                localRepository.insertDocument(document)
            }
        }
    }

    /**
     * Recursively inserts database entries for a destination directory.
     *
     * Behavior by shape:
     * - The directory itself -> folder record with matched password metadata
     * - Child directory without files, or containing a PDF -> recurse
     * - Other child -> document record under the new folder id
     *
     * Note:
     * - Password lookup first matches the stored path without its last four characters,
     *   then the exact absolute path.
     */
    suspend fun insertFolderRecords(folderFile: File, passwordList: List<FolderPassword>) {
        // Folders match only on the exact absolute path, unlike the document lookup, which first
        // strips four characters.
        val pass = passwordList.find { it.file.absolutePath == folderFile.absolutePath }
        val folderEntity = FolderEntity().apply {
            name = folderFile.name
            path = folderFile.absolutePath
            lastModified = folderFile.lastModified()
            password = pass?.password ?: ""
            hasPassword = if (pass?.password.isNullOrEmpty()) 0 else 1
        }
        // The returned id becomes the folderId of the documents inserted in this loop.
        val id = localRepository.insertFolder(folderEntity)

        folderFile.listFiles()?.forEach {
            if (it.isDirectory && it.listFiles()?.any { c -> c.isFile } != true || it.listFiles()
                    ?.any { c -> c.extension == "pdf" } == true
            ) {
                insertFolderRecords(it, passwordList)
            } else if (it.extension != "pdf") {
                val pass2 = passwordList.find { p -> p.file.absolutePath == it.absolutePath }
                    ?: passwordList.find { p ->
                    p.file.absolutePath.removeRange(p.file.absolutePath.length - 4, p.file.absolutePath.length) == it.absolutePath
                }
                val document = DocRecord().apply {
                    name = it.getName()
                    count = it.list()?.size ?: 0
                    path = it.absolutePath
                    folderId = id
                    type = 1
                    dateAdded = AppUtils.timestamp()
                    averageFileSize = it.listFiles()?.calculateAverageSize() ?: 0.0
                    password = pass2?.password ?: ""
                    hasPassword = if (pass2?.password.isNullOrEmpty()) 0 else 1
                }
                localRepository.insertDocument(document)
            } else {
                val pages2 = it.listFiles()
                val pass3 = passwordList.find { p -> p.file.absolutePath == it.absolutePath }
                val document = DocRecord().apply {
                    name = it.getName()
                    count = pages2?.size ?: 0
                    path = it.absolutePath
                    folderId = id
                    type = 1
                    dateAdded = AppUtils.timestamp()
                    averageFileSize = pages2?.calculateAverageSize() ?: 0.0
                    password = pass3?.password ?: ""
                    hasPassword = if (pass3?.password.isNullOrEmpty()) 0 else 1
                }
                localRepository.insertDocument(document)
            }
        }
    }

    /**
     * Recursively copies folder content into the destination root layout.
     *
     * Behavior:
     * - Nested folders are copied recursively; a document folder (first entry a `.jpg`) stays.
     * - PDF files are copied into a folder named after their parent, then the copy is deleted.
     * - Non-PDF files are wrapped in a folder as page `1` and the source is deleted.
     */
    suspend fun copyFilesRecursive(
        source: File,
        destinationDir: File,
        passwordList: ArrayList<FolderPassword>,
    ) {
        val files = source.listFiles()

        files?.forEach { file ->
            if (file.isDirectory) {
                // A document folder (its first entry a .jpg page) stays whole, as at the top level.
                if (file.listFiles()?.getOrNull(0)?.absolutePath?.endsWith(".jpg") == false) copyFilesRecursive(file, destinationDir, passwordList)
            } else {
                if (file.extension == "pdf") {
                    // Nesting is flattened to the immediate parent's name, e.g. "Old/Work/a.pdf"
                    // maps to "QuickScan/Work/a(1).pdf".
                    val newFile = File(destinationDir.absolutePath + "/" + (file.parentFile?.name ?: file.nameWithoutExtension), file.nameWithoutExtension + "(1).pdf")
                    newFile.parentFile?.mkdirs()
                    newFile.createNewFile()
                    // The PDF is copied and the copy is deleted again; the source stays in place.
                    val output = newFile.outputStream()
                    file.inputStream().use { input ->
                        output.use {
                            input.copyTo(it)
                        }
                    }
                    newFile.delete()
                } else {
                    // Example: "A/B/c.jpg" becomes "QuickScan/B/c/1.jpg". Any deeper levels above
                    // "B" are dropped.
                    val newFolder = File(destinationDir.absolutePath + "/" + (file.parentFile?.name ?: file.nameWithoutExtension), file.nameWithoutExtension)
                    newFolder.mkdirs()
                    val newFile = File(newFolder, "1.${file.extension}")
                    newFile.createNewFile()

                    // Copy the file and delete the source at end of this branch.
                    file.inputStream().use { input ->
                        newFile.outputStream().use { output ->
                            input.copyTo(output)
                        }
                    }
                    file.delete()
                }
            }
        }
    }
}
