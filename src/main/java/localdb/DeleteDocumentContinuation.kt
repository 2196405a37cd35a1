/*
 * Works like the crop-by-doc delete, but passes tag 0 instead of 1 to the DeleteCallable on the
 * document DAO.
 */
package localdb

import app.docdb.DeleteCallable
import app.docdb.DocDao2 as DocDaoImpl
import b3.a_2

internal class DeleteDocumentContinuation(
    private val database: LocalRepository,
    private val docId: Long,
) {
    suspend fun invokeSuspend(): Any? {
        val _dao: DocDaoImpl = database.docDao as DocDaoImpl
        return a_2.c(_dao.database, DeleteCallable(_dao, docId, 0))
    }
}
