/*
 * Returns what a_2.c yields for a DeleteCallable holding docId and tag 1, run against the document
 * DAO's database.
 */
package localdb

import app.docdb.DeleteCallable
import app.docdb.DocDao2 as DocDaoImpl
import b3.a_2

class DeleteCropsByDocContinuation internal constructor(
    private val database: LocalRepository,
    private val docId: Long,
) {

    suspend fun invokeSuspend(): Any? {
        // The `as` cast throws ClassCastException when docDao is not a DocDaoImpl.
        val _dao: DocDaoImpl = database.docDao as DocDaoImpl
        return a_2.c(_dao.database, DeleteCallable(_dao, docId, 1))
    }
}
