package data

import android.app.Application
import app.di.AppComponent
import com.ralvalin.quick_scan.data.local.DocRecord
import config.AppModule
import dagger.hilt.android.internal.managers.ComponentSupplier
import dagger.hilt.android.internal.modules.ApplicationContextModule
import localdb.LocalRepository
import app.scan.CopyToDcimJob
import app.scan.SaveToMediaStoreJob
import app.utils.ExtractResult
import com.ralvalin.quick_scan.mvvm.model.objects.FileModel
import support.DataModule

/**
 * The documents the view models read and save, over the shared LocalRepository. Built with the
 * application it is also what builds the app's component for Hilt.
 */
class FileRepository() : ComponentSupplier {
    @JvmField
    var repository: LocalRepository? = null

    @JvmField
    var application: Application? = null

    constructor(application: Application) : this() {
        this.application = application
    }

    val dataSource: LocalRepository
        get() = repository!!

    val localRepository: LocalRepository
        get() = repository!!

    /** The LocalRepository under the name the move path reads. */
    val fileDoa: LocalRepository
        get() = repository!!

    /** Log tag of the gallery export jobs. */
    @JvmField
    val tag: String = "FileRepository"

    /** Message of a failed gallery export that has no message of its own. */
    @JvmField
    val fallbackError: String = "Something went wrong, document not saved"

    val errorMessage: String
        get() = fallbackError

    /** Copies the document's pages into the shared image collection (API 29 and later). */
    suspend fun saveToMediaStore(model: FileModel): ExtractResult =
        SaveToMediaStoreJob(this, model, null).invokeSuspend(Unit) as ExtractResult

    /** Copies the document's pages into DCIM with plain file streams (before API 29). */
    suspend fun copyToDcim(model: FileModel): ExtractResult =
        CopyToDcimJob(this, model, null).invokeSuspend(Unit) as ExtractResult

    /** The same LocalRepository, under the name the rename path reads. */
    val fileDataSource: LocalRepository
        get() = repository!!

    /** Saves through this repository: documentDao.insert(document). */
    val documentDao: FileRepository
        get() = this

    /** Returns the new row id. */
    suspend fun insert(document: DocRecord): Long = localRepository.insertDocument(document)

    suspend fun getFileById(id: Long): DocRecord = localRepository.getDocumentById(id)

    suspend fun getDocumentById(id: Long): DocRecord = getFileById(id)

    override fun get(): Any =
        AppComponent(ApplicationContextModule(application!!), AppModule(), DataModule())

    /** Writes an edited document row back; the count of rows changed (0 when none). */
    suspend fun updateRecord(document: DocRecord): Int = localRepository.updateDocument(document)

    /** updateRecord under the name the annotation screen's save uses. */
    suspend fun updateDocument(document: DocRecord): Int = updateRecord(document)

    /** updateRecord under the name the edit screen's save uses. */
    suspend fun updateDatabase(document: DocRecord): Int = updateRecord(document)
}
