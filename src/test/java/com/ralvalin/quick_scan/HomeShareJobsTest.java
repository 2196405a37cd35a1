package com.ralvalin.quick_scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.room.Room;

import com.ralvalin.quick_scan.data.local.AppDatabase;
import com.ralvalin.quick_scan.data.local.DocRecord;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity;

import app.docdb.DocDao2;
import app.docdb.InsertCallable;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Save to gallery, share, and open the viewer: a document stored as a past scan would leave it
 * (a folder of page JPGs and its Room row), then the home screen's own rows, sheets and buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeShareJobsTest {

    /** Writes a folder of page JPGs and its document row, as a finished scan leaves them. */
    static File storeDocument(String name, int pages) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(app.getExternalFilesDir(null), "QuickScan/" + name);
        dir.mkdirs();
        for (int i = 1; i <= pages; i++) {
            Bitmap page = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
            new Canvas(page).drawColor(i % 2 == 0 ? Color.BLUE : Color.RED);
            try (FileOutputStream out = new FileOutputStream(new File(dir, i + ".jpg"))) {
                page.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        AppDatabase db = Room.databaseBuilder(app, AppDatabase.class, "app-database")
                .addMigrations(AppDatabase.MIGRATION_1_2, AppDatabase.MIGRATION_2_3)
                .allowMainThreadQueries()
                .build();
        DocRecord doc = new DocRecord(name, pages, dir.getAbsolutePath(), 0L, 1, 2048.0, System.currentTimeMillis(), null);
        doc.setHasPassword(0);
        new InsertCallable((DocDao2) db.getDocDao(), doc, 0).call();
        db.close();
        return dir;
    }

    /** Launches the app past the intro and waits until the home list shows the stored documents. */
    static HomeActivity openHome() throws Exception {
        // A past launch has done the intro and moved the old file layout.
        AppStart.prefs().edit().putBoolean("is_intro_done", true).putBoolean("migration", true).commit();
        HomeActivity home = (HomeActivity) AppStart.launch(null);
        for (int i = 0; i < 100 && home.fileAdapter.getItemCount() == 0; i++) {
            idle();
        }
        assertTrue(home.fileAdapter.getItemCount() > 0);
        layout(home);
        return home;
    }

    static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Thread.sleep(20);
    }

    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The first document row on the home list. */
    static View firstRow(HomeActivity home) {
        View row = home.mBinding.rvFiles.getChildAt(0);
        assertNotNull(row);
        // The grid card (the default layout) takes the taps.
        return ((app.ui.binding.DocumentCardBindingBase) androidx.databinding.DataBindingUtil.getBinding(row)).cardRoot;
    }

    /** The view in the tree that shows this text. */
    static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Polls (main looper plus the real IO threads) until the condition holds, up to 6 s. */
    interface Check {
        boolean ok() throws Exception;
    }

    static void await(Activity screen, Check check) throws Exception {
        // On failure, the texts the screen showed meanwhile tell what the app did instead (an error
        // snackbar).
        java.util.Set<String> seen = new java.util.LinkedHashSet<>();
        for (int i = 0; i < 120 && !check.ok(); i++) {
            idle();
            seen.addAll(AppStart.visibleTexts(screen));
        }
        assertTrue(String.valueOf(seen), check.ok());
    }

    @Test
    public void tapOnDocumentOpensViewerWithIt() throws Exception {
        File dir = storeDocument("Receipt", 2);
        HomeActivity home = openHome();
        firstRow(home).performClick();
        idle();
        Intent viewer = shadowOf(home).getNextStartedActivity();
        assertNotNull(viewer);
        assertEquals("com.ralvalin.quick_scan.mvvm.view.ui.activities.ViewPdfActivity", viewer.getComponent().getClassName());
        com.ralvalin.quick_scan.mvvm.model.objects.FileModel model =
                (com.ralvalin.quick_scan.mvvm.model.objects.FileModel) viewer.getSerializableExtra("fileModel");
        assertEquals("Receipt", model.getFileName());
        assertEquals(dir.getAbsolutePath(), model.getFilePath());
        Activity screen = AppStart.start(viewer);
        assertFalse(screen.isFinishing());
    }

    /** Long press on the row opens the options sheet; its row with the given text is clicked. */
    static void clickOption(HomeActivity home, String text) throws Exception {
        firstRow(home).performLongClick();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull(sheet);
        View option = findText(sheet.getWindow().getDecorView(), text);
        assertNotNull(option);
        option.performClick();
        idle();
    }

    @Test
    public void saveToGalleryInsertsEachPageUnderDcim() throws Exception {
        File dir = storeDocument("Receipt", 2);
        HomeActivity home = openHome();
        // The gallery's storage: Robolectric hands each inserted row's stream to the test.
        android.content.ContentResolver resolver = home.getApplication().getContentResolver();
        shadowOf(resolver).setNextDatabaseIdForInserts(1);
        java.io.ByteArrayOutputStream[] pages = {new java.io.ByteArrayOutputStream(), new java.io.ByteArrayOutputStream()};
        for (int i = 0; i < 2; i++) {
            shadowOf(resolver).registerOutputStream(android.content.ContentUris.withAppendedId(
                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, i + 1), pages[i]);
        }
        clickOption(home, "Save to gallery");
        await(home, () -> shadowOf(resolver).getInsertStatements().size() == 2);
        for (org.robolectric.shadows.ShadowContentResolver.InsertStatement insert : shadowOf(resolver).getInsertStatements()) {
            assertEquals(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.getUri());
            assertEquals("DCIM/" + home.getString(R.string.app_name) + "/Receipt", insert.getContentValues().getAsString("relative_path"));
            assertEquals("image/jpeg", insert.getContentValues().getAsString("mime_type"));
        }
        assertEquals(new File(dir, "1.jpg").length() + new File(dir, "2.jpg").length(), pages[0].size() + pages[1].size());
        String saved = home.getString(R.string.document_saved_into_gallery);
        await(home, () -> findText(home.getWindow().getDecorView(), saved) != null);
    }

    /**
     * The share's rule before any PDF is made: a blank name is refused with a toast and the share
     * sheet stays open. (The PDF itself is not reached here: Robolectric opens the page through a
     * ParcelFileDescriptor, which needs java.io opened to it.)
     */
    @Test
    public void shareSheetRefusesABlankName() throws Exception {
        storeDocument("Receipt", 2);
        HomeActivity home = openHome();
        clickOption(home, home.getString(R.string.label_share));
        Dialog sheet = ShadowDialog.getLatestDialog();
        app.ui.binding.SaveFileBindingBase binding =
                androidx.databinding.DataBindingUtil.getBinding(((ViewGroup) sheet.findViewById(android.R.id.content)).getChildAt(0));
        binding.fileNameInput.setText("  ");
        binding.btnSave.performClick();
        assertEquals(home.getString(R.string.enter_document_name), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isShowing());
        assertFalse(new File(home.getCacheDir(), "QuickScanCache/Receipt.pdf").exists());
    }
}
