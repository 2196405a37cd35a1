package app.docdb;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Update and delete statements on tbl_doc (indexes 0 to 5) and folder_tbl (6 and up), chosen by
 * index. The numbered placeholders follow the order the callables bind their values in.
 */
public final class DocQueryStatement extends SharedSQLiteStatement {

    public final int queryIndex;

    public DocQueryStatement(RoomDatabase database, int queryIndex) {
        super(database);
        this.queryIndex = queryIndex;
    }

    @Override
    public final String createQuery() {
        switch (queryIndex) {
            case 0:
                // id, passcode, lock flag (UpdateIntStringCallable).
                return "UPDATE tbl_doc SET passcode = ?2, isPasscodeLock = ?3 WHERE id = ?1";
            case 1:
                // name, folder id, path (UpdateStringLongCallable, document form): the new path of
                // a document after its folder was renamed.
                return "UPDATE tbl_doc SET file_path = ?3 WHERE file_name = ?1 AND f_docId = ?2";
            case 2:
                // name, folder id, id, path (UpdateMetaCallable): moves a document to a folder.
                return "UPDATE tbl_doc SET file_name = ?1, f_docId = ?2, file_path = ?4 WHERE id = ?3";
            case 3:
                return "DELETE FROM tbl_doc WHERE id = ?";
            case 4:
                // Removes every document of one folder.
                return "DELETE FROM tbl_doc WHERE f_docId = ?";
            case 5:
                return "DELETE FROM tbl_doc";
            case 6:
                // id, passcode, lock flag (UpdateIntStringCallable).
                return "UPDATE folder_tbl SET passcode = ?2, isPasscodeLock = ?3 WHERE f_id = ?1";
            case 7:
                // name, path, id (UpdateStringLongCallable, folder form).
                return "UPDATE folder_tbl SET f_name = ?1, f_path = ?2 WHERE f_id = ?3";
            case 8:
                return "DELETE FROM folder_tbl WHERE f_id = ?";
            default:
                return "DELETE FROM folder_tbl";
        }
    }
}
