package app.docdb;

import app.bridge.DaoHolder;

import androidx.room.RoomDatabase;

/**
 * The Room DAO of folder_tbl with its implementation: the insert adapter and the statements the
 * repository's callables run.
 */
public class FolderDao {

    public final RoomDatabase database;

    public final DaoHolder insertAdapter;

    public final DocQueryStatement updateIntStringStatement;

    public final DocQueryStatement updateStringLongStatement;

    public final DocQueryStatement deleteStatement;

    /** Deletes every folder. */
    public final DocQueryStatement clearStatement;

    public FolderDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new DaoHolder(this, database, 1);
        this.updateIntStringStatement = new DocQueryStatement(database, 6);
        this.updateStringLongStatement = new DocQueryStatement(database, 7);
        this.deleteStatement = new DocQueryStatement(database, 8);
        this.clearStatement = new DocQueryStatement(database, 9);
    }
}
