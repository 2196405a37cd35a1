/*
 * Writes a document row and two crop rows into the app's Room database through the DAO callables,
 * closes it, opens it again and reads them back. A second test checks that pin, move and
 * folder-delete updates change only their own rows, in an in-memory database. The file-backed test
 * opens one database name twice, so both opens see the same file.
 */
package com.ralvalin.quick_scan.data.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.database.Cursor;

import androidx.room.Room;
import androidx.room.RoomSQLiteQuery;

import app.docdb.CropDao;
import app.docdb.DeleteCallable;
import app.docdb.DocDao2;
import app.docdb.InsertCallable;
import app.docdb.QueryCallable;
import app.docdb.UpdateIntStringCallable;
import app.docdb.UpdateMetaCallable;
import app.ops.IdCallable;

import b3.f0_2;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Stores a document with its crop rows in the app's Room database (a file, default SQLite mode)
 * and reads them back after the database is opened again, through the DAO code the local
 * repository runs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DocumentStoreTest {

    /**
     * The database is named "app-database" and gets both migrations. Main-thread queries are
     * allowed because the callables run directly on the test thread.
     */
    private AppDatabase open(Application app) {
        return Room.databaseBuilder(app, AppDatabase.class, "app-database")
                .addMigrations(AppDatabase.MIGRATION_1_2, AppDatabase.MIGRATION_2_3)
                .allowMainThreadQueries()
                .build();
    }

    /**
     * Each corner coordinate is x plus 0 to 7, so every column holds a distinct value. With x =
     * 10, X1 is 10, Y2 is 13, X3 is 14 and Y4 is 17.
     */
    private static CropEntity crop(String fileName, long docId, float x, int filter) {
        CropEntity crop = new CropEntity();
        crop.setDocumentId(docId);
        crop.fileName = fileName;
        crop.setX1(x);
        crop.setY1(x + 1);
        crop.setX2(x + 2);
        crop.setY2(x + 3);
        crop.setX3(x + 4);
        crop.setY3(x + 5);
        crop.setX4(x + 6);
        crop.setY4(x + 7);
        crop.filterIndex = filter;
        crop.orientation = 90;
        return crop;
    }

    @Test
    public void documentAndCropsAreStoredAndReadBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDatabase db = open(app);
        DocDao2 docDao = (DocDao2) db.getDocDao();
        CropDao cropDao = db.getCropDao();

        // After the reopen, only these fields are checked: name, child count, path, folder id,
        // size, date added and the null password.
        DocRecord doc = new DocRecord("Scan 1", 2, "/files/QuickScan/Scan 1", 0L, 1, 2048.0, 1700000000000L, null);
        doc.setHasPassword(0);
        // The call returns the new row's id. It becomes the crop rows' document id and the query
        // parameter below.
        long docId = (Long) new InsertCallable(docDao, doc, 0).call();
        // One id comes back per inserted crop, so the two entities give two ids.
        List<Long> cropIds = cropDao.insertAdapter.insertAll(
                Arrays.asList(crop("1.jpg", docId, 10f, 1), crop("2.jpg", docId, 20f, 4)));
        assertEquals(2, cropIds.size());
        // Closing before the reopen makes the reads below come from the file, not from the
        // connection that wrote them.
        db.close();

        // Opened again, the file's identity hash and schema are checked against AppDatabase_Impl's.
        db = open(app);
        docDao = (DocDao2) db.getDocDao();
        // The single placeholder is bound to the stored id on the next line.
        RoomSQLiteQuery byId = f0_2.k(1, "SELECT * FROM tbl_doc WHERE id= ?");
        byId.bindLong(1, docId);
        DocRecord read = (DocRecord) new QueryCallable(docDao, byId, 0).call();
        assertNotNull(read);
        assertEquals("Scan 1", read.getName());
        assertEquals(Integer.valueOf(2), read.getChildCount());
        assertEquals("/files/QuickScan/Scan 1", read.getPath());
        assertEquals(Long.valueOf(0), read.getFolderId());
        assertEquals(Double.valueOf(2048.0), read.getSize());
        assertEquals(Long.valueOf(1700000000000L), read.getDateAdded());
        assertNull(read.getPassword());

        // Read as a list, the table holds only the one document inserted above.
        List<?> all = (List<?>) new QueryCallable(docDao, f0_2.k(0, "SELECT * FROM tbl_doc"), 1).call();
        assertEquals(1, all.size());

        // Raw SQL checks the column mapping. For the first crop (x = 10), topLeftX is X1 = 10,
        // topRightY is Y2 = 13, bottomRightX is X3 = 14 and bottomLeftY is Y4 = 17. ORDER BY
        // file_name puts 1.jpg first.
        try (Cursor c = db.query("SELECT file_name, topLeftX, topRightY, bottomRightX, bottomLeftY, filterIndex, orientation"
                + " FROM tbl_crop WHERE f_docId = ? ORDER BY file_name", new Object[] {docId})) {
            assertEquals(2, c.getCount());
            c.moveToFirst();
            assertEquals("1.jpg", c.getString(0));
            assertEquals(10f, c.getFloat(1), 0f);
            assertEquals(13f, c.getFloat(2), 0f);
            assertEquals(14f, c.getFloat(3), 0f);
            assertEquals(17f, c.getFloat(4), 0f);
            assertEquals(1, c.getInt(5));
            assertEquals(90, c.getInt(6));
            c.moveToNext();
            assertEquals("2.jpg", c.getString(0));
            assertEquals(4, c.getInt(5));
        }

        // Deleting the document's crops removes exactly its two rows.
        assertEquals(2, new IdCallable(1, docId, db.getCropDao()).call());
        db.close();
    }

    @Test
    public void pinMoveAndFolderDeleteChangeOnlyTheirRows() throws Exception {
        // An in-memory database starts empty, so the row counts below depend only on this test's
        // inserts.
        AppDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries().build();
        DocDao2 docDao = (DocDao2) db.getDocDao();
        // Both documents start in folder 0.
        long first = (Long) new InsertCallable(docDao, new DocRecord("A", 1, "/q/A", 0L, 1, 1.0, 1L, null), 0).call();
        long second = (Long) new InsertCallable(docDao, new DocRecord("B", 1, "/q/B", 0L, 1, 1.0, 1L, null), 0).call();

        // updatePin(id, pin, flag) binds id, pin and flag in that order.
        assertEquals(1, new UpdateIntStringCallable(docDao, (int) first, "1234", 1L, 0).call());
        // insertFile(id, name, folderId, path) moves the document into folder 7.
        assertEquals(1, new UpdateMetaCallable(docDao, "B", 7L, second, "/q/F/B").call());

        // The single placeholder is bound to the first document's id on the next line.
        RoomSQLiteQuery byId = f0_2.k(1, "SELECT * FROM tbl_doc WHERE id= ?");
        byId.bindLong(1, first);
        DocRecord locked = (DocRecord) new QueryCallable(docDao, byId, 0).call();
        assertEquals("1234", locked.getPassword());
        assertEquals(Integer.valueOf(1), locked.getHasPassword());
        // The first document keeps folder 0, so the move changed only the second.
        assertEquals(Long.valueOf(0), locked.getFolderId());

        // Deleting folder 7's documents leaves the other one.
        assertEquals(1, new DeleteCallable(docDao, 7L, 1).call());
        List<?> left = (List<?>) new QueryCallable(docDao, f0_2.k(0, "SELECT * FROM tbl_doc"), 1).call();
        assertEquals(1, left.size());
        // The remaining row is the unmoved document A.
        assertEquals("A", ((DocRecord) left.get(0)).getName());
        db.close();
    }
}
