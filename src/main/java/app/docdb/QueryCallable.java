/*
 * Reads tbl_doc-shaped rows from a prepared RoomSQLiteQuery and maps each row onto a new
 * DocRecord. Kind 0 returns only the first matching row, or null when there is none. Kind 1 and
 * every other kind return all rows as an ArrayList. The cursor comes from
 * com.bumptech.glide.c_2.l, called with the dao's database and the query, and each path closes the
 * cursor and releases the query in a finally block. Column positions are looked up by name, so the
 * query may list its columns in any order as long as all twelve are present.
 */
package app.docdb;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import com.ralvalin.quick_scan.data.local.DocRecord;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Reads document rows: the first match (kind 0) or all matches.
 */
public final class QueryCallable implements Callable {

    /**
     * 0 selects the single-row read in call; every other value goes through queryRows.
     */
    public final int kind;

    public final DocDao2 owner;

    /**
     * Must select every DocRecord column read below. It is released after the read, whatever the
     * outcome, so it is not meant for a second call.
     */
    public final RoomSQLiteQuery query;

    public QueryCallable(DocDao2 owner, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                final RoomDatabase rdb = owner.database;
                final RoomSQLiteQuery select = query;
                // Obtained before the try; everything after this point is covered by the finally
                // that closes the cursor.
                final Cursor cursor = com.bumptech.glide.c_2.l(rdb, select);
                try {
                    // All indices are resolved once, before any row is read. A missing column
                    // throws here, before moveToFirst, and the finally still closes the cursor and
                    // releases the query.
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int fileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
                    final int noOfPagesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "no_of_pages");
                    final int filePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "file_path");
                    final int fDocIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "f_docId");
                    final int syncIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sync");
                    final int isUploadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isUpload");
                    final int isRawImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isRawImage");
                    final int passcodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "passcode");
                    final int fDateCreateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "f_dateCreate");
                    final int fSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "f_size");
                    final int isPasscodeLockIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPasscodeLock");
                    // Stays null when the result set is empty, so callers must handle a null
                    // DocRecord.
                    Object result = null;
                    // Only the first row is mapped; if the query matches five rows, the other four
                    // are ignored.
                    if (cursor.moveToFirst()) {
                        final DocRecord entity = new DocRecord();
                        // Each column is checked with isNull before reading, because getLong or
                        // getInt on a SQL NULL would yield 0 on Android's SQLite cursors. This way
                        // a NULL id stays null rather than becoming 0.
                        entity.id = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                        entity.fileName = cursor.isNull(fileNameIndex) ? null : cursor.getString(fileNameIndex);
                        entity.noOfPages = cursor.isNull(noOfPagesIndex) ? null : Integer.valueOf(cursor.getInt(noOfPagesIndex));
                        entity.filePath = cursor.isNull(filePathIndex) ? null : cursor.getString(filePathIndex);
                        entity.fDocId = cursor.isNull(fDocIdIndex) ? null : Long.valueOf(cursor.getLong(fDocIdIndex));
                        entity.sync = cursor.isNull(syncIndex) ? null : Integer.valueOf(cursor.getInt(syncIndex));
                        // isUpload is the only column turned into a Boolean. NULL stays null, 0
                        // becomes false, and any other integer, for example 1 or 2, becomes true.
                        final Integer raw6 = cursor.isNull(isUploadIndex) ? null : cursor.getInt(isUploadIndex);
                        entity.isUpload = raw6 == null ? null : Boolean.valueOf(raw6.intValue() != 0);
                        // isRawImage and isPasscodeLock are kept as raw Integer values, not
                        // converted to Boolean like isUpload.
                        entity.isRawImage = cursor.isNull(isRawImageIndex) ? null : Integer.valueOf(cursor.getInt(isRawImageIndex));
                        entity.passcode = cursor.isNull(passcodeIndex) ? null : cursor.getString(passcodeIndex);
                        entity.fDateCreate = cursor.isNull(fDateCreateIndex) ? null : Long.valueOf(cursor.getLong(fDateCreateIndex));
                        // f_size is a REAL column, so it is read with getDouble.
                        entity.fSize = cursor.isNull(fSizeIndex) ? null : Double.valueOf(cursor.getDouble(fSizeIndex));
                        entity.isPasscodeLock = cursor.isNull(isPasscodeLockIndex) ? null : Integer.valueOf(cursor.getInt(isPasscodeLockIndex));
                        result = entity;
                    }
                    return result;
                } finally {
                    // Closing the cursor and then releasing the query runs on every exit,
                    // including when a column lookup throws.
                    cursor.close();
                    select.release();
                }
            }
            case 1:
                return queryRows();
            default:
                return queryRows();
        }
    }

    /**
     * Maps every row of the cursor to a DocRecord and returns them in cursor order; kind 1 and all
     * other kinds run the same mapping.
     */
    public final ArrayList queryRows() {
        switch (kind) {
            case 1: {
                final RoomDatabase tempDb = owner.database;
                final RoomSQLiteQuery sqlQuery = query;
                final Cursor cursor = com.bumptech.glide.c_2.l(tempDb, sqlQuery);
                try {
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int fileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
                    final int noOfPagesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "no_of_pages");
                    final int filePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "file_path");
                    final int fDocIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "f_docId");
                    final int syncIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sync");
                    final int isUploadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isUpload");
                    final int isRawImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isRawImage");
                    final int passcodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "passcode");
                    final int fDateCreateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "f_dateCreate");
                    final int fSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "f_size");
                    final int isPasscodeLockIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPasscodeLock");
                    // Presized to the row count; an empty result gives an empty list, never null.
                    final ArrayList result = new ArrayList(cursor.getCount());
                    // A fresh cursor starts before the first row, so moveToNext visits row one
                    // first and stops after the last. Three rows give three loop passes and a list
                    // of three.
                    while (cursor.moveToNext()) {
                        final DocRecord item = new DocRecord();
                        item.id = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                        item.fileName = cursor.isNull(fileNameIndex) ? null : cursor.getString(fileNameIndex);
                        item.noOfPages = cursor.isNull(noOfPagesIndex) ? null : Integer.valueOf(cursor.getInt(noOfPagesIndex));
                        item.filePath = cursor.isNull(filePathIndex) ? null : cursor.getString(filePathIndex);
                        item.fDocId = cursor.isNull(fDocIdIndex) ? null : Long.valueOf(cursor.getLong(fDocIdIndex));
                        item.sync = cursor.isNull(syncIndex) ? null : Integer.valueOf(cursor.getInt(syncIndex));
                        // Same Boolean mapping as in call: NULL to null, 0 to false, any nonzero
                        // value to true.
                        final Integer raw6 = cursor.isNull(isUploadIndex) ? null : cursor.getInt(isUploadIndex);
                        item.isUpload = raw6 == null ? null : Boolean.valueOf(raw6.intValue() != 0);
                        item.isRawImage = cursor.isNull(isRawImageIndex) ? null : Integer.valueOf(cursor.getInt(isRawImageIndex));
                        item.passcode = cursor.isNull(passcodeIndex) ? null : cursor.getString(passcodeIndex);
                        item.fDateCreate = cursor.isNull(fDateCreateIndex) ? null : Long.valueOf(cursor.getLong(fDateCreateIndex));
                        item.fSize = cursor.isNull(fSizeIndex) ? null : Double.valueOf(cursor.getDouble(fSizeIndex));
                        item.isPasscodeLock = cursor.isNull(isPasscodeLockIndex) ? null : Integer.valueOf(cursor.getInt(isPasscodeLockIndex));
                        // A new DocRecord is created per row, so list elements share no state.
                        result.add(item);
                    }
                    return result;
                } finally {
                    // Runs whether the loop completes or a read throws, so the cursor is closed
                    // and the query released on every exit.
                    cursor.close();
                    sqlQuery.release();
                }
            }
            // Default path, used for every kind other than 0 and 1; it reads columns and builds
            // the list exactly as the kind 1 branch does.
            default:
                final RoomDatabase tempDb2 = owner.database;
                final RoomSQLiteQuery sqlQuery2 = query;
                // Obtained from the same call and arguments as in the kind 1 branch.
                final Cursor cursor2 = com.bumptech.glide.c_2.l(tempDb2, sqlQuery2);
                try {
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "id");
                    final int fileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "file_name");
                    final int noOfPagesIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "no_of_pages");
                    final int filePathIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "file_path");
                    final int fDocIdIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "f_docId");
                    final int syncIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "sync");
                    final int isUploadIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "isUpload");
                    final int isRawImageIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "isRawImage");
                    final int passcodeIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "passcode");
                    final int fDateCreateIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "f_dateCreate");
                    final int fSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "f_size");
                    final int isPasscodeLockIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "isPasscodeLock");
                    // Same presizing as the kind 1 branch; no rows yields an empty list.
                    final ArrayList result = new ArrayList(cursor2.getCount());
                    while (cursor2.moveToNext()) {
                        final DocRecord item = new DocRecord();
                        item.id = cursor2.isNull(idIndex) ? null : Long.valueOf(cursor2.getLong(idIndex));
                        item.fileName = cursor2.isNull(fileNameIndex) ? null : cursor2.getString(fileNameIndex);
                        item.noOfPages = cursor2.isNull(noOfPagesIndex) ? null : Integer.valueOf(cursor2.getInt(noOfPagesIndex));
                        item.filePath = cursor2.isNull(filePathIndex) ? null : cursor2.getString(filePathIndex);
                        item.fDocId = cursor2.isNull(fDocIdIndex) ? null : Long.valueOf(cursor2.getLong(fDocIdIndex));
                        item.sync = cursor2.isNull(syncIndex) ? null : Integer.valueOf(cursor2.getInt(syncIndex));
                        final Integer raw6 = cursor2.isNull(isUploadIndex) ? null : cursor2.getInt(isUploadIndex);
                        item.isUpload = raw6 == null ? null : Boolean.valueOf(raw6.intValue() != 0);
                        item.isRawImage = cursor2.isNull(isRawImageIndex) ? null : Integer.valueOf(cursor2.getInt(isRawImageIndex));
                        item.passcode = cursor2.isNull(passcodeIndex) ? null : cursor2.getString(passcodeIndex);
                        item.fDateCreate = cursor2.isNull(fDateCreateIndex) ? null : Long.valueOf(cursor2.getLong(fDateCreateIndex));
                        item.fSize = cursor2.isNull(fSizeIndex) ? null : Double.valueOf(cursor2.getDouble(fSizeIndex));
                        item.isPasscodeLock = cursor2.isNull(isPasscodeLockIndex) ? null : Integer.valueOf(cursor2.getInt(isPasscodeLockIndex));
                        result.add(item);
                    }
                    return result;
                } finally {
                    // Closes this branch's cursor and releases its query on every exit.
                    cursor2.close();
                    sqlQuery2.release();
                }
        }
    }
}
