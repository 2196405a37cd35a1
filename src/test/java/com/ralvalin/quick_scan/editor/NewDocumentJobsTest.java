/*
 * Drives the new-document flow under Robolectric, then checks the editor's state, the page files
 * on disk and the rows in the app-database file. Each test starts from the launcher, home, the
 * camera or a picker, or straight from an intent carrying the extras the app sends. Screens are
 * chained by hand: started waits for the next intent an activity fired, open builds the activity
 * it names, and receiveResult hands a finished screen's result back to the one that started it.
 * Picked images reach the app as FileProvider content uris, so the provider is made afresh before
 * each test and its cached roots are cleared after. importedDocument and cameraDocument build the
 * editor that the import and camera paths open.
 */
package com.ralvalin.quick_scan.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.FileProvider;

import com.ralvalin.quick_scan.AppStart;
import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.model.objects.CropPoints;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.CameraActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.CreateNewPdfActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.ResultActivity;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The new-document jobs: crop a page, import and share-in, add pages, filters, OCR, save, share and
 * discard, driven from the app's start (launcher, home, camera or import) or from the screen the
 * app opens with the extras the app itself sends.
 */
@RunWith(RobolectricTestRunner.class)
public class NewDocumentJobsTest {

    /**
     * FileProvider keeps its roots in a static cache that outlives a test's data folder under
     * Robolectric: each test starts with the app's provider made afresh, and leaves no roots behind.
     */
    @Before
    public void freshFileProvider() throws Exception {
        // The cache is cleared first, so the provider created next registers roots for this test's
        // data folders rather than an earlier test's.
        forgetFileProviderRoots();
        Application app = RuntimeEnvironment.getApplication();
        // The provider is resolved by the authority packageName + ".provider", the same authority
        // picked() passes to getUriForFile.
        Robolectric.buildContentProvider(FileProvider.class)
                .create(app.getPackageManager().resolveContentProvider(app.getPackageName() + ".provider", 0));
    }

    @After
    public void forgetFileProviderRoots() throws Exception {
        // This clearing runs after each test too, so no cached roots outlive it.
        AppStart.forgetFileProviderRoots();
    }

    /** A white page with black text. */
    static Bitmap page(String text) {
        // The page is 600x800 ARGB, filled white, then the text is drawn at size 64, 40 px in,
        // with its baseline 200 px from the top.
        Bitmap bitmap = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setTextSize(64);
        paint.setAntiAlias(true);
        canvas.drawText(text, 40, 200, paint);
        return bitmap;
    }

    /** A captured page as the camera leaves it: the page in the session folder, its crop points. */
    static CropPoints capturedPage(String text) throws Exception {
        // The page goes through AppStart into the "Doc 1" session as page 1, and its crop points
        // come back.
        return AppStart.sessionPage("Doc 1", 1, page(text));
    }

    /** Idles the main looper until the condition holds (background work runs on real threads). */
    static void await(BooleanSupplier done) throws InterruptedException {
        // This runs at most 300 rounds, each 50 ms of looper time plus a 20 ms sleep that lets
        // background threads run, about 15 s of looper time. It returns without failing on
        // timeout, so callers assert afterwards.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // A last idle runs whatever the final round posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static File quickScanDir() {
        Application app = RuntimeEnvironment.getApplication();
        // When external files are unavailable (null), the internal files folder holds QuickScan
        // instead. Save writes its document folders here.
        File base = app.getExternalFilesDir(null);
        return new File(base != null ? base : app.getFilesDir(), "QuickScan");
    }

    static int rows(String sql) {
        // The app's database file is read on a separate read-only connection, so only rows written
        // to the file count.
        File path = RuntimeEnvironment.getApplication().getDatabasePath("app-database");
        if (!path.exists()) {
            return 0;
        }
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(path.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery(sql, null)) {
            return cursor.getCount();
        } catch (android.database.sqlite.SQLiteException notYetCreated) {
            return 0;
        }
    }


    /** The next intent the activity started: one of the app's screens, a picker or a chooser. */
    static Intent started(Activity from) throws InterruptedException {
        // The one-element array lets the lambda keep what it took. getNextStartedActivity removes
        // the intent it returns, so each call yields the next one.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertNotNull("nothing started", next[0]);
        return next[0];
    }

    /** Opens the app's screen the intent names, and looks at it a moment before tapping. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws Exception {
        // The class comes from the intent's component, so the intent must name one of the app's
        // screens, not a picker or chooser action.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        // Taps come 1.5 s of looper time after the screen opens. That is past the one-second
        // window in which the purchase tests note that the app ignores clicks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return screen;
    }

    /** A picked image, as a file picker hands it: a content uri with its type. */
    static Uri picked(String name, String text) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The jpg is written under the cache folder's Download. getUriForFile maps only a file
        // under one of the provider's roots, so the uri relies on the provider set up in
        // freshFileProvider.
        File file = AppStart.jpg(new File(app.getCacheDir(), "Download/" + name), page(text));
        return FileProvider.getUriForFile(app, app.getPackageName() + ".provider", file);
    }

    /** Launcher, home, the import button, one picked image: the new-document editor it opens. */
    static CreateNewPdfActivity importedDocument() throws Exception {
        // With the intro marked done, launch routes to home.
        AppStart.prefs().edit().putBoolean("is_intro_done", true).commit();
        HomeActivity home = (HomeActivity) AppStart.launch(null);
        // The gallery button must start ACTION_OPEN_DOCUMENT. The picked image is returned as that
        // request's result, and home then opens the editor.
        home.mBinding.fabGallery.performClick();
        Intent pick = started(home);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked("letter.jpg", "LETTER")));
        return open(started(home));
    }

    static String pageCounter(CreateNewPdfActivity editor) {
        // The subtitle reads current page of total, e.g. "1 of 1" for a single page.
        return editor.binding.tvOcrSubtitle.getText().toString();
    }

    @Test
    public void importedImageStartsANewDocument() throws Exception {
        CreateNewPdfActivity editor = importedDocument();
        // The name is filled in after the editor opens, so the test waits for the "Doc " prefix.
        // The assert prints the name if the prefix never comes.
        await(() -> String.valueOf(editor.binding.docNameInput.getText()).startsWith("Doc "));
        assertTrue(String.valueOf(editor.binding.docNameInput.getText()), String.valueOf(editor.binding.docNameInput.getText()).startsWith("Doc "));
        assertEquals("1 of 1", pageCounter(editor));
    }

    @Test
    public void addedGalleryPagesJoinTheDocument() throws Exception {
        CreateNewPdfActivity editor = importedDocument();
        // The add-page card opens a sheet, which is the latest dialog once 1.5 s of looper time
        // has run.
        editor.binding.cvAddDoc.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.clGallery).performClick();
        Intent pick = started(editor);
        // Two uris in ClipData is how a multi-select picker answers. Pages two and three arrive
        // together, and the counter goes from 1 of 1 to 3 of 3.
        ClipData two = ClipData.newRawUri("pages", picked("2.jpg", "TWO"));
        two.addItem(new ClipData.Item(picked("3.jpg", "THREE")));
        Intent result = new Intent();
        result.setClipData(two);
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, result);
        await(() -> pageCounter(editor).endsWith(" of 3"));
        assertEquals("3 of 3", pageCounter(editor));
        // The first and last page files share one folder, so the added pages joined the imported
        // page's session.
        File first = new File(Uri.parse(editor.getViewModel().cropPoints.get(0).getUri()).getPath());
        File last = new File(Uri.parse(editor.getViewModel().cropPoints.get(2).getUri()).getPath());
        assertEquals(first.getParent(), last.getParent());
    }

    /**
     * Launcher, home, the camera (seeing a white sheet on a blue table), each page shot and cropped
     * on the crop screen (the first one turned a quarter), then the camera's done button: the
     * new-document editor it opens.
     */
    static CreateNewPdfActivity cameraDocument(int pages) throws Exception {
        // CameraJobsTest sets what the camera captures: a sheet on a table of the colour given
        // here.
        com.ralvalin.quick_scan.CameraJobsTest.cameraSeesASheetOn(Color.rgb(40, 60, 140));
        HomeActivity home = (HomeActivity) AppStart.launch(null);
        home.mBinding.fabCamera.performClick();
        Intent shoot = started(home);
        CameraActivity camera = open(shoot);
        // Capturing needs the camera controller, which is set up off the main thread.
        await(() -> camera.cameraController != null);
        for (int i = 0; i < pages; i++) {
            camera.mBinding.ivCaptureImage.performClick();
            // Each shot opens the crop screen. Its intent is kept so the crop result can be routed
            // back to the camera.
            Intent cropping = started(camera);
            ResultActivity crop = open(cropping);
            // The tick crops to the corners shown, so a person waits until they are drawn.
            await(() -> crop.getMBinding().polygonView.getPoints().size() == 4);
            if (i == 0) {
                // Rotating resizes the handles' frame, so a changed width marks the turned page
                // being shown.
                int width = crop.getMBinding().polygonView.getLayoutParams().width;
                crop.getMBinding().cvRotate.performClick();
                // The turned page is shown, its corners found again, in a frame of the turned size.
                await(() -> crop.getMBinding().polygonView.getLayoutParams().width != width);
            }
            crop.getMBinding().toolbarCorrectIV.performClick();
            await(crop::isFinishing);
            // Results are not passed between activities built this way, so the crop screen's code
            // and intent are delivered to the camera here.
            shadowOf(camera).receiveResult(cropping, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
            // 1.5 s of looper time runs before the next capture, past the click window.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        }
        // The captured-count button ends the camera with its result. Home receives that result and
        // opens the editor.
        camera.mBinding.clCapturedImageCount.performClick();
        shadowOf(home).receiveResult(shoot, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        return open(started(home));
    }

    /** The page file's bytes (none while it is being written). */
    static byte[] bytes(CropPoints page) {
        try {
            // The page uri's path is read as a plain file.
            return java.nio.file.Files.readAllBytes(new File(Uri.parse(page.getUri()).getPath()).toPath());
        } catch (java.io.IOException e) {
            // A missing file, or one still being written, gives an empty array. Comparisons made
            // while waiting then keep waiting instead of throwing.
            return new byte[0];
        }
    }

    @Test
    public void filtersKeepCroppedPagesWholeAndOnTheirPage() throws Exception {
        CreateNewPdfActivity editor = cameraDocument(2);
        try {
            ArrayList<CropPoints> pages = editor.getViewModel().cropPoints;
            // These are the bytes before any filter, compared against after each filter.
            byte[] first = bytes(pages.get(0));
            byte[] second = bytes(pages.get(1));
            editor.binding.cvFilter.performClick();
            editor.binding.navigator.cvGrayFilter.performClick();
            // The filtered page is saved, then the editor is told (its saveState).
            await(() -> Boolean.TRUE.equals(editor.getViewModel().saveState.getValue()));
            byte[] gray = bytes(pages.get(0));
            assertTrue(!java.util.Arrays.equals(first, gray));
            // The counter stays on the first of two pages.
            assertEquals("1 of 2", pageCounter(editor));

            editor.binding.docPager.setCurrentItem(1);
            shadowOf(Looper.getMainLooper()).idle();
            editor.binding.cvFilter.performClick();
            editor.binding.navigator.cvBlackAndWhiteFilter.performClick();
            // The wait ends when the second page's file differs under the black-and-white filter.
            await(() -> !java.util.Arrays.equals(second, bytes(pages.get(1))));
            // The stored indices are 2 for gray and 1 for black-and-white.
            assertEquals(2, pages.get(0).getFilterIndex());
            assertEquals(1, pages.get(1).getFilterIndex());
            // Filtering the second page left the first page's file exactly as the gray filter
            // saved it.
            assertTrue(java.util.Arrays.equals(gray, bytes(pages.get(0))));
            // The turned page is filtered from its original: whole, the table to its far corner.
            Bitmap page = android.graphics.BitmapFactory.decodeByteArray(gray, 0, gray.length);
            // The pixel three in from the bottom-right corner must have blue above 0x20, so the
            // far corner holds picture rather than a dark fill.
            assertTrue(Color.blue(page.getPixel(page.getWidth() - 3, page.getHeight() - 3)) > 0x20);
        } finally {
            // The camera provider is shut down even when an assert fails, so the next test starts
            // with no open camera.
            ProcessCameraProvider.shutdown().get();
        }
    }

    /**
     * The page turned on the first crop is cropped again from the editor: the crop screen shows
     * it upright with its corners on the sheet, and the tick keeps the turn and only the sheet.
     */
    @Test
    public void recropShowsTheTurnedPageUprightAndKeepsTheTurn() throws Exception {
        CreateNewPdfActivity editor = cameraDocument(1);
        try {
            CropPoints page = editor.getViewModel().cropPoints.get(0);
            // The quarter turn from the first crop is stored as 90.
            assertEquals(90, page.getOrientation());
            byte[] first = bytes(page);
            editor.binding.cvEdit.performClick();
            // The crop card in the edit panel opens the crop screen for this page.
            editor.binding.ocrState.cvCrop.performClick();
            Intent cropping = started(editor);
            ResultActivity crop = open(cropping);
            // The picture is set once the page has loaded, so the test waits for a drawable.
            await(() -> crop.getMBinding().sourceImageView.getDrawable() != null);
            Bitmap shown = ((android.graphics.drawable.BitmapDrawable) crop.getMBinding().sourceImageView.getDrawable()).getBitmap();
            // The 640x480 capture turned a quarter is 480x640; its sheet lies at 60..420 x 140..500.
            assertEquals(640f / 480, (float) shown.getHeight() / shown.getWidth(), 0.02);
            // The expected corners are listed in the handles' order: top-left, top-right,
            // bottom-left, bottom-right.
            float[][] sheet = {{60, 140}, {420, 140}, {60, 500}, {420, 500}};
            for (int i = 0; i < 4; i++) {
                android.graphics.PointF corner = crop.getMBinding().polygonView.getPoints().get(i);
                // Handle points are in the shown bitmap's pixels and are scaled to the 480x640
                // frame. For a bitmap 240 wide, x = 30 maps to 60. Tolerance is 12 px.
                assertEquals(sheet[i][0], corner.x * 480 / shown.getWidth(), 12);
                assertEquals(sheet[i][1], corner.y * 640 / shown.getHeight(), 12);
            }
            // The handles are laid over the picture as it is shown (its size on screen, its centre).
            android.widget.ImageView image = crop.getMBinding().sourceImageView;
            android.view.View handles = crop.getMBinding().polygonView;
            // The handles view must match the picture's on-screen size, taken from the image
            // matrix scale, plus the scan padding on each side, within 2 px.
            float padding = crop.getResources().getDimension(R.dimen.scanPadding);
            float[] fit = new float[9];
            image.getImageMatrix().getValues(fit);
            assertEquals(shown.getWidth() * fit[android.graphics.Matrix.MSCALE_X] + 2 * padding, handles.getWidth(), 2);
            assertEquals(shown.getHeight() * fit[android.graphics.Matrix.MSCALE_Y] + 2 * padding, handles.getHeight(), 2);
            // Both centres match, so the handles sit over the picture with the padding split
            // evenly around it.
            assertEquals(image.getWidth() / 2f, handles.getLeft() + handles.getWidth() / 2f, 2);
            assertEquals(image.getHeight() / 2f, handles.getTop() + handles.getHeight() / 2f, 2);

            // The click window passes before the tick is tapped.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            crop.getMBinding().toolbarCorrectIV.performClick();
            await(crop::isFinishing);
            shadowOf(editor).receiveResult(cropping, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
            // The wait ends when the page file has been rewritten and is readable again.
            await(() -> !java.util.Arrays.equals(first, bytes(page)) && bytes(page).length > 0);
            // The recrop keeps the page's 90-degree turn.
            assertEquals(90, editor.getViewModel().cropPoints.get(0).getOrientation());
            byte[] jpeg = bytes(editor.getViewModel().cropPoints.get(0));
            Bitmap cropped = android.graphics.BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
            // The sheet spans 420 - 60 = 360 by 500 - 140 = 360, so cropping to it yields about
            // 360x360.
            assertEquals(360, cropped.getWidth(), 12);
            assertEquals(360, cropped.getHeight(), 12);
            for (int[] at : new int[][] {{20, 20}, {cropped.getWidth() - 20, cropped.getHeight() - 20}}) {
                // OR with 0x0f0f0f sets each colour channel's low four bits, so the result equals
                // white only if alpha is full and each channel is at least 0xF0. Both points, 20
                // px in from opposite corners, must be sheet, not table.
                assertEquals(Color.WHITE, cropped.getPixel(at[0], at[1]) | 0x0f0f0f);
            }
        } finally {
            ProcessCameraProvider.shutdown().get();
        }
    }

    @Test
    public void deleteFileInTheMoreSheetDiscardsTheSession() throws Exception {
        CreateNewPdfActivity editor = importedDocument();
        // The page file's folder is the session folder checked at the end.
        File page = new File(Uri.parse(editor.getViewModel().cropPoints.get(0).getUri()).getPath());
        editor.binding.btnMore.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The more sheet's delete row asks for confirmation, and the dialog's okay button accepts
        // it.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tvDeleteFile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialogView(editor.getString(R.string.label_okay)).performClick();
        await(editor::isFinishing);
        assertTrue(editor.isFinishing());
        // The session folder is gone.
        assertTrue(!page.getParentFile().exists());
        // The folder of the same name under Original, two levels above the session folder, is gone
        // too.
        assertTrue(!new File(page.getParentFile().getParentFile().getParentFile(), "Original/" + page.getParentFile().getName()).exists());
    }

    @Test
    public void ocrTextIsSharedAsATextFile() throws Exception {
        CreateNewPdfActivity editor = importedDocument();
        editor.binding.cvOcr.performClick();
        // OCR runs in the background, and the recognised text must contain the drawn word LETTER.
        await(() -> editor.binding.tvOcrTitle.getText().toString().contains("LETTER"));
        assertTrue(editor.binding.tvOcrTitle.getText().toString(), editor.binding.tvOcrTitle.getText().toString().contains("LETTER"));
        // The document name decides the shared text file's name, here Notes.
        editor.binding.docNameInput.setText("Notes");
        editor.binding.btnShareOcrData.performClick();
        Intent chooser = started(editor);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent, which carries the text file as its stream uri.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        Uri text = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("Notes (raw text).txt", text.getLastPathSegment());
        // The shared file is the one written under the files folder's OCR, and it is not empty.
        assertTrue(new File(editor.getFilesDir(), "OCR/Notes (raw text).txt").length() > 0);
        // Once the text is read, the OCR card closes its panel again.
        editor.binding.cvOcr.performClick();
        // A second tap on the OCR card leaves its panel not visible.
        assertNotEquals(View.VISIBLE, editor.binding.clOcrContainer.getVisibility());
    }

    @Test
    public void saveWritesNumberedPagesAndRows() throws Exception {
        ArrayList<CropPoints> pages = new ArrayList<>();
        pages.add(capturedPage("INVOICE"));
        // The editor is built straight from one captured page, without home or the camera.
        CreateNewPdfActivity editor = AppStart.editor(pages);
        shadowOf(Looper.getMainLooper()).idle();
        EditText name = editor.binding.docNameInput;
        name.setText("Receipt");
        editor.binding.saveTv.performClick();
        // Saving under "Receipt" writes page one as Receipt/1.jpg inside QuickScan.
        File saved = new File(quickScanDir(), "Receipt/1.jpg");
        // Saving finishes in the background, so the test waits for the file, a crop row and the
        // editor closing, all together.
        await(() -> saved.exists() && rows("SELECT * FROM tbl_crop") > 0 && editor.isFinishing());
        assertTrue(saved.exists());
        // Exactly one document row and one crop row are stored.
        assertEquals(1, rows("SELECT * FROM tbl_doc WHERE file_name='Receipt'"));
        assertEquals(1, rows("SELECT * FROM tbl_crop WHERE file_name='1.jpg'"));
        assertTrue(editor.isFinishing());
    }

    @Test
    public void cropScreenReturnsCropPoints() throws Exception {
        CropPoints crop = capturedPage("CROP");
        // The crop points and the GET_RESULT_BACK action are the extras the app sends when it
        // wants the crop back as a result.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                .putExtra("CROP_POINTS", crop)
                .putExtra("Action", "GET_RESULT_BACK");
        ResultActivity screen = open(intent);
        await(() -> screen.getMBinding().polygonView.getPoints().size() == 4);
        shadowOf(Looper.getMainLooper()).idle();
        int width = screen.getMBinding().polygonView.getLayoutParams().width;
        screen.getMBinding().cvRotate.performClick();
        // The handles' frame resizes once the turned page is shown.
        await(() -> screen.getMBinding().polygonView.getLayoutParams().width != width);
        screen.getMBinding().toolbarCorrectIV.performClick();
        await(screen::isFinishing);
        // The tick finishes with RESULT_OK and the crop points in the result intent.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertNotNull(shadowOf(screen).getResultIntent().getSerializableExtra("CROP_POINTS"));
    }

    /** The view showing text in the window of the latest dialog (a dialog's button). */
    static View dialogView(String text) {
        // The test fails here when no dialog has been shown.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return find(dialog.getWindow().getDecorView(), text);
    }

    static View find(View view, String text) {
        // contentEquals compares the whole text exactly, so case and spacing must match.
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        // The search runs depth-first over children in order. The first match wins, and null comes
        // back when nothing matches.
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void saveRefusesAnEmptyName() throws Exception {
        ArrayList<CropPoints> pages = new ArrayList<>();
        pages.add(capturedPage("INVOICE"));
        CreateNewPdfActivity editor = AppStart.editor(pages);
        // A name of spaces only is refused like an empty one.
        editor.binding.docNameInput.setText("  ");
        editor.binding.saveTv.performClick();
        // The refusal message is found as a text view in the editor's window.
        await(() -> find(editor.getWindow().getDecorView(), editor.getString(R.string.please_enter_doc_name)) != null);
        assertTrue(!editor.isFinishing());
        // No document row exists after the refusal.
        assertEquals(0, rows("SELECT * FROM tbl_doc"));
    }

    @Test
    public void backThenOkayDiscardsTheNewDocument() throws Exception {
        ArrayList<CropPoints> pages = new ArrayList<>();
        pages.add(capturedPage("DISCARD"));
        CreateNewPdfActivity editor = AppStart.editor(pages);
        // Back asks whether to discard, and okay in that dialog confirms it.
        editor.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        dialogView(editor.getString(R.string.label_okay)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.isFinishing());
        // Nothing was stored for the discarded document.
        assertEquals(0, rows("SELECT * FROM tbl_doc"));
    }
}
