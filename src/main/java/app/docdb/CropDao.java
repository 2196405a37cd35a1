/*
 * Holds the Room database and the statement objects used for tbl_crop, all created in the
 * constructor against the same database.
 */
package app.docdb;

import app.bridge.DaoAdapter;

import app.bridge.DaoHolder;

import androidx.room.RoomDatabase;

/**
 * Statements for tbl_crop; the remaining ones are built but not kept.
 */
public final class CropDao {

    public final RoomDatabase database;

    public final DaoHolder insertAdapter;

    public final CropQueryStatement deleteStatement;

    public CropDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new DaoHolder(this, database, 7);
        new DaoAdapter(this, database, 1);
        new CropQueryStatement(database, 0);
        new CropQueryStatement(database, 1);
        new CropQueryStatement(database, 2);
        // Index 3 selects DELETE FROM tbl_crop WHERE f_docId= ?, so this statement removes every
        // crop row belonging to one document.
        this.deleteStatement = new CropQueryStatement(database, 3);
        new CropQueryStatement(database, 4);
    }

}
