/*
 * Rebuilds the local repository's folder and document rows from a directory tree, carrying over
 * passwords. scanFolders first gathers every password-protected path from the given database and
 * from the repository, then clears crops and folders and walks the top level. Directories classed
 * as folders go to processEntry, which inserts a folder row and reuses its returned id as the
 * folderId of the documents directly inside, recursing depth-first. Every other entry becomes a
 * document row whose password comes from the gathered list, matched by path.
 */
package app.scan

import android.app.Application
import com.ralvalin.quick_scan.data.local.AppDatabase
import com.ralvalin.quick_scan.data.local.DocRecord
import com.ralvalin.quick_scan.data.local.FolderEntity
import com.ralvalin.quick_scan.mvvm.model.objects.FolderPassword
import app.utils.AppUtils
import localdb.LocalRepository
import fileutil.totalSize
import androidx.room.RoomSQLiteQuery
import app.docdb.DocDao2
import app.docdb.FolderDao
import app.docdb.QueryCallable
import app.exec.DataCallable
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FolderScanner @Inject constructor(
    val application: Application,
    private val localRepository: LocalRepository
) {
    /**
     * Must be assigned before migrateOldFileStructureToDatabase is read; the getter's !! throws
     * while it is still null.
     */
    @JvmField var migrator: OldFileStructureMigrator? = null

    /** The old-layout migrator the activity's injection set, for a restore without a database backup. */
    val migrateOldFileStructureToDatabase: OldFileStructureMigrator
        get() = migrator!!

    /**
     * Passwords must be collected before clearFolders runs, or the folder passwords read from
     * localRepository would already be gone.
     */
    suspend fun scanFolders(folder: File, database: AppDatabase) {
        // Only rows flagged hasPassword == 1 are carried over; rows with other flag values are
        // dropped even if they hold a password.
        val oldDocs = database.docDao().getAllPassword().filter { it.hasPassword == 1 }
        val oldNested = database.folderDao().getAllPassword().filter { it.hasPassword == 1 }

        val oldDocsPass = localRepository.getAllDocs().filter { it.hasPassword == 1 }
        val oldNestedPass = localRepository.getAllFolders().filter { it.hasPassword == 1 }

        // Lookups use firstOrNull, so order decides ties: for a path stored in both sources, the
        // database entry wins over the repository entry. A null password becomes "", which later
        // yields hasPassword 0.
        val oldItems: MutableList<FolderPassword> = mutableListOf()
        oldItems.addAll(oldDocs.map { FolderPassword(File(it.path), it.password ?: "") })
        oldItems.addAll(oldNested.map { FolderPassword(File(it.path), it.password ?: "") })
        oldItems.addAll(oldDocsPass.map { FolderPassword(File(it.path), it.password ?: "") })
        oldItems.addAll(oldNestedPass.map { FolderPassword(File(it.path), it.password ?: "") })

        // Clearing happens before any insert so rebuilt folders are not added on top of the old
        // rows.
        localRepository.clearCrops()
        localRepository.clearFolders()

        // If listFiles returns null (not a directory or unreadable), nothing is inserted and the
        // repository is left cleared. Top-level documents get folderId 0.
        folder.listFiles()?.forEach { doc ->
            // A directory without files, or one holding PDFs, is a folder; otherwise it is a document
            if (doc.isDirectory && (doc.listFiles()?.firstOrNull { it.isFile } == null || doc.listFiles()
                    ?.firstOrNull { it.extension == "pdf" } != null)) {
                // For example, an empty directory or one holding a.pdf is a folder, while a
                // directory holding only page images is a document.
                processEntry(doc, oldItems)
            } else {
                if (doc.extension != "pdf") {
                    val pa = doc
                    // Stored paths are compared without their last four characters (the extension)
                    val folderPass = oldItems.firstOrNull { it.file.absolutePath == doc.absolutePath }
                        ?: oldItems.firstOrNull {
                        // For example, a stored "/s/Scan1.pdf" becomes "/s/Scan1" and matches the
                        // directory Scan1. A trimmed match is tried only when no exact path match
                        // exists.
                        it.file.absolutePath.removeRange(it.file.absolutePath.length - 4, it.file.absolutePath.length) == pa.absolutePath
                    }
                    // childCount counts a directory's entries; for a plain file list() returns
                    // null, so it is 0 and size is 0.0. Every branch sets type = 1.
                    val docEntity = DocRecord(
                        name = doc.name,
                        childCount = doc.list()?.size ?: 0,
                        path = doc.absolutePath,
                        folderId = 0,
                        type = 1,
                        size = doc.listFiles()?.totalSize() ?: 0.0,
                        dateAdded = AppUtils.now(),
                        password = folderPass?.password
                    ).apply {
                        // Set after construction: a match with an empty password, or no match at
                        // all, gives 0.
                        hasPassword = if (folderPass?.password.isNullOrEmpty()) 0 else 1
                    }
                    localRepository.insertDocument(docEntity)
                } else {
                    // For a plain PDF file listFiles returns null, so childCount is 0 and size is
                    // 0.0.
                    val docEntity = DocRecord(
                        name = doc.name,
                        childCount = doc.listFiles()?.size ?: 0,
                        path = doc.absolutePath,
                        folderId = 0,
                        type = 1,
                        size = doc.listFiles()?.totalSize() ?: 0.0,
                        dateAdded = AppUtils.now()
                    ).apply {
                        // A PDF takes the password stored under its exact path.
                        password = oldItems.firstOrNull { it.file.absolutePath == doc.absolutePath }?.password
                        hasPassword = if (password.isNullOrEmpty()) 0 else 1
                    }
                    localRepository.insertDocument(docEntity)
                }
            }
        }
    }

    /**
     * The folder row is inserted before its contents so that its id exists when the children's
     * document rows refer to it.
     */
    suspend fun processEntry(
        folder: File,
        oldItems: MutableList<FolderPassword>
    ) {
        // Folders use only an exact path match, with no trimmed fallback.
        val folder1 = oldItems.firstOrNull { it.file.absolutePath == folder.absolutePath }
        val entity = FolderEntity(
            name = folder.name,
            path = folder.absolutePath,
            password = folder1?.password ?: "",
            lastModified = folder.lastModified(),
        ).apply {
            hasPassword = if (folder1?.password.isNullOrEmpty()) 0 else 1
        }
        // The returned id becomes the folderId of documents directly in this folder; nested
        // folders recurse and get their own id.
        val lastId = localRepository.insertFolder(
            entity
        )
        // Same classification as the top level; if listFiles returns null, only the folder row is
        // written.
        folder.listFiles()?.forEach { doc ->
            // A directory without files, or one holding PDFs, is a folder; otherwise it is a document
            if (doc.isDirectory && (doc.listFiles()?.firstOrNull { it.isFile } == null || doc.listFiles()
                    ?.firstOrNull { it.extension == "pdf" } != null)) {
                processEntry(doc, oldItems)
            } else {
                // Matches the top-level branch except that documents are linked to lastId.
                if (doc.extension != "pdf") {
                    val pa = doc
                    // Stored paths are compared without their last four characters (the extension)
                    val folderPass = oldItems.firstOrNull { it.file.absolutePath == doc.absolutePath }
                        ?: oldItems.firstOrNull {
                        // For example, a stored "/s/Work/Scan2.pdf" trims to "/s/Work/Scan2" and
                        // matches that directory.
                        it.file.absolutePath.removeRange(it.file.absolutePath.length - 4, it.file.absolutePath.length) == pa.absolutePath
                    }
                    val docEntity = DocRecord(
                        name = doc.name,
                        childCount = doc.list()?.size ?: 0,
                        path = doc.absolutePath,
                        folderId = lastId,
                        type = 1,
                        size = doc.listFiles()?.totalSize() ?: 0.0,
                        dateAdded = AppUtils.now(),
                        password = folderPass?.password
                    ).apply {
                        hasPassword = if (folderPass?.password.isNullOrEmpty()) 0 else 1
                    }
                    localRepository.insertDocument(docEntity)
                } else {
                    // Unlike the top-level branch, childCount is fixed at 0 here instead of
                    // counted.
                    val docEntity = DocRecord(
                        name = doc.name,
                        childCount = 0,
                        path = doc.absolutePath,
                        folderId = lastId,
                        type = 1,
                        size = doc.listFiles()?.totalSize() ?: 0.0,
                        dateAdded = AppUtils.now()
                    ).apply {
                        password = oldItems.firstOrNull { it.file.absolutePath == doc.absolutePath }?.password
                        hasPassword = if (password.isNullOrEmpty()) 0 else 1
                    }
                    localRepository.insertDocument(docEntity)
                }
            }
        }
    }

    /**
     * Both arguments must be non-null; the !! on each throws before any scanning starts.
     */
    companion object {
        /** The static entry the resumable frame (ListLoaderContinuation) calls. */
        @JvmStatic
        suspend fun scanFolders(scanner: FolderScanner, folder: File?, database: AppDatabase?) =
            scanner.scanFolders(folder!!, database!!)
    }
}

/** The tbl_doc DAO of a database (the backup database during a restore). */
private fun AppDatabase.docDao(): DocDao2 = getDocDao() as DocDao2

/** The folder_tbl DAO of a database. */
private fun AppDatabase.folderDao(): FolderDao = getFolderDao()

/** Every stored document with its password fields. */
@Suppress("UNCHECKED_CAST")
private fun DocDao2.getAllPassword(): List<DocRecord> =
    QueryCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM tbl_doc", 0), 1).call() as List<DocRecord>

/** Every stored folder with its password fields. */
@Suppress("UNCHECKED_CAST")
private fun FolderDao.getAllPassword(): List<FolderEntity> =
    DataCallable(this, 12, RoomSQLiteQuery.acquire("SELECT * FROM folder_tbl", 0)).call() as List<FolderEntity>
