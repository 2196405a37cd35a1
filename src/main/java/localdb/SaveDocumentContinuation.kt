/*
 * Sends an UpdateIntStringCallable for rowId, value and stamp, tagged 0, over the document DAO to
 * a_2.c. The folder save uses the same callable with tag 1.
 */
package localdb

import app.docdb.DocDao2 as DocDaoImpl
import app.docdb.UpdateIntStringCallable
import b3.a_2

class SaveDocumentContinuation internal constructor(
    private val database: LocalRepository,
    private val stamp: Long,
    private val value: String,
    private val rowId: Int,
) {

    suspend fun invokeSuspend(): Any {
        val _dao: DocDaoImpl = database.docDao as DocDaoImpl
        // Arguments go in as rowId, value, stamp, which is the reverse of the constructor's stamp,
        // value, rowId order.
        return a_2.c(
            _dao.database,
            UpdateIntStringCallable(
                _dao,
                rowId,
                value,
                stamp,
                0
            )
        )
    }
}
