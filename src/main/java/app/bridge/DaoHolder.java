/*
 * Room's insertion adapter takes both its SQL text and its binding routine from kind, so
 * createQuery and bind must choose the same table: Room compiles the query text once, then calls
 * bind for each entity before it runs the statement. insertAll passes a whole list through that
 * one prepared statement. The static helpers turn nullable wrapper fields into SQL NULL or a typed
 * bind.
 */
package app.bridge;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralvalin.quick_scan.data.local.CropEntity;
import com.ralvalin.quick_scan.data.local.DocRecord;
import com.ralvalin.quick_scan.data.local.FolderEntity;

import java.util.List;

/**
 * Insert adapter of the DAOs, chosen by kind: 0 inserts a tbl_doc row, 1 a folder_tbl row and
 * 7 a tbl_crop row. Every column is bound in the order the INSERT names it.
 */
public final class DaoHolder extends EntityInsertionAdapter {

    public final Object dao;

    /**
     * Fixed at construction; any value other than 0 or 1 takes the tbl_crop path in both switches.
     */
    public final int kind;

    public DaoHolder(Object dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "INSERT OR ABORT INTO `tbl_doc` (`id`,`file_name`,`no_of_pages`,`file_path`,`f_docId`,`sync`,`isUpload`,`isRawImage`,`passcode`,`f_dateCreate`,`f_size`,`isPasscodeLock`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR ABORT INTO `folder_tbl` (`f_id`,`f_name`,`f_path`,`f_dateCreate`,`isPasscodeLock`,`passcode`) VALUES (?,?,?,?,?,?)";
            // Reached for kind 7 and for every other kind that is not 0 or 1.
            default:
                return "INSERT OR ABORT INTO `tbl_crop` (`id`,`file_name`,`topLeftX`,`topLeftY`,`topRightX`,`topRightY`,`bottomLeftX`,`bottomLeftY`,`bottomRightX`,`bottomRightY`,`filterIndex`,`f_docId`,`orientation`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object entity) {
        switch (kind) {
            case 0:
                bindDoc(stmt, (DocRecord) entity);
                break;
            case 1:
                bindFolder(stmt, (FolderEntity) entity);
                break;
            // The entity must be a CropEntity here; any other type throws ClassCastException at
            // this cast.
            default:
                bindCrop(stmt, (CropEntity) entity);
                break;
        }
    }

    /**
     * Inserts every row of the list in one statement run each and returns the new row ids.
     */
    public final List<Long> insertAll(List rows) {
        // Ids come back in list order. Under INSERT OR ABORT, a row that breaks a constraint makes
        // SQLite abort that statement and throw, so the rows after it are not inserted.
        return insertAndReturnIdsList(rows);
    }

    /**
     * Binds the twelve tbl_doc columns to placeholders 1 to 12. isUpload is stored as 0 or 1.
     */
    public static void bindDoc(SupportSQLiteStatement stmt, DocRecord row) {
        bindLong(stmt, 1, row.id);
        bindString(stmt, 2, row.fileName);
        // The boxed page count is widened to a Long. A null count stays null and becomes SQL NULL
        // in bindLong.
        bindLong(stmt, 3, row.noOfPages == null ? null : Long.valueOf(row.noOfPages));
        bindString(stmt, 4, row.filePath);
        bindLong(stmt, 5, row.fDocId);
        bindLong(stmt, 6, row.sync == null ? null : Long.valueOf(row.sync));
        // Stored as an integer: true gives 1, false gives 0, and null gives NULL. So Boolean.TRUE
        // binds 1 at placeholder 7.
        bindLong(stmt, 7, row.isUpload == null ? null : Long.valueOf(row.isUpload ? 1 : 0));
        bindLong(stmt, 8, row.isRawImage == null ? null : Long.valueOf(row.isRawImage));
        bindString(stmt, 9, row.passcode);
        bindLong(stmt, 10, row.fDateCreate);
        // fSize is stored as a floating value, so it needs its own null check rather than the Long
        // helper.
        if (row.fSize == null) {
            stmt.bindNull(11);
        } else {
            stmt.bindDouble(11, row.fSize);
        }
        bindLong(stmt, 12, row.isPasscodeLock == null ? null : Long.valueOf(row.isPasscodeLock));
    }

    /**
     * Binds the six folder_tbl columns to placeholders 1 to 6.
     */
    public static void bindFolder(SupportSQLiteStatement stmt, FolderEntity row) {
        bindLong(stmt, 1, row.id);
        bindString(stmt, 2, row.name);
        bindString(stmt, 3, row.path);
        bindLong(stmt, 4, row.dateCreate);
        bindLong(stmt, 5, row.isPasscodeLock == null ? null : Long.valueOf(row.isPasscodeLock));
        bindString(stmt, 6, row.passcode);
    }

    /**
     * Binds the thirteen tbl_crop columns to placeholders 1 to 13.
     */
    public static void bindCrop(SupportSQLiteStatement stmt, CropEntity row) {
        bindLong(stmt, 1, row.id);
        bindString(stmt, 2, row.fileName);
        // The eight corner coordinates and placeholders 11 and 13 are bound directly with no null
        // check, so they are never bound as NULL.
        stmt.bindDouble(3, row.topLeftX);
        stmt.bindDouble(4, row.topLeftY);
        stmt.bindDouble(5, row.topRightX);
        stmt.bindDouble(6, row.topRightY);
        stmt.bindDouble(7, row.bottomLeftX);
        stmt.bindDouble(8, row.bottomLeftY);
        stmt.bindDouble(9, row.bottomRightX);
        stmt.bindDouble(10, row.bottomRightY);
        stmt.bindLong(11, row.filterIndex);
        bindLong(stmt, 12, row.docId);
        stmt.bindLong(13, row.orientation);
    }

    /**
     * A null value is bound as SQL NULL.
     */
    public static void bindLong(SupportSQLiteStatement stmt, int index, Long value) {
        // For example, bindLong(stmt, 5, null) binds NULL at 5, and bindLong(stmt, 5, 42L) binds
        // 42.
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindLong(index, value);
        }
    }

    public static void bindString(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }
}
