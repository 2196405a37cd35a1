package collections

import localdb.LocalRepository

/**
 * The home screen's access to the local store of documents and folders.
 */
class FolderStore(val localRepository: LocalRepository) {

    val localDataSource: LocalRepository
        get() = localRepository
}
