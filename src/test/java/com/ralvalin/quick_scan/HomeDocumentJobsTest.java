/*
 * Seeds one past scan on disk and in the database, opens Home, and drives deleting and moving that
 * document through the UI. Each test then checks both the document's folder and its tbl_doc row.
 * scannedDocument writes the page JPG and inserts the row directly. firstRow waits for the list
 * and lays it out so a view holder exists. select turns on selection and taps that row. Home,
 * polling, the storage root and the SQL counts come from HomeFolderJobsTest helpers. The app's
 * work finishes off the main thread, so results are polled rather than read at once.
 */
package com.ralvalin.quick_scan;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import app.adapter.GridViewHolder;

import com.ralvalin.quick_scan.data.local.AppDatabase;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The home screen's document jobs, on a document a past scan left (a page JPG and its row). */
@RunWith(RobolectricTestRunner.class)
public class HomeDocumentJobsTest {

    /** Leaves a one-page document as a past scan would: QS/<name>/1.jpg and its tbl_doc row. */
    static File scannedDocument(String name) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(HomeFolderJobsTest.quickScanDir(), name);
        dir.mkdirs();
        Bitmap page = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(new File(dir, "1.jpg"))) {
            page.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Opens the database file the app uses under the same name, with both migrations, so an
        // older schema on disk is upgraded before the insert. Main-thread queries are allowed
        // because under Robolectric the test thread is the main looper's thread.
        AppDatabase db = Room.databaseBuilder(app, AppDatabase.class, "app-database")
                .addMigrations(AppDatabase.MIGRATION_1_2, AppDatabase.MIGRATION_2_3)
                .allowMainThreadQueries().build();
        // Binds the name, the folder's absolute path and the current time to the three
        // placeholders. no_of_pages is 1 to match the single JPG. f_docId starts at 0, and the
        // move test later expects it to equal the folder's f_id.
        db.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO tbl_doc (file_name, no_of_pages, file_path, f_docId, sync, isUpload, isRawImage, f_dateCreate, f_size, isPasscodeLock) VALUES (?, 1, ?, 0, 0, 0, 1, ?, 1.0, 0)",
                new Object[] {name, dir.getAbsolutePath(), System.currentTimeMillis()});
        // Closes this second handle before the app opens the same file through its own database
        // instance.
        db.close();
        return dir;
    }

    /** The home screen with its documents listed, and the first document row laid out. */
    static GridViewHolder firstRow(HomeActivity home) throws InterruptedException {
        RecyclerView files = home.mBinding.rvFiles;
        // Polls until the adapter exists and holds at least one document, failing after await's
        // time limit.
        HomeFolderJobsTest.await(() -> files.getAdapter() != null && files.getAdapter().getItemCount() > 0);
        // The list is measured and laid out by hand at 1080x1920, because without a layout pass
        // findViewHolderForAdapterPosition finds no holder for position 0.
        files.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        files.layout(0, 0, 1080, 1920);
        return (GridViewHolder) files.findViewHolderForAdapterPosition(0);
    }

    /**
     * Clicks the overflow popup's Select item and then the first row's card, so the document is
     * marked for the delete and move buttons rather than opened.
     */
    static void select(HomeActivity home) throws InterruptedException {
        HomeFolderJobsTest.popupItem(home, R.id.tvSelect).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        firstRow(home).binding.cardRoot.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void deleteSelectedDocumentsRemovesTheirFolders() throws Exception {
        File doc = scannedDocument("Receipt");
        HomeActivity home = HomeFolderJobsTest.home();
        select(home);
        home.mBinding.deleteContainer.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The delete button raises a confirmation dialog, and nothing is removed until its
        // positive button is clicked.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HomeFolderJobsTest.await(() -> !doc.exists());
        HomeFolderJobsTest.await(() -> HomeFolderJobsTest.count("SELECT COUNT(*) FROM tbl_doc") == 0);
    }

    @Test
    public void deleteWithNothingSelectedDeletesNothing() throws Exception {
        File doc = scannedDocument("Receipt");
        HomeActivity home = HomeFolderJobsTest.home();
        firstRow(home);
        // Select mode is turned on but no row is tapped, so the delete button meets an empty
        // selection and the document folder must survive.
        HomeFolderJobsTest.popupItem(home, R.id.tvSelect).performClick();
        home.mBinding.deleteContainer.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(doc.exists());
    }

    @Test
    public void deleteOneDocumentFromItsOptionsSheet() throws Exception {
        File doc = scannedDocument("Letter");
        HomeActivity home = HomeFolderJobsTest.home();
        // The row's own selectButton opens an options sheet for just that document, with no
        // selection mode involved.
        firstRow(home).binding.selectButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDeleteFile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HomeFolderJobsTest.await(() -> !doc.exists());
        HomeFolderJobsTest.await(() -> HomeFolderJobsTest.count("SELECT COUNT(*) FROM tbl_doc") == 0);
    }

    @Test
    public void moveSelectedDocumentIntoAFolder() throws Exception {
        File doc = scannedDocument("Invoice");
        HomeActivity home = HomeFolderJobsTest.home();
        HomeFolderJobsTest.createFolder(home, "Work");
        // Waits for the folder row so the move dialog has a folder to list.
        HomeFolderJobsTest.await(() -> HomeFolderJobsTest.count("SELECT COUNT(*) FROM folder_tbl") == 1);
        firstRow(home);
        select(home);
        home.mBinding.moveContainer.performClick();
        // The move dialog is polled for, since it shows only after the folder list has been
        // loaded.
        HomeFolderJobsTest.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView folders = ShadowDialog.getLatestDialog().findViewById(R.id.rvFolderList);
        // Lays out the dialog's folder list by hand so the holder at position 0, the only folder,
        // exists and can be clicked.
        folders.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        folders.layout(0, 0, 1080, 1920);
        folders.findViewHolderForAdapterPosition(0).itemView.performClick();
        File moved = new File(new File(HomeFolderJobsTest.quickScanDir(), "Work"), "Invoice");
        // The page must reach QuickScan/Work/Invoice/1.jpg and the old folder must be gone, which
        // means a move rather than a copy.
        HomeFolderJobsTest.await(() -> new File(moved, "1.jpg").exists() && !doc.exists());
        // The subquery returns the single folder row's id, so this holds only while folder_tbl has
        // exactly one row.
        HomeFolderJobsTest.await(() -> HomeFolderJobsTest.count(
                "SELECT COUNT(*) FROM tbl_doc WHERE file_path = ? AND f_docId = (SELECT f_id FROM folder_tbl)", moved.getAbsolutePath()) == 1);
    }
}
