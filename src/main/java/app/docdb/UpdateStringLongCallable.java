/*
 * Runs a shared update statement taking two strings and a long, on either DocDao2 or FolderDao,
 * inside a database transaction, and returns the affected-row count. The constructor used fixes
 * the kind: the DocDao2 overload sets 0 and the FolderDao overload sets 1. This way owner's type
 * always matches the cast in runUpdate. The two paths bind the same values at different parameter
 * positions.
 */
package app.docdb;

import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Runs an update bound to two strings and a long on documents (kind 0) or folders.
 */
public final class UpdateStringLongCallable implements Callable {

    /**
     * Set only by the constructors: 0 for DocDao2, 1 for FolderDao.
     */
    public final int kind;

    public final Object owner;

    public final String title;

    public final long dateCreate;

    public final String path;

    /**
     * Document form: arguments are title, dateCreate, path, the same order they are bound in.
     */
    public UpdateStringLongCallable(DocDao2 owner, String title, long dateCreate, String path) {
        this.kind = 0;
        this.owner = owner;
        this.title = title;
        this.dateCreate = dateCreate;
        this.path = path;
    }

    /**
     * Folder form takes path before dateCreate, matching its own binding order. Callers should
     * follow this order, since path and dateCreate swap positions relative to the document form.
     */
    public UpdateStringLongCallable(FolderDao owner, String title, String path, long dateCreate) {
        this.kind = 1;
        this.owner = owner;
        this.title = title;
        this.path = path;
        this.dateCreate = dateCreate;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                return runUpdate();
            default:
                return runUpdate();
        }
    }

    public final Integer runUpdate() {
        switch (kind) {
            case 0: {
                final DocDao2 dao = (DocDao2) owner;
                final SharedSQLiteStatement stmt = dao.updateStringLongStatement;
                final SharedSQLiteStatement acquired = dao.updateStringLongStatement;
                final SupportSQLiteStatement db = acquired.acquire();
                // Document binding is 1 title, 2 dateCreate, 3 path; a null title or path is bound
                // as SQL NULL.
                if (title == null) {
                    db.bindNull(1);
                } else {
                    db.bindString(1, title);
                }
                db.bindLong(2, dateCreate);
                if (path == null) {
                    db.bindNull(3);
                } else {
                    db.bindString(3, path);
                }
                // Binding is done before the transaction begins; the outer finally releases the
                // statement even if the transaction or update throws.
                try {
                    ((DocDao2) owner).database.beginTransaction();
                    try {
                        final Integer result = db.executeUpdateDelete();
                        ((DocDao2) owner).database.setTransactionSuccessful();
                        return result;
                    } finally {
                        ((DocDao2) owner).database.endTransaction();
                    }
                } finally {
                    stmt.release(db);
                }
            }
            default:
                final FolderDao dao2 = (FolderDao) owner;
                final SharedSQLiteStatement stmt2 = dao2.updateStringLongStatement;
                final SharedSQLiteStatement acquired2 = dao2.updateStringLongStatement;
                final SupportSQLiteStatement db2 = acquired2.acquire();
                // Folder binding is 1 title, 2 path, 3 dateCreate, so both strings come before the
                // long here.
                if (title == null) {
                    db2.bindNull(1);
                } else {
                    db2.bindString(1, title);
                }
                if (path == null) {
                    db2.bindNull(2);
                } else {
                    db2.bindString(2, path);
                }
                db2.bindLong(3, dateCreate);
                try {
                    ((FolderDao) owner).database.beginTransaction();
                    try {
                        final Integer result = db2.executeUpdateDelete();
                        ((FolderDao) owner).database.setTransactionSuccessful();
                        return result;
                    } finally {
                        ((FolderDao) owner).database.endTransaction();
                    }
                } finally {
                    stmt2.release(db2);
                }
        }
    }
}
