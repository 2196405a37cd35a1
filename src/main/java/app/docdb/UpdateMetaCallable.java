/*
 * Runs DocDao2's updateMetaStatement with four bound values inside a database transaction and
 * returns the affected-row count. The statement is acquired and bound before the transaction
 * starts. It is released afterwards in an outer finally, including on failure.
 */
package app.docdb;

import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

/**
 * Runs the four-argument document update statement in a transaction.
 */
public final class UpdateMetaCallable implements Callable {

    public final DocDao2 owner;

    public final String name;

    public final long updatedAt;

    public final long createdAt;

    public final String passcode;

    public UpdateMetaCallable(DocDao2 owner, String name, long updatedAt, long createdAt, String passcode) {
        this.owner = owner;
        this.name = name;
        this.updatedAt = updatedAt;
        this.createdAt = createdAt;
        this.passcode = passcode;
    }

    @Override
    public final Object call() {
        final DocDao2 dao = owner;
        final SharedSQLiteStatement stmt = dao.updateMetaStatement;
        final RoomDatabase rdb = dao.database;
        final SupportSQLiteStatement db = stmt.acquire();
        // Parameters bind in the order name, updatedAt, createdAt, passcode; a null name or
        // passcode becomes SQL NULL at positions 1 and 4.
        if (name == null) {
            db.bindNull(1);
        } else {
            db.bindString(1, name);
        }
        db.bindLong(2, updatedAt);
        db.bindLong(3, createdAt);
        if (passcode == null) {
            db.bindNull(4);
        } else {
            db.bindString(4, passcode);
        }
        try {
            rdb.beginTransaction();
            try {
                final Integer result = db.executeUpdateDelete();
                // Only reached after the update returns, so a thrown exception leads
                // endTransaction to roll back.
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
