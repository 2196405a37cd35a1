package localdb

import android.os.CancellationSignal
import app.docdb.CropDao
import app.exec.DataCallable
import b3.a_2
import b3.f0_2

internal class QueryCropsByDocContinuation(
    private val database: LocalRepository,
    private val docId: Long,
) {
    suspend fun invokeSuspend(): Any? {
        val _dao: CropDao = database.cropDao
        val sql = "SELECT * FROM tbl_crop WHERE f_docId= ?"
        // The SQL has one ? placeholder, so f0_2.k gets 1 and bindLong then binds docId at index 1.
        val statement = f0_2.k(1, sql)
        statement.bindLong(1, docId)

        return a_2.b(_dao.database, CancellationSignal(), DataCallable(_dao, 10, statement))
    }
}
