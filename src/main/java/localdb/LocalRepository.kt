package localdb

import app.docdb.CropDao
import app.docdb.DocDao
import app.docdb.DocDao2
import app.docdb.FolderDao
import app.docdb.InsertCallable
import app.docdb.QueryCallable
import app.docdb.UpdateMetaCallable
import app.docdb.UpdateStringLongCallable
import app.exec.DataCallable
import android.os.CancellationSignal
import b3.a_2
import b3.f0_2
import com.ralvalin.quick_scan.data.local.CropEntity
import com.ralvalin.quick_scan.data.local.DocRecord
import com.ralvalin.quick_scan.data.local.FolderEntity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The app's local store: documents (tbl_doc), folders (folder_tbl) and crop points (tbl_crop)
 * in the Room database. Each call runs one DAO statement; counts of 0 mean no row matched.
 */
class LocalRepository(
    val docDao: DocDao,
    val folderDao: FolderDao,
    val cropDao: CropDao,
) {
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    suspend fun queryAllDocuments(): List<DocRecord> =
        QueryAllDocumentsContinuation(this).invokeSuspend() as List<DocRecord>

    suspend fun queryAllFolders(): List<FolderEntity> =
        QueryAllFoldersContinuation(this).invokeSuspend() as List<FolderEntity>

    /** Returns the new row id. */
    /** Every stored document (the rescan after a restore carries their passwords over). */
    suspend fun getAllDocs(): List<DocRecord> = queryAllDocuments()

    /** Every stored folder. */
    suspend fun getAllFolders(): List<FolderEntity> = queryAllFolders()

    suspend fun insertDocument(document: DocRecord): Long {
        val dao = docDao as DocDao2
        return a_2.c(dao.database, InsertCallable(dao, document, 0)) as Long
    }

    suspend fun insert(document: DocRecord): Long = insertDocument(document)

    /** Returns the new row id. */
    suspend fun insertFolder(folder: FolderEntity): Long =
        a_2.c(folderDao.database, DataCallable(folderDao, 13, folder)) as Long

    suspend fun deleteDocument(id: Long): Int =
        DeleteDocumentContinuation(this, id).invokeSuspend() as Int

    suspend fun deleteDocument(document: DocRecord): Int =
        SaveCropContinuation(this, document).invokeSuspend() as Int

    suspend fun deleteRecord(document: DocRecord): Int = deleteDocument(document)

    suspend fun deleteFolder(id: Long): Int =
        DeleteFolderContinuation(this, id).invokeSuspend() as Int

    /** The documents whose f_docId is the folder's id. */
    suspend fun getFolderDocuments(folderId: Long): List<DocRecord> {
        val dao = docDao as DocDao2
        val statement = f0_2.k(1, "SELECT * FROM tbl_doc WHERE f_docId = ?")
        statement.bindLong(1, folderId)
        return a_2.b(dao.database, CancellationSignal(), QueryCallable(dao, statement, 1)) as List<DocRecord>
    }

    suspend fun loadFolderFiles(folderId: Long): List<DocRecord> = getFolderDocuments(folderId)

    suspend fun deleteDocumentsByFolderId(folderId: Long): Int =
        DeleteCropsByDocContinuation(this, folderId).invokeSuspend() as Int

    /** Stores the folder's pin and lock flag (1 locked, 0 open). */
    suspend fun saveFolder(id: Long, pin: String?, flag: Int): Int =
        SaveFolderContinuation(this, flag.toLong(), pin, id.toInt()).invokeSuspend() as Int

    /** Stores the document's pin and lock flag (1 locked, 0 open). */
    suspend fun updatePin(id: Long, pin: String, flag: Int): Int =
        SaveDocumentContinuation(this, flag.toLong(), pin, id.toInt()).invokeSuspend() as Int

    /** Renames a folder row: its new name and path. */
    suspend fun modifyFile(id: Long, name: String, path: String): Int =
        a_2.c(folderDao.database, UpdateStringLongCallable(folderDao, name, path, id)) as Int

    /** Records a document moved into another folder: its name, folder id and new path. */
    suspend fun insertFile(id: Long, name: String, folderId: Long, path: String): Int {
        val dao = docDao as DocDao2
        return a_2.c(dao.database, UpdateMetaCallable(dao, name, folderId, id, path)) as Int
    }

    /** Sets the path of the document of that name in that folder. */
    suspend fun updateDocumentPath(folderId: Long, name: String, path: String): Int {
        val dao = docDao as DocDao2
        return a_2.c(dao.database, UpdateStringLongCallable(dao, name, folderId, path)) as Int
    }

    suspend fun getDocumentById(id: Long): DocRecord =
        QueryDocumentByIdContinuation(this, id).invokeSuspend() as DocRecord

    /** Writes every column of the document's row. */
    suspend fun updateDocument(document: DocRecord): Int {
        val dao = docDao as DocDao2
        return a_2.c(dao.database, InsertCallable(dao, document, 2)) as Int
    }

    suspend fun updateRecord(document: DocRecord): Int = updateDocument(document)

    suspend fun QueryCropsByDoc(docId: Long): List<CropEntity> =
        QueryCropsByDocContinuation(this, docId).invokeSuspend() as List<CropEntity>

    suspend fun QueryCropsByDocCoroutine(docId: Long): List<CropEntity> = QueryCropsByDoc(docId)

    /** Returns the new row ids, one per crop. */
    suspend fun insertCropPoints(crops: List<CropEntity>): List<Long> =
        a_2.c(cropDao.database, DataCallable(cropDao, 11, crops)) as List<Long>

    suspend fun insertCropResults(crops: List<CropEntity>): List<Long> = insertCropPoints(crops)

    /** Deletes the crop rows of one document. */
    suspend fun deleteByDocumentId(docId: Long): Int =
        DeleteCropContinuation(this, docId).invokeSuspend() as Int

    /** Empties tbl_doc. */
    suspend fun clearCrops() = ClearCropsContinuation(this).invokeSuspend()

    /** Empties folder_tbl. */
    suspend fun clearFolders() = ClearFoldersContinuation(this).invokeSuspend()
}
