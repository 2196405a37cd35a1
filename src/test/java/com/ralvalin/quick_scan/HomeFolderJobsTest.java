/*
 * Drives folder creation, renaming, PIN locking and deletion from Home, then checks both the
 * directory under QuickScan and the rows in folder_tbl. The class also holds helpers the other
 * test classes use: reaching Home past the intro, polling with await, locating the storage root,
 * counting rows through read-only SQL, and working the overflow popup and the folder-name dialog.
 * openNewFolder creates a folder, clicks its row and passes the started intent back into the same
 * activity through onNewIntent. Refused input leaves the dialog showing, and no directory or
 * locked row appears.
 */
package com.ralvalin.quick_scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.content.Intent;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The home screen's folder jobs, driven from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class HomeFolderJobsTest {

    static HomeActivity home() throws Exception {
        // The intro flag is committed before launch so the launcher lands on Home.
        AppStart.prefs().edit().putBoolean("is_intro_done", true).commit();
        return (HomeActivity) AppStart.launch(null);
    }

    /** Idles the main looper until the condition holds (background work runs on real threads). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 200 rounds of 10 ms looper time plus 10 ms of real sleep, roughly two
        // seconds of wall time. The real sleep lets background threads progress, and the looper
        // time runs the tasks they post back. A condition never met fails the final assert instead
        // of hanging.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    static File quickScanDir() {
        // getExternalFilesDir can return null when external storage is unavailable, so the
        // internal files dir is used instead. Tests compare paths under this root with the app's
        // files and rows.
        File base = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        if (base == null) {
            base = RuntimeEnvironment.getApplication().getFilesDir();
        }
        return new File(base, "QuickScan");
    }

    /**
     * Each call opens the app's database file read-only on its own connection. The args bind to
     * the ? placeholders in order, and the result is the first column of the first row, which a
     * COUNT query always returns.
     */
    static int count(String sql, String... args) {
        File db = RuntimeEnvironment.getApplication().getDatabasePath("app-database");
        SQLiteDatabase database = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = database.rawQuery(sql, args)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        } finally {
            // The connection is closed in finally, so it is released even when the query throws.
            database.close();
        }
    }

    static View popupItem(HomeActivity home, int id) {
        // Each call reopens the overflow menu and reads the item from the newest popup window, so
        // an item clicked earlier never comes from a stale popup.
        home.mBinding.ivMoreOption.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(id);
    }

    /**
     * Fills and confirms the name dialog without waiting, so callers poll for the directory or the
     * row themselves.
     */
    static void createFolder(HomeActivity home, String name) {
        popupItem(home, R.id.tvCreateNewFolder).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.custom_folder_et);
        input.setText(name);
        dialog.findViewById(R.id.dialog_ok_tv).performClick();
    }

    @Test
    public void createFolderMakesDirAndRow() throws Exception {
        HomeActivity home = home();
        createFolder(home, "Bills");
        File dir = new File(quickScanDir(), "Bills");
        await(dir::isDirectory);
        await(() -> count("SELECT COUNT(*) FROM folder_tbl WHERE f_name = ?", "Bills") == 1);
        // The folder_created message is found by its text in the window's view tree.
        await(() -> HomeDrawerJobsTest.shows(home.getWindow().getDecorView(), home.getString(R.string.folder_created)));
    }

    /** Home's New folder button (in the folders header) is shown at the root only: not inside a folder, again after Back, where it makes a folder. */
    @Test
    public void newFolderButtonMakesRootFoldersAndHidesInAFolder() throws Exception {
        HomeActivity home = openNewFolder("Bills");
        // Inside a folder, ivPdfSearch, the New folder button, is not shown. After Back it shows
        // again at the root.
        assertFalse(home.mBinding.ivPdfSearch.isShown());
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.mBinding.ivPdfSearch.isShown());
        home.mBinding.ivPdfSearch.performClick();
        answer("Receipts");
        // The new folder's f_path must be directly under QuickScan, which shows it was made at the
        // root and not inside Bills.
        await(() -> count("SELECT COUNT(*) FROM folder_tbl WHERE f_name = ? AND f_path = ?", "Receipts", new File(quickScanDir(), "Receipts").getAbsolutePath()) == 1);
    }

    @Test
    public void emptyOrLongFolderNameIsRefused() throws Exception {
        HomeActivity home = home();
        // An empty name and a 17-character name are both tried. Afterwards the dialog is still
        // showing and QuickScan holds no entries.
        createFolder(home, "");
        createFolder(home, "NameOfSeventeen17");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        String[] made = quickScanDir().list();
        // list() returns null when QuickScan itself does not exist yet, and that case counts as
        // zero entries.
        assertEquals(0, made == null ? 0 : made.length);
    }

    /** Creates a folder at the root, clicks its row and hands the folder intent to the (singleTop) home screen. */
    static HomeActivity openNewFolder(String name) throws Exception {
        HomeActivity home = home();
        createFolder(home, name);
        await(() -> count("SELECT COUNT(*) FROM folder_tbl WHERE f_name = ?", name) == 1);
        RecyclerView folders = home.mBinding.rvFolders;
        // Exactly one folder row must be listed before the layout, so position 0 is the new
        // folder.
        await(() -> folders.getAdapter().getItemCount() == 1);
        folders.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        folders.layout(0, 0, 1080, 1920);
        ((app.adapter.FilesListViewHolder) folders.findViewHolderForAdapterPosition(0)).binding.frameFolder.performClick();
        // The row click starts HomeActivity again. The recorded intent is handed to the existing
        // activity through onNewIntent, the way a singleTop activity would receive it.
        Intent next = AppStart.waitForStartedActivity(RuntimeEnvironment.getApplication());
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        home.onNewIntent(next);
        shadowOf(Looper.getMainLooper()).idle();
        // isCalledFromFolder marks that Home is now showing a folder's contents, which the rename,
        // lock and delete items work on.
        assertTrue(home.isCalledFromFolder);
        return home;
    }

    static Dialog answer(String text) {
        // Idles first so the dialog opened by the previous click is the one ShadowDialog reports
        // as latest.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.custom_folder_et)).setText(text);
        dialog.findViewById(R.id.dialog_ok_tv).performClick();
        return dialog;
    }

    @Test
    public void renameFolderRenamesDirAndRow() throws Exception {
        HomeActivity home = openNewFolder("Old");
        popupItem(home, R.id.tvRenameFolder).performClick();
        answer("New");
        File renamed = new File(quickScanDir(), "New");
        // The rename must move the directory and update both the name and the path of the same
        // row.
        await(renamed::isDirectory);
        assertFalse(new File(quickScanDir(), "Old").exists());
        await(() -> count("SELECT COUNT(*) FROM folder_tbl WHERE f_name = ? AND f_path = ?", "New", renamed.getAbsolutePath()) == 1);
    }

    @Test
    public void lockFolderWithPinStoresPin() throws Exception {
        HomeActivity home = openNewFolder("Private");
        popupItem(home, R.id.tvSecureFolder).performClick();
        // The PIN is asked twice, an entry and then a confirmation. Only matching entries store it
        // in passcode and set isPasscodeLock.
        answer("1234");
        answer("1234");
        await(() -> count("SELECT COUNT(*) FROM folder_tbl WHERE f_name = ? AND passcode = ? AND isPasscodeLock = 1", "Private", "1234") == 1);
    }

    @Test
    public void deleteFolderRemovesDirAndRow() throws Exception {
        HomeActivity home = openNewFolder("Old");
        // Delete is awaited without any confirmation click, so the directory and its row are
        // expected to go without further input.
        popupItem(home, R.id.tvDelete).performClick();
        await(() -> !new File(quickScanDir(), "Old").exists());
        await(() -> count("SELECT COUNT(*) FROM folder_tbl") == 0);
    }

    @Test
    public void mismatchedPinConfirmationLocksNothing() throws Exception {
        HomeActivity home = openNewFolder("Private");
        popupItem(home, R.id.tvSecureFolder).performClick();
        answer("1234");
        // A confirmation that differs leaves the dialog showing and locks no folder.
        Dialog dialog = answer("4321");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        assertEquals(0, count("SELECT COUNT(*) FROM folder_tbl WHERE isPasscodeLock = 1"));
    }

    @Test
    public void renameToEmptyNameKeepsTheFolder() throws Exception {
        HomeActivity home = openNewFolder("Old");
        popupItem(home, R.id.tvRenameFolder).performClick();
        // An empty new name is refused, and both the directory and the row keep the old name.
        answer("");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new File(quickScanDir(), "Old").isDirectory());
        assertEquals(1, count("SELECT COUNT(*) FROM folder_tbl WHERE f_name = ?", "Old"));
    }

    @Test
    public void lockPastTheFreeLimitOpensThePurchaseScreen() throws Exception {
        HomeActivity home = openNewFolder("Private");
        // Saving a 10-page document uses up the free pages, so the lock item opens the purchase
        // screen instead of the PIN dialog and no folder gets locked.
        FreeLimitJobTest.saveDocument("Bills", 10);
        popupItem(home, R.id.tvSecureFolder).performClick();
        Intent purchase = shadowOf(home).getNextStartedActivity();
        assertEquals("com.ralvalin.quick_scan.mvvm.view.ui.activities.InAppPurchaseActivity", purchase.getComponent().getClassName());
        assertEquals(0, count("SELECT COUNT(*) FROM folder_tbl WHERE isPasscodeLock = 1"));
    }
}
