/*
 * Hands a DaoTask tagged 7, built on the folder DAO, to a_2.c along with that DAO's database.
 */
package localdb

import app.docdb.FolderDao
import app.tasks.DaoTask
import b3.a_2

class ClearFoldersContinuation internal constructor(
    private val database: LocalRepository,
) {

    suspend fun invokeSuspend() {
        val _dao: FolderDao = database.folderDao

        a_2.c(_dao.database, DaoTask(7, _dao))
    }
}
