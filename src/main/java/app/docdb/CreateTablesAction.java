/*
 * Creates SQLite tables when invoked with a SupportSQLiteDatabase, as a one-argument function
 * object. The two shared instances fix the kind up front: kind 0 creates tbl_doc and folder_tbl,
 * and any other kind creates tbl_crop. Each statement uses CREATE TABLE IF NOT EXISTS, so invoking
 * an instance again on a database that already has the tables changes nothing. The function always
 * returns Unit.INSTANCE.
 */
package app.docdb;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import reflection.FunctionBase;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Creates the document and folder tables (kind 0) or the crop table (kind 1)
 * if they don't already exist.
 */
public final class CreateTablesAction extends FunctionBase implements Function1 {

    /**
     * Shared instance for kind 0; invoking it creates tbl_doc and folder_tbl.
     */
    public static final CreateTablesAction DOC_SCHEMA = new CreateTablesAction(0);

    /**
     * Shared instance for kind 1, which falls to the default branches and creates tbl_crop.
     */
    public static final CreateTablesAction CROP_SCHEMA = new CreateTablesAction(1);

    /**
     * Selects which tables invoke creates. Only 0 is tested, so 1, 2 or -1 all create tbl_crop.
     */
    public final int kind;

    public CreateTablesAction(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        Object p0 = arg;
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        // The outer and inner switch both test the same kind, so the outer branch taken never
        // changes which statements run. Kind 0 always reaches the two-table case, and every other
        // value reaches the crop case.
        switch (kind) {
            case 0: {
                switch (kind) {
                    case 0 : {
                        // The argument must be a SupportSQLiteDatabase; any other type fails this
                        // cast with a ClassCastException before any SQL runs.
                        SupportSQLiteDatabase db = (SupportSQLiteDatabase) p0;
                        // Rejects a null database with an exception naming the parameter, so no
                        // statement is attempted on null.
                        Intrinsics.checkNotNullParameter(db, "database");
                        db.execSQL("CREATE TABLE IF NOT EXISTS tbl_doc (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `file_name` TEXT, `no_of_pages` INTEGER, `file_path` TEXT, `f_docId` INTEGER, `sync` INTEGER, `isUpload` INTEGER, `isRawImage` INTEGER, `passcode` TEXT, `f_dateCreate` INTEGER, `f_size` REAL, `isPasscodeLock` INTEGER)");
                        // folder_tbl is created after tbl_doc in a separate execSQL call; if the
                        // first statement throws, this one never runs.
                        db.execSQL("CREATE TABLE IF NOT EXISTS folder_tbl (`f_id` INTEGER PRIMARY KEY AUTOINCREMENT, `f_name` TEXT, `f_path` TEXT, `f_dateCreate` INTEGER, `isPasscodeLock` INTEGER, `passcode` TEXT)");
                    }
                    break;
                default : {
                        SupportSQLiteDatabase db = (SupportSQLiteDatabase) p0;
                        Intrinsics.checkNotNullParameter(db, "database");
                        // Unlike tbl_doc, the corner coordinates, filterIndex and orientation are
                        // NOT NULL, so rows inserted into tbl_crop must supply them.
                        db.execSQL("CREATE TABLE IF NOT EXISTS tbl_crop (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `file_name` TEXT, `topLeftX` REAL NOT NULL, `topLeftY` REAL NOT NULL, `topRightX` REAL NOT NULL, `topRightY` REAL NOT NULL, `bottomLeftX` REAL NOT NULL, `bottomLeftY` REAL NOT NULL, `bottomRightX` REAL NOT NULL, `bottomRightY` REAL NOT NULL, `filterIndex` INTEGER NOT NULL, `f_docId` INTEGER, `orientation` INTEGER NOT NULL)");
                    }
                    break;
            } 
            // Returned for every kind; callers get no sign of whether a table was newly created or
            // already present.
            return unit;
            }

            default: {
                switch (kind) {
                    case 0 : {
                        SupportSQLiteDatabase db = (SupportSQLiteDatabase) p0;
                        Intrinsics.checkNotNullParameter(db, "database");
                        db.execSQL("CREATE TABLE IF NOT EXISTS tbl_doc (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `file_name` TEXT, `no_of_pages` INTEGER, `file_path` TEXT, `f_docId` INTEGER, `sync` INTEGER, `isUpload` INTEGER, `isRawImage` INTEGER, `passcode` TEXT, `f_dateCreate` INTEGER, `f_size` REAL, `isPasscodeLock` INTEGER)");
                        db.execSQL("CREATE TABLE IF NOT EXISTS folder_tbl (`f_id` INTEGER PRIMARY KEY AUTOINCREMENT, `f_name` TEXT, `f_path` TEXT, `f_dateCreate` INTEGER, `isPasscodeLock` INTEGER, `passcode` TEXT)");
                    }
                    break;
                default : {
                        SupportSQLiteDatabase db = (SupportSQLiteDatabase) p0;
                        Intrinsics.checkNotNullParameter(db, "database");
                        db.execSQL("CREATE TABLE IF NOT EXISTS tbl_crop (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `file_name` TEXT, `topLeftX` REAL NOT NULL, `topLeftY` REAL NOT NULL, `topRightX` REAL NOT NULL, `topRightY` REAL NOT NULL, `bottomLeftX` REAL NOT NULL, `bottomLeftY` REAL NOT NULL, `bottomRightX` REAL NOT NULL, `bottomRightY` REAL NOT NULL, `filterIndex` INTEGER NOT NULL, `f_docId` INTEGER, `orientation` INTEGER NOT NULL)");
                    }
                    break;
            } 
            return unit;
            }

        }
    }
}
