/*
 * Hands a DaoTask tagged 6, built on the document DAO, to a_2.c along with that DAO's database.
 */
package localdb

import app.docdb.DocDao2 as DocDaoImpl
import app.tasks.DaoTask
import b3.a_2

class ClearCropsContinuation internal constructor(
    private val database: LocalRepository,
) {

    suspend fun invokeSuspend() {
        val _dao: DocDaoImpl = database.docDao as DocDaoImpl

        a_2.c(_dao.database, DaoTask(6, _dao))
    }
}
