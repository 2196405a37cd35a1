/*
 * Follows the same update path as the document save, but on the folder DAO with tag 1, and value
 * may be null here.
 */
package localdb

import app.docdb.FolderDao
import app.docdb.UpdateIntStringCallable
import b3.a_2

class SaveFolderContinuation internal constructor(
    private val database: LocalRepository,
    private val stamp: Long,
    private val value: String?,
    private val rowId: Int,
) {

    suspend fun invokeSuspend(): Any? {
        val _dao: FolderDao = database.folderDao
        // Arguments go in as rowId, value, stamp, reversed from the constructor's parameter order.
        return a_2.c(
            _dao.database,
            UpdateIntStringCallable(
                _dao,
                rowId,
                value,
                stamp,
                1
            )
        )
    }
}
