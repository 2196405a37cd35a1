/*
 * Sends an IdCallable tagged 1 with docId over the crop DAO to a_2.c and returns whatever that
 * call yields.
 */
package localdb

import app.docdb.CropDao
import app.ops.IdCallable
import b3.a_2

internal class DeleteCropContinuation(
    private val database: LocalRepository,
    private val docId: Long,
) {
    suspend fun invokeSuspend(): Any? {
        val _dao: CropDao = database.cropDao
        return a_2.c(_dao.database, IdCallable(1, docId, _dao))
    }
}
