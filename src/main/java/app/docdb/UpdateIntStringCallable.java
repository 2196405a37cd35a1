/*
 * Runs one shared update statement inside a database transaction and returns the affected-row
 * count. The statement takes an int id, an optional string and a long as parameters. Kind 0 treats
 * owner as a DocDao2 and any other kind as a FolderDao, taking that dao's updateIntStringStatement
 * and database. Both paths bind the same three parameters in the same order and release the
 * statement after the transaction ends.
 */
package app.docdb;

import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Runs an update bound to (int, string, long) on documents (kind 0) or folders.
 */
public final class UpdateIntStringCallable implements Callable {

    /**
     * Decides how owner is cast; a kind that does not match owner's real type fails with a
     * ClassCastException.
     */
    public final int kind;

    public final Object owner;

    /**
     * An int, widened to long when bound to parameter 1.
     */
    public final int rowId;

    /**
     * Bound to parameter 2; null is bound as SQL NULL.
     */
    public final String value;

    /**
     * Bound to parameter 3.
     */
    public final long stamp;

    public UpdateIntStringCallable(Object owner, int rowId, String value, long stamp, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.rowId = rowId;
        this.value = value;
        this.stamp = stamp;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                return runUpdate();
            default:
                return runUpdate();
        }
    }

    public final Integer runUpdate() {
        switch (kind) {
            case 0: {
                // stmt and acquired name the same statement, so the one acquired here is the one
                // released in the finally.
                final DocDao2 dao = (DocDao2) owner;
                final SharedSQLiteStatement stmt = dao.updateIntStringStatement;
                final SharedSQLiteStatement acquired = dao.updateIntStringStatement;
                final SupportSQLiteStatement db = acquired.acquire();
                db.bindLong(1, rowId);
                // A null value is bound with bindNull, so the column gets SQL NULL instead of a
                // null being passed to bindString.
                if (value == null) {
                    db.bindNull(2);
                } else {
                    db.bindString(2, value);
                }
                db.bindLong(3, stamp);
                try {
                    ((DocDao2) owner).database.beginTransaction();
                    try {
                        final Integer result = db.executeUpdateDelete();
                        ((DocDao2) owner).database.setTransactionSuccessful();
                        return result;
                    } finally {
                        ((DocDao2) owner).database.endTransaction();
                    }
                } finally {
                    stmt.release(db);
                }
            }
            default:
                // Folder path: same binding order and transaction handling as the document path,
                // against FolderDao's statement and database.
                final FolderDao dao2 = (FolderDao) owner;
                final SharedSQLiteStatement stmt2 = dao2.updateIntStringStatement;
                final SharedSQLiteStatement acquired2 = dao2.updateIntStringStatement;
                final SupportSQLiteStatement db2 = acquired2.acquire();
                db2.bindLong(1, rowId);
                if (value == null) {
                    db2.bindNull(2);
                } else {
                    db2.bindString(2, value);
                }
                db2.bindLong(3, stamp);
                try {
                    ((FolderDao) owner).database.beginTransaction();
                    try {
                        final Integer result = db2.executeUpdateDelete();
                        ((FolderDao) owner).database.setTransactionSuccessful();
                        return result;
                    } finally {
                        ((FolderDao) owner).database.endTransaction();
                    }
                } finally {
                    stmt2.release(db2);
                }
        }
    }
}
