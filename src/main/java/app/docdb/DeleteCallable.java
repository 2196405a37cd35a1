/*
 * Executes one DocDao2 shared statement with a single bound id and returns the affected-row count,
 * wrapped as a Callable so the caller decides the thread. Kind 0 uses the dao's deleteStatement
 * and any other kind uses its deleteAllStatement. Both paths acquire the statement, bind rowId to
 * parameter 1, run it inside a database transaction and release the statement afterwards.
 */
package app.docdb;

import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

/**
 * Runs one of two document statements bound to a single id in a transaction.
 */
public final class DeleteCallable implements Callable {

    /**
     * Only 0 is tested; every other value picks deleteAllStatement.
     */
    public final int kind;

    public final DocDao2 owner;

    /**
     * Bound to parameter 1 of whichever statement kind selects.
     */
    public final long rowId;

    public DeleteCallable(DocDao2 owner, long rowId, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.rowId = rowId;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                return runDelete();
            default:
                return runDelete();
        }
    }

    public final Integer runDelete() {
        switch (kind) {
            case 0:
                final DocDao2 dao2 = owner;
                final SharedSQLiteStatement stmt = dao2.deleteStatement;
                final RoomDatabase rdb = dao2.database;
                final SupportSQLiteStatement db = stmt.acquire();
                // Binding happens before the transaction opens. The statement is released in the
                // outer finally, so it goes back to the dao even when beginTransaction or the
                // update throws.
                db.bindLong(1, rowId);
                try {
                    rdb.beginTransaction();
                    try {
                        final Integer result = db.executeUpdateDelete();
                        // Marked successful only after executeUpdateDelete returns, so an
                        // exception skips this and endTransaction rolls the change back.
                        rdb.setTransactionSuccessful();
                        return result;
                    } finally {
                        rdb.endTransaction();
                    }
                } finally {
                    stmt.release(db);
                }
            default:
                final DocDao2 dao = owner;
                final SharedSQLiteStatement stmt2 = dao.deleteAllStatement;
                final RoomDatabase rdb2 = dao.database;
                final SupportSQLiteStatement db2 = stmt2.acquire();
                db2.bindLong(1, rowId);
                try {
                    rdb2.beginTransaction();
                    try {
                        final Integer result = db2.executeUpdateDelete();
                        rdb2.setTransactionSuccessful();
                        return result;
                    } finally {
                        rdb2.endTransaction();
                    }
                } finally {
                    stmt2.release(db2);
                }
        }
    }
}
