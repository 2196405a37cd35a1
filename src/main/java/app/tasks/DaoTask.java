package app.tasks;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.docdb.DocDao2;
import app.docdb.FolderDao;
import app.ops.IdCallable;

import java.util.concurrent.Callable;

/**
 * Empties a table in a transaction: kind 6 deletes every document (DocDao2), kind 7 every
 * folder (FolderDao). Returns the number of rows deleted.
 */
public final class DaoTask implements Callable {

    public final int kind;

    public final Object dao;

    public DaoTask(int kind, Object dao) {
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    public final Object call() {
        final RoomDatabase rdb;
        final SharedSQLiteStatement stmt;
        switch (kind) {
            case 6:
                rdb = ((DocDao2) dao).database;
                stmt = ((DocDao2) dao).clearStatement;
                break;
            default:
                rdb = ((FolderDao) dao).database;
                stmt = ((FolderDao) dao).clearStatement;
                break;
        }
        return IdCallable.runDelete(rdb, stmt, stmt.acquire());
    }
}
