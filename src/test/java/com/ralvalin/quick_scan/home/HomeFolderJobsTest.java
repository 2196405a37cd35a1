package com.ralvalin.quick_scan.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.ralvalin.quick_scan.AppStart;
import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

/** J13..J16: the home screen's folder jobs, driven from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class HomeFolderJobsTest {

    static HomeActivity home() throws Exception {
        AppStart.prefs().edit().putBoolean("is_intro_done", true).commit();
        return (HomeActivity) AppStart.launch(null);
    }

    /** Idles the main looper until the condition holds (background work runs on real threads). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    static File quickScanDir() {
        File base = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        if (base == null) {
            base = RuntimeEnvironment.getApplication().getFilesDir();
        }
        return new File(base, "QuickScan");
    }

    static int count(String sql, String... args) {
        File db = RuntimeEnvironment.getApplication().getDatabasePath("app-database");
        SQLiteDatabase database = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = database.rawQuery(sql, args)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        } finally {
            database.close();
        }
    }

    static View popupItem(HomeActivity home, int id) {
        home.mBinding.ivMoreOption.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(id);
    }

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
    }

    @Test
    public void emptyOrLongFolderNameIsRefused() throws Exception {
        HomeActivity home = home();
        createFolder(home, "");
        createFolder(home, "NameOfSeventeen17");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        String[] made = quickScanDir().list();
        assertEquals(0, made == null ? 0 : made.length);
    }
}
