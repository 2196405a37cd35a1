package app.ops;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.docdb.CropDao;
import app.docdb.FolderDao;

import java.util.concurrent.Callable;

/**
 * Runs a delete bound to one id in a transaction: kind 1 deletes the crops of a document
 * (CropDao), kind 2 deletes a folder row (FolderDao). Returns the number of rows deleted.
 */
public final class IdCallable implements Callable {

    public final int kind;

    public final long id;

    public final Object dao;

    public IdCallable(int kind, long id, Object dao) {
        this.kind = kind;
        this.id = id;
        this.dao = dao;
    }

    @Override
    public final Object call() {
        final RoomDatabase rdb;
        final SharedSQLiteStatement stmt;
        switch (kind) {
            case 1:
                rdb = ((CropDao) dao).database;
                stmt = ((CropDao) dao).deleteStatement;
                break;
            default:
                rdb = ((FolderDao) dao).database;
                stmt = ((FolderDao) dao).deleteStatement;
                break;
        }
        final SupportSQLiteStatement db = stmt.acquire();
        db.bindLong(1, id);
        return runDelete(rdb, stmt, db);
    }

    /**
     * Executes an acquired delete statement in a transaction and releases it; returns the number of
     * rows deleted. DaoTask runs its table clears through this too.
     */
    public static Object runDelete(RoomDatabase rdb, SharedSQLiteStatement stmt, SupportSQLiteStatement db) {
        try {
            rdb.beginTransaction();
            try {
                final Integer result = db.executeUpdateDelete();
                rdb.setTransactionSuccessful();
                return result;
            } finally {
                rdb.endTransaction();
            }
        } finally {
            stmt.release(db);
        }
    }
}
