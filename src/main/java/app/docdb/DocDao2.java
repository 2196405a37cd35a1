package app.docdb;

import app.bridge.DaoAdapter;
import app.bridge.DaoHolder;

import androidx.room.RoomDatabase;

/**
 * The implementation of DocDao over AppDatabase: the adapters and statements on tbl_doc that
 * the repository's callables run.
 */
public final class DocDao2 implements DocDao {

    public final RoomDatabase database;

    public final DaoHolder insertAdapter;

    /** Deletes the given row (InsertCallable kind 1). */
    public final DaoAdapter insertRowAdapter;

    /** Updates every column of the given row (InsertCallable kind 2). */
    public final DaoAdapter updateAdapter;

    public final DocQueryStatement updateIntStringStatement;

    public final DocQueryStatement updateStringLongStatement;

    public final DocQueryStatement updateMetaStatement;

    public final DocQueryStatement deleteStatement;

    /** Deletes the documents of one folder. */
    public final DocQueryStatement deleteAllStatement;

    /** Deletes every document. */
    public final DocQueryStatement clearStatement;

    public DocDao2(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new DaoHolder(this, database, 0);
        this.insertRowAdapter = new DaoAdapter(this, database, 2);
        this.updateAdapter = new DaoAdapter(this, database, 3);
        this.updateIntStringStatement = new DocQueryStatement(database, 0);
        this.updateStringLongStatement = new DocQueryStatement(database, 1);
        this.updateMetaStatement = new DocQueryStatement(database, 2);
        this.deleteStatement = new DocQueryStatement(database, 3);
        this.deleteAllStatement = new DocQueryStatement(database, 4);
        this.clearStatement = new DocQueryStatement(database, 5);
    }
}
