/*
 * Room adapter whose SQL and parameter binding both depend on kind: createQuery supplies the
 * statement and bind fills its placeholders from the entity. Kind 1 updates a tbl_crop row and
 * kind 2 deletes a tbl_doc row. Any other kind updates a tbl_doc row. Every statement matches the
 * row by id in its WHERE clause.
 */
package app.bridge;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralvalin.quick_scan.data.local.CropEntity;
import com.ralvalin.quick_scan.data.local.DocRecord;

/**
 * Update and delete adapters of the DAOs, chosen by kind: 1 updates a tbl_crop row, 2 deletes a
 * tbl_doc row and 3 updates a tbl_doc row. Each matches the row by its id.
 */
public final class DaoAdapter extends EntityDeletionOrUpdateAdapter {

    public final Object dao;

    /**
     * createQuery and bind both switch on this value, so the statement text and the entity cast
     * always agree for one adapter.
     */
    public final int kind;

    public DaoAdapter(Object dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 1:
                return "UPDATE OR ABORT `tbl_crop` SET `id` = ?,`file_name` = ?,`topLeftX` = ?,`topLeftY` = ?,`topRightX` = ?,`topRightY` = ?,`bottomLeftX` = ?,`bottomLeftY` = ?,`bottomRightX` = ?,`bottomRightY` = ?,`filterIndex` = ?,`f_docId` = ?,`orientation` = ? WHERE `id` = ?";
            case 2:
                return "DELETE FROM `tbl_doc` WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `tbl_doc` SET `id` = ?,`file_name` = ?,`no_of_pages` = ?,`file_path` = ?,`f_docId` = ?,`sync` = ?,`isUpload` = ?,`isRawImage` = ?,`passcode` = ?,`f_dateCreate` = ?,`f_size` = ?,`isPasscodeLock` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object entity) {
        switch (kind) {
            case 1: {
                final CropEntity row = (CropEntity) entity;
                DaoHolder.bindCrop(stmt, row);
                // The 13 SET columns of the crop update fill placeholders 1 to 13, so the WHERE id
                // is placeholder 14.
                DaoHolder.bindLong(stmt, 14, row.id);
                break;
            }
            case 2:
                // The delete has a single placeholder: the row's id.
                DaoHolder.bindLong(stmt, 1, ((DocRecord) entity).id);
                break;
            default: {
                final DocRecord row = (DocRecord) entity;
                DaoHolder.bindDoc(stmt, row);
                // The doc update has 12 SET columns, which makes the WHERE id placeholder 13.
                DaoHolder.bindLong(stmt, 13, row.id);
                break;
            }
        }
    }
}
