package localdb

import android.os.CancellationSignal
import app.docdb.DocDao2 as DocDaoImpl
import app.docdb.QueryCallable
import b3.a_2
import b3.f0_2

internal class QueryDocumentByIdContinuation(
    private val database: LocalRepository,
    private val docId: Long,
) {
    suspend fun invokeSuspend(): Any? {
        val _dao: DocDaoImpl = database.docDao as DocDaoImpl
        val sql = "SELECT * FROM tbl_doc WHERE id= ?"
        // The SQL has one ? placeholder, so f0_2.k gets 1 and bindLong binds docId at index 1.
        val statement = f0_2.k(1, sql)
        statement.bindLong(1, docId)

        // QueryCallable gets final argument 0 here, and the all-documents query passes 1.
        return a_2.b(
            _dao.database,
            CancellationSignal(),
            QueryCallable(_dao, statement, 0)
        )
    }
}
