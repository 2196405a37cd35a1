/*
 * Stand-in for the minified name of androidx.room.CoroutinesRoom (its Companion): the suspend
 * execute calls of Room DAOs, handing on to CoroutinesRoom.execute.
 * b = a query on a cancellable signal outside a transaction; c = a write inside a transaction.
 */
package b3

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

object a_2 {

    @JvmStatic
    suspend fun <R> b(db: RoomDatabase, signal: CancellationSignal, callable: Callable<R>): R =
        CoroutinesRoom.execute(db, false, signal, callable)

    @JvmStatic
    suspend fun <R> c(db: RoomDatabase, callable: Callable<R>): R =
        CoroutinesRoom.execute(db, true, callable)
}
