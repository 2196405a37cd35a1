/*
 * A Room open-helper delegate. createAllTables and dropAllTables build and remove the tables, and
 * the lifecycle callbacks hand the database to the b0_2 database object. onValidateSchema builds
 * the expected TableInfo of each table from compact column strings, reads the live table with
 * TableInfo.read and reports the first mismatch. A table added later has to appear in the creating
 * actions, in dropAllTables and in onValidateSchema.
 */
package q3;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.docdb.CreateTablesAction;

import b3.b0_2;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The open-helper delegate of AppDatabase (kind 1): creates, drops and checks its three tables,
 * tbl_doc, folder_tbl and tbl_crop, at schema version 3.
 */
public final class c0_2 extends RoomOpenHelper.Delegate {

    public final b0_2 database;

    public final int kind;

    public c0_2(b0_2 database, int version, int kind) {
        // Room's Delegate keeps this schema version.
        super(version);
        this.database = database;
        this.kind = kind;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        // The two shared actions create the tables; what each one creates is defined in
        // CreateTablesAction.
        CreateTablesAction.DOC_SCHEMA.invoke(db);
        CreateTablesAction.CROP_SCHEMA.invoke(db);
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        // IF EXISTS lets the drop run on a file where a table was never made.
        db.execSQL("DROP TABLE IF EXISTS `tbl_doc`");
        db.execSQL("DROP TABLE IF EXISTS `folder_tbl`");
        db.execSQL("DROP TABLE IF EXISTS `tbl_crop`");
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        database.onDatabaseCreated(db);
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        database.onDatabaseOpened(db);
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        // Room's helper removes its FTS content-sync triggers before migration steps run.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public final void onPostMigrate(SupportSQLiteDatabase db) {
    }

    /**
     * Compares each table as found in the file with the columns the entities expect.
     */
    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each string splits into name, type, notNull flag and primary-key position. "id INTEGER 0
        // 1" is a nullable INTEGER column named id that is the first primary-key column.
        final TableInfo doc = table("tbl_doc", "id INTEGER 0 1", "file_name TEXT 0 0", "no_of_pages INTEGER 0 0",
                "file_path TEXT 0 0", "f_docId INTEGER 0 0", "sync INTEGER 0 0", "isUpload INTEGER 0 0",
                "isRawImage INTEGER 0 0", "passcode TEXT 0 0", "f_dateCreate INTEGER 0 0", "f_size REAL 0 0",
                "isPasscodeLock INTEGER 0 0");
        final TableInfo folder = table("folder_tbl", "f_id INTEGER 0 1", "f_name TEXT 0 0", "f_path TEXT 0 0",
                "f_dateCreate INTEGER 0 0", "isPasscodeLock INTEGER 0 0", "passcode TEXT 0 0");
        // The corner coordinates, filter index and orientation carry notNull "1", unlike the other
        // columns.
        final TableInfo crop = table("tbl_crop", "id INTEGER 0 1", "file_name TEXT 0 0", "topLeftX REAL 1 0",
                "topLeftY REAL 1 0", "topRightX REAL 1 0", "topRightY REAL 1 0", "bottomLeftX REAL 1 0",
                "bottomLeftY REAL 1 0", "bottomRightX REAL 1 0", "bottomRightY REAL 1 0", "filterIndex INTEGER 1 0",
                "f_docId INTEGER 0 0", "orientation INTEGER 1 0");
        for (TableInfo expected : new TableInfo[] {doc, folder, crop}) {
            final TableInfo found = TableInfo.read(db, expected.name);
            // The loop stops at the first table that differs, so a file with several broken tables
            // reports only the earliest in the order tbl_doc, folder_tbl, tbl_crop.
            if (!expected.equals(found)) {
                return new RoomOpenHelper.ValidationResult(false, expected.name + "(AppDatabase).\n Expected:\n"
                        + expected + "\n Found:\n" + found);
            }
        }
        // With every table equal, the result is valid and carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    /**
     * Each column is "name type notNull primaryKeyPosition".
     */
    private static TableInfo table(String name, String... columns) {
        final HashMap<String, TableInfo.Column> map = new HashMap<>();
        for (String column : columns) {
            // Each string needs exactly four space-separated parts. A missing part throws
            // ArrayIndexOutOfBoundsException, and a non-numeric fourth part throws
            // NumberFormatException.
            final String[] part = column.split(" ");
            // notNull is true only for the text "1", and no column has a default value.
            map.put(part[0], new TableInfo.Column(part[0], part[1], part[2].equals("1"),
                    Integer.parseInt(part[3]), null, TableInfo.CREATED_FROM_ENTITY));
        }
        // The expected table declares no foreign keys and no indices.
        return new TableInfo(name, map, new HashSet<>(0), new HashSet<>(0));
    }
}
