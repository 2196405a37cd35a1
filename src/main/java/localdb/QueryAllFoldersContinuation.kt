/*
 * Reads all of folder_tbl by handing a DataCallable tagged 12 and a new CancellationSignal to
 * a_2.b.
 */
package localdb

import android.os.CancellationSignal
import app.docdb.FolderDao
import app.exec.DataCallable
import b3.a_2
import b3.f0_2

class QueryAllFoldersContinuation internal constructor(
    private val database: LocalRepository,
) {

    suspend fun invokeSuspend(): Any? {
        val _dao: FolderDao = database.folderDao
        // f0_2.k gets 0 because this SQL has no placeholder to bind.
        return a_2.b(
            _dao.database,
            CancellationSignal(),
            DataCallable(_dao, 12, f0_2.k(0, "SELECT * FROM folder_tbl"))
        )
    }
}
