/*
 * Sends an IdCallable tagged 2 with folderId over the folder DAO to a_2.c; the crop delete uses
 * tag 1.
 */
package localdb

import app.docdb.FolderDao
import app.ops.IdCallable
import b3.a_2

internal class DeleteFolderContinuation(
    private val database: LocalRepository,
    private val folderId: Long,
) {
    suspend fun invokeSuspend(): Any? {
        val _dao: FolderDao = database.folderDao
        return a_2.c(_dao.database, IdCallable(2, folderId, _dao))
    }
}
