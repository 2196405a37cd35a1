/*
 * Writes one DocRecord through DocDao2 inside a database transaction and returns what the write
 * reports. Kind 0 binds the record to the dao's insertAdapter statement and returns the new row id
 * as a Long. Kind 1 passes it to insertRowAdapter and any other kind to updateAdapter, each
 * returning an Integer. Every path commits only after the write returns, so a thrown exception
 * leaves endTransaction to roll back.
 */
package app.docdb;

import app.bridge.DaoHolder;

import com.ralvalin.quick_scan.data.local.DocRecord;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Writes a document row in a transaction: an insert (kind 0) or one of two row adapters.
 */
public final class InsertCallable implements Callable {

    /**
     * 0 inserts, 1 uses insertRowAdapter, and anything else uses updateAdapter.
     */
    public final int kind;

    public final DocDao2 dao;

    public final DocRecord row;

    public InsertCallable(DocDao2 dao, DocRecord row, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.row = row;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                final DocDao2 dao = this.dao;
                // Here the transaction opens before the statement is acquired, so acquire, bind
                // and insert all run inside it.
                dao.database.beginTransaction();
                try {
                    final DaoHolder adapter = dao.insertAdapter;
                    final SupportSQLiteStatement stmt = adapter.acquire();
                    final long rowId;
                    try {
                        adapter.bind(stmt, row);
                        // executeInsert gives the new row id, or -1 when no row was inserted; the
                        // value is returned as-is without a check.
                        rowId = stmt.executeInsert();
                    } finally {
                        // Released in its own finally, before the commit, so the adapter gets the
                        // statement back even if binding or inserting throws.
                        adapter.release(stmt);
                    }
                    final Long result = rowId;
                    dao.database.setTransactionSuccessful();
                    return result;
                } finally {
                    dao.database.endTransaction();
                }
            }
            case 1:
                return runInsert();
            default:
                return runInsert();
        }
    }

    public final Integer runInsert() {
        switch (kind) {
            case 1:
                final DocDao2 dao = this.dao;
                dao.database.beginTransaction();
                try {
                    final Integer result = dao.insertRowAdapter.handle(row);
                    dao.database.setTransactionSuccessful();
                    return result;
                } finally {
                    dao.database.endTransaction();
                }
            default:
                final DocDao2 dao2 = this.dao;
                dao2.database.beginTransaction();
                try {
                    final Integer result = dao2.updateAdapter.handle(row);
                    dao2.database.setTransactionSuccessful();
                    return result;
                } finally {
                    dao2.database.endTransaction();
                }
        }
    }
}
