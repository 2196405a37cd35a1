package data

import android.app.Application
import app.di.AppComponent
import com.ralvalin.quick_scan.data.local.DocRecord
import config.AppModule
import dagger.hilt.android.internal.managers.ComponentSupplier
import dagger.hilt.android.internal.modules.ApplicationContextModule
import localdb.LocalRepository
import support.DataModule

/**
 * The documents the view models read and save, over the shared LocalRepository. Built with the
 * application it is also what builds the app's component for Hilt.
 */
class FileRepository() : ComponentSupplier {
    @JvmField
    var repository: LocalRepository? = null

    private var application: Application? = null

    constructor(application: Application) : this() {
        this.application = application
    }

    val dataSource: LocalRepository
        get() = repository!!

    val localRepository: LocalRepository
        get() = repository!!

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
}
