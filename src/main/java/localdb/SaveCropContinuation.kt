/*
 * Hands an InsertCallable built from the document DAO, the given DocRecord and tag 1 to a_2.c,
 * returning its result.
 */
package localdb

import app.docdb.DocDao2 as DocDaoImpl
import app.docdb.InsertCallable
import com.ralvalin.quick_scan.data.local.DocRecord
import b3.a_2

class SaveCropContinuation internal constructor(
    private val database: LocalRepository,
    private val crop: DocRecord,
) {

    suspend fun invokeSuspend(): Any? {
        // The cast throws ClassCastException when docDao is not a DocDaoImpl.
        val _docDao: DocDaoImpl = database.docDao as DocDaoImpl
        return a_2.c(
            _docDao.database, InsertCallable(
                _docDao,
                crop,
                1
            )
        )
    }
}
