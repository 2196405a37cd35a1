/*
 * Restores a backup in two stages: it downloads a zip archive and extracts it into a fresh
 * DriveRestoreFiles folder, rejecting any entry whose canonical path leaves that folder, then
 * downloads an optional database file. Without that file, an old folder layout in the extraction
 * goes to the migration step. With it, the file seeds a Room database named "backup", the
 * extracted tree is copied beside the local QuickScan folder, and FolderScanner scans it against
 * that database.
 */
package app.scan

import android.os.Build
import androidx.room.Room
import app.backup.DelegatingBackupSource
import com.ralvalin.quick_scan.data.local.AppDatabase
import dalvik.system.ZipPathValidator
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.zip.ZipInputStream

class BackupRestorer(
    private val backupSource: DelegatingBackupSource,
    private val restoreHelper: FolderScanner,
) {
    /**
     * The steps must run in this order, because the migration and the scan both read the extracted
     * files. Errors during extraction are swallowed and end the restore early.
     */
    suspend fun restore() {
        // A null archive ends the restore before any file is created.
        val restoreStream = backupSource.delegate.downloadArchive() ?: return

        val downloadFolder = File(restoreHelper.application.getExternalFilesDir(null), "RestoreBackup.zip")
        // A zip left over from an earlier run is removed, so createNewFile starts from an empty
        // file.
        if (downloadFolder.exists()) {
            downloadFolder.delete()
        }

        downloadFolder.createNewFile()

        FileOutputStream(downloadFolder).use { destinationStream ->
            restoreStream.use { s ->
                s.writeTo(destinationStream)
            }
        }

        val restoreFolder = File(restoreHelper.application.getExternalFilesDir(null), "DriveRestoreFiles")
        if (restoreFolder.exists()) {
            restoreFolder.deleteRecursively()
        }
        restoreFolder.mkdirs()

        try {
            // From API 34, Android checks zip entry names through a process-wide callback;
            // clearing it leaves the canonical-path test below as the check applied here.
            if (Build.VERSION.SDK_INT >= 34) {
                dalvik.system.ZipPathValidator.clearCallback()
            }
            ZipInputStream(BufferedInputStream(FileInputStream(downloadFolder))).use { zis ->
                val buffer = ByteArray(2048)
                val restoreFolderPath = restoreFolder.canonicalPath
                var ze = zis.nextEntry

                while (ze != null) {
                    val fileName = ze.name

                    val newFile = File(restoreFolder, fileName)

                    val newFilePath = newFile.canonicalPath
                    // Canonical paths resolve "..". With the folder at /x/DriveRestoreFiles, an
                    // entry named "../a" becomes /x/a and is rejected. Adding the separator stops
                    // a sibling such as /x/DriveRestoreFiles2 from passing the prefix test.
                    if (newFilePath != restoreFolderPath &&
                        !newFilePath.startsWith(restoreFolderPath + File.separator)
                    ) {
                        throw SecurityException("Attempted Zip Path Traversal: $fileName")
                    }

                    // An archive need not list its directories, so a file entry creates its own
                    // parent.
                    val dirToCreate = if (ze.isDirectory) newFile else newFile.parentFile

                    if (!dirToCreate.isDirectory && !dirToCreate.mkdirs()) {
                        throw FileNotFoundException("Failed to ensure directory: " + dirToCreate.absolutePath)
                    }

                    if (ze.isDirectory.not()) {
                        FileOutputStream(newFile).use { fos ->
                            var len: Int
                            while (zis.read(buffer).also { len = it } != -1) {
                                fos.write(buffer, 0, len)
                            }
                        }
                    }

                    ze = zis.nextEntry
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            downloadFolder.delete()
            restoreFolder.deleteRecursively()
            return
        }

        val restoreDatabaseStream = backupSource.delegate.downloadDatabase()
        var tempDBFile: File? = null
        if (restoreDatabaseStream != null) {

            tempDBFile =
                File(restoreHelper.application.getExternalFilesDir(null), "backupdb.db")
            if (tempDBFile.exists())
                tempDBFile.delete()

            tempDBFile.createNewFile()

            FileOutputStream(tempDBFile).use { tempStream ->
                restoreDatabaseStream.writeTo(tempStream)
            }
        }

        // With no database file, only a top-level QuickScan folder in the extraction is migrated,
        // and the files are not copied to the local root.
        if (tempDBFile == null) {
            val oldRootPath = restoreFolder.listFiles()?.firstOrNull { it.isDirectory && it.name == "QuickScan" }?.absolutePath
            if (oldRootPath != null) restoreHelper.migrateOldFileStructureToDatabase.migrateOldStructure(oldRootPath)
            downloadFolder.delete()
            restoreFolder.deleteRecursively()
            return
        }

        // Room's createFromFile copies the file only when the named database does not exist yet,
        // so the earlier "backup" database is deleted first.
        restoreHelper.application.deleteDatabase("backup")
        val tempDatabase = Room.databaseBuilder(
            restoreHelper.application,
            AppDatabase::class.java,
            "backup"
        ).apply {
            createFromFile(tempDBFile)
            fallbackToDestructiveMigration()
        }.build()

        val rootFolder =
            restoreHelper.application.getExternalFilesDir(null) ?: restoreHelper.application.filesDir
        if (rootFolder.exists().not()) rootFolder.mkdirs()

        val qsRootFolder = File(rootFolder, "QuickScan")

        if (!qsRootFolder.exists()) {
            qsRootFolder.mkdirs()
        }

        val qsRoot = File(qsRootFolder.absolutePath)
        val parentFolder = qsRoot.parentFile
        if (parentFolder == null) {
            downloadFolder.delete()
            restoreFolder.deleteRecursively()
            return
        }

        // The restored tree holds its own QuickScan folder, so it is copied next to the local one
        restoreFolder.copyRecursively(parentFolder, overwrite = true)
        restoreHelper.scanFolders(qsRoot, tempDatabase)
        tempDatabase.d()
        tempDatabase.close()
        tempDBFile.delete()
        downloadFolder.delete()
        restoreFolder.deleteRecursively()
    }
}
