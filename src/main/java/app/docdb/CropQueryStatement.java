/*
 * Supplies the SQL text for one shared, reusable tbl_crop statement, picked by the index fixed at
 * construction. Room calls createQuery to build the statement it later hands out through acquire.
 */
package app.docdb;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

/**
 * Update and delete statements on tbl_crop, chosen by index.
 */
public final class CropQueryStatement extends SharedSQLiteStatement {

    /**
     * Fixed at construction, so one instance always yields the same SQL.
     */
    public final int queryIndex;

    public CropQueryStatement(RoomDatabase database, int queryIndex) {
        super(database);
        this.queryIndex = queryIndex;
    }

    @Override
    public final String createQuery() {
        switch (queryIndex) {
            case 0:
                return "UPDATE tbl_crop SET file_name = ? WHERE id = ?";
            case 1:
                return "UPDATE tbl_crop SET filterIndex = ? WHERE id = ?";
            case 2:
                return "DELETE FROM tbl_crop WHERE id= ?";
            case 3:
                return "DELETE FROM tbl_crop WHERE f_docId= ?";
            // Any index outside 0 to 3, such as 4 or -1, yields an unconditional delete of every
            // tbl_crop row, with no parameters to bind.
            default:
                return "DELETE FROM tbl_crop";
        }
    }
}
