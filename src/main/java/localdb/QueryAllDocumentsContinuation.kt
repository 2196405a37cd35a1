/*
 * Reads all of tbl_doc by handing a QueryCallable with tag 1 and a fresh CancellationSignal to
 * a_2.b.
 */
package localdb

import app.docdb.DocDao2 as DocDaoImpl
import app.docdb.QueryCallable
import android.os.CancellationSignal
import b3.a_2
import b3.f0_2

class QueryAllDocumentsContinuation internal constructor(
    private val database: LocalRepository,
) {

    suspend fun invokeSuspend(): Any? {
        val _dao: DocDaoImpl = database.docDao as DocDaoImpl
        // The SQL has no ? placeholder, so f0_2.k gets 0 and nothing is bound.
        return a_2.b(
            _dao.database,
            CancellationSignal(),
            QueryCallable(_dao, f0_2.k(0, "SELECT * FROM tbl_doc"), 1)
        )
    }
}
