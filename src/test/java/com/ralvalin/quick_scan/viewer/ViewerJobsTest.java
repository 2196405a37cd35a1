/*
 * Drives the document viewer end to end under Robolectric. Helpers write JPG pages to disk and
 * insert document and crop rows through the app's repository; Home then opens the viewer for the
 * stored row, and each test runs one viewer action and checks the rows and page files afterwards.
 * Kotlin suspend repository calls run through `blocking`, and background work is awaited with
 * `waitFor`, which advances the main looper and sleeps in short, bounded rounds. Screens the
 * viewer starts are built from the intent the shadow application recorded, and their results are
 * handed back with `returnResult`. Each started intent can be read only once, so tests take them
 * in order.
 */
package com.ralvalin.quick_scan.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvalin.quick_scan.R;
import org.robolectric.shadows.ShadowDialog;

import com.ralvalin.quick_scan.AppStart;
import com.ralvalin.quick_scan.FreeLimitJobTest;
import com.ralvalin.quick_scan.QuickScanApp;
import com.ralvalin.quick_scan.data.local.CropEntity;
import com.ralvalin.quick_scan.data.local.DocRecord;
import com.ralvalin.quick_scan.mvvm.model.objects.CropPoints;
import com.ralvalin.quick_scan.mvvm.model.objects.FileModel;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.AnnotationActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.CreateNewPdfActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.EditPdfPagesActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.RearrangePageActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.ResultActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.ViewPdfActivity;
import com.ralvalin.quick_scan.mvvm.viewModel.HomeViewModel;
import com.ralvalin.quick_scan.pdfAnnotations.PhotoEditorView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.GridViewHolder;
import app.ui.binding.HomeContentBinding;
import app.pdfview.AnnotationFragment;
import app.di.AppComponent;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import localdb.LocalRepository;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * A document saved as the app stores it (a folder of numbered JPGs under QuickScan, its
 * tbl_doc and tbl_crop rows), opened from Home in the viewer, and each viewer action run on it.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewerJobsTest {

    /**
     * Used both as the stored document name and as the folder under QuickScan, so tests build page
     * paths like QuickScan/Scan 1/1.jpg from it.
     */
    private static final String NAME = "Scan 1";

    /** The image loads a test started end, and FileProvider's roots are forgotten, before the next test starts. */
    @After
    public void stopImageLoads() {
        // tearDown drops Glide's singleton, so the next test's application builds its own instead
        // of reusing this one's.
        com.bumptech.glide.Glide.tearDown();
        AppStart.forgetFileProviderRoots();
    }

    /**
     * Takes the data source from the app's DI component and casts it to LocalRepository, so rows
     * written and read here are the same ones the app's screens use.
     */
    private LocalRepository repository() {
        QuickScanApp app = (QuickScanApp) RuntimeEnvironment.getApplication();
        return (LocalRepository) ((AppComponent) app.generatedComponent()).dataSourceProvider.get();
    }

    /**
     * Runs a Kotlin suspend function from Java: the lambda receives the coroutine continuation and
     * passes it as the suspend call's last argument, and runBlocking waits for completion and
     * returns the value, which callers cast (a Long id for an insert, a List for a query).
     */
    private static Object blocking(kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<? super Object>, Object> call)
            throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.invoke(continuation));
    }

    private static void jpg(File file, int color) throws Exception {
        // 120x160 matches the rectangle the crop rows from crop() describe.
        jpg(file, color, 120, 160);
    }

    private static void jpg(File file, int color, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // The parent folder is created first because FileOutputStream cannot create missing
        // directories.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** A white page with one line of large black text (real pixels under NATIVE graphics). */
    private static void textPage(File file, String text) throws Exception {
        // At text size 90 with its baseline at y=180, the line sits inside the 900x300 page; this
        // is the page ocrShowsThePageText expects to read "SCAN" from.
        Bitmap bitmap = Bitmap.createBitmap(900, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(90f);
        new android.graphics.Canvas(bitmap).drawText(text, 40f, 180f, paint);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
    }

    /**
     * The four corners are (0,0), (120,0), (0,160) and (120,160), the full 120x160 rectangle of
     * the default jpg size, tied to the document by docId.
     */
    private static CropEntity crop(String fileName, long docId) {
        CropEntity crop = new CropEntity();
        crop.setDocumentId(docId);
        crop.fileName = fileName;
        crop.setX1(0f);
        crop.setY1(0f);
        crop.setX2(120f);
        crop.setY2(0f);
        crop.setX3(0f);
        crop.setY3(160f);
        crop.setX4(120f);
        crop.setY4(160f);
        return crop;
    }

    /** QS as the app names it: external files dir (else filesDir) + QuickScan. */
    static File quickScanDir() {
        Application app = RuntimeEnvironment.getApplication();
        // getExternalFilesDir returns null when external storage is unavailable, and the files dir
        // is used then.
        File base = app.getExternalFilesDir(null) != null ? app.getExternalFilesDir(null) : app.getFilesDir();
        return new File(base, "QuickScan");
    }

    /** Saves a two-page document: QS/Scan 1/{1,2}.jpg, originals, a tbl_doc row and its crop rows. */
    private long saveDocument() throws Exception {
        File dir = new File(quickScanDir(), NAME);
        // The originals live under filesDir/Original/Scan 1, apart from the pages; stored page 1
        // carries text while its original is plain red, so the two differ.
        File originals = new File(new File(RuntimeEnvironment.getApplication().getFilesDir(), "Original"), NAME);
        textPage(new File(dir, "1.jpg"), "QUICK SCAN");
        jpg(new File(dir, "2.jpg"), Color.BLUE);
        jpg(new File(originals, "1.jpg"), Color.RED);
        jpg(new File(originals, "2.jpg"), Color.BLUE);
        LocalRepository repository = repository();
        DocRecord doc = new DocRecord(NAME, 2, dir.getAbsolutePath(), 0L, 1, 2048.0, System.currentTimeMillis(), null);
        // The document starts with no password; the PIN tests check that the password stays empty
        // until a PIN is confirmed.
        doc.setHasPassword(0);
        // The crop rows need the id the insert returns, so they can only be inserted after the
        // document row.
        long id = (Long) blocking(c -> repository.insertDocument(doc, c));
        List<CropEntity> crops = new ArrayList<>();
        crops.add(crop("1.jpg", id));
        crops.add(crop("2.jpg", id));
        blocking(c -> repository.insertCropPoints(crops, c));
        return id;
    }

    public static void idle() {
        // Runs every task already due on the main looper without moving its clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper and polls (short sleeps, bounded) until the condition holds. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 100 rounds, each advancing the looper clock by 50 ms and sleeping 30 ms of real
        // time so background threads can post back: up to 5 s of looper time and about 3 s of wall
        // time. It returns false instead of failing, so callers wrap it in assertTrue.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(30);
        }
        return false;
    }

    /** Starts the app at Home, takes the stored document as Home lists it and opens it as a row tap does. */
    private ViewPdfActivity openViewer() throws Exception {
        saveDocument();
        // Committed before launch; the cast of AppStart.launch to HomeActivity relies on the app
        // starting at Home.
        AppStart.prefs().edit().putBoolean("is_intro_done", true).commit();
        HomeActivity home = (HomeActivity) AppStart.launch(null);
        HomeViewModel homeModel = home.getViewModel();
        // Rows come straight from the repository and go through Home's own conversion, so the
        // FileModel matches what a row tap hands to openViewPdf; the first element is used only if
        // it is a FileModel, else null fails the assert.
        List<?> docs = (List<?>) blocking(c -> repository().queryAllDocuments(c));
        FileModel file = HomeViewModel.toFileModels(homeModel, docs).get(0) instanceof FileModel
                ? (FileModel) HomeViewModel.toFileModels(homeModel, docs).get(0) : null;
        assertNotNull(file);
        home.openViewPdf(file);
        // getNextStartedActivity removes the intent it returns, so this reads the viewer intent
        // Home just started.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ViewPdfActivity.class.getName(), next.getComponent().getClassName());
        ViewPdfActivity viewer = Robolectric.buildActivity(ViewPdfActivity.class, next).setup().get();
        // Pages load asynchronously after setup, so the test waits until both are in the view
        // model.
        assertTrue("pages loaded", waitFor(() -> viewer.getViewModel().pages.size() == 2));
        return viewer;
    }

    @Test
    public void viewerShowsTheSavedPages() throws Exception {
        ViewPdfActivity viewer = openViewer();
        // The page counter reads "1 of 2": first page shown, two pages stored.
        assertTrue(waitFor(() -> AppStart.visibleTexts(viewer).contains("1 of 2")));
    }

    private DocRecord stored(long id) throws InterruptedException {
        return (DocRecord) blocking(c -> repository().getDocumentById(id, c));
    }

    private long storedId() throws InterruptedException {
        List<?> docs = (List<?>) blocking(c -> repository().queryAllDocuments(c));
        // Returns -1 when the table is empty; the delete test relies on that value.
        return docs.isEmpty() ? -1 : ((DocRecord) docs.get(0)).id;
    }

    /** Opens the viewer's file sheet (the "more" button) and taps one of its entries. */
    private static void tapSheetEntry(ViewPdfActivity viewer, int entryId) {
        // The sheet is a dialog, so after idling it is the latest one ShadowDialog recorded, and
        // the entry is looked up inside it.
        viewer.findViewById(R.id.btnMorePdfDetails).performClick();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(entryId).performClick();
        idle();
    }

    private static void typeName(ViewPdfActivity viewer, String name) {
        ((EditText) viewer.findViewById(viewer.binding.etPdfName.getId())).setText(name);
        viewer.binding.tvSave.performClick();
        idle();
    }

    @Test
    public void renameStoresTheDocumentUnderItsNewName() throws Exception {
        ViewPdfActivity viewer = openViewer();
        long id = storedId();
        tapSheetEntry(viewer, R.id.tvRenameDoc);
        // The rename entry moves focus to the name field.
        assertTrue(viewer.binding.etPdfName.hasFocus());
        typeName(viewer, "Invoice");
        assertTrue("renamed", waitFor(() -> {
            // An interrupted read counts as not yet renamed, so polling goes on.
            try {
                return "Invoice".equals(stored(id).getName());
            } catch (InterruptedException e) {
                return false;
            }
        }));
        // Renaming moves the folder: both pages are under the new name, the row's path points
        // there, and the old folder is gone.
        File renamed = new File(quickScanDir(), "Invoice");
        assertTrue(new File(renamed, "1.jpg").exists() && new File(renamed, "2.jpg").exists());
        assertEquals(renamed.getAbsolutePath(), stored(id).getPath());
        assertFalse(new File(quickScanDir(), NAME).exists());
    }

    @Test
    public void emptyNameIsRefused() throws Exception {
        ViewPdfActivity viewer = openViewer();
        long id = storedId();
        // A name of only spaces is refused like an empty one: the message appears (texts also
        // finds a snackbar still sliding in) while the row and page files keep the old name.
        typeName(viewer, "   ");
        assertTrue(waitFor(() -> texts(viewer.getWindow().getDecorView()).contains(viewer.getString(R.string.please_enter_doc_name))));
        assertEquals(NAME, stored(id).getName());
        assertTrue(new File(quickScanDir(), NAME + "/1.jpg").exists());
    }

    private static void enterPin(String pin) {
        // Each call uses the latest dialog, so entry and confirmation both go to the one PIN
        // dialog captured before the first call.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.custom_folder_et)).setText(pin);
        dialog.findViewById(R.id.dialog_ok_tv).performClick();
        idle();
    }

    @Test
    public void pinLocksTheDocument() throws Exception {
        ViewPdfActivity viewer = openViewer();
        long id = storedId();
        tapSheetEntry(viewer, R.id.tvSecurePin);
        Dialog pinDialog = ShadowDialog.getLatestDialog();
        // Sequence traced by the asserts: "" gives the 4-digit message; 4321 then 4322 gives the
        // mismatch message and stores nothing; 4321 next matches the first entry and stores it.
        enterPin("");
        assertTrue(waitFor(() -> texts(pinDialog.getWindow().getDecorView()).contains(viewer.getString(R.string.pin_should_4_digit))));
        enterPin("4321");
        enterPin("4322");
        assertTrue(waitFor(() -> texts(pinDialog.getWindow().getDecorView()).contains(viewer.getString(R.string.confirm_pin_not_match))));
        assertTrue(android.text.TextUtils.isEmpty(stored(id).getPassword()));
        enterPin("4321");
        assertTrue("locked", waitFor(() -> {
            try {
                return "4321".equals(stored(id).getPassword());
            } catch (InterruptedException e) {
                return false;
            }
        }));
        // Locking also sets the passcode flag to 1 besides storing the PIN.
        assertEquals(Integer.valueOf(1), stored(id).isPasscodeLock);
    }

    @Test
    public void pinLockPastTheFreeLimitShowsThePurchaseScreen() throws Exception {
        ViewPdfActivity viewer = openViewer();
        // A second document holding LIMIT pages is saved, after which the PIN entry starts the
        // purchase screen instead of locking, and the viewed document keeps no password.
        FreeLimitJobTest.saveDocument("Bills", AppUtilsLimit.LIMIT);
        tapSheetEntry(viewer, R.id.tvSecurePin);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.ralvalin.quick_scan.mvvm.view.ui.activities.InAppPurchaseActivity", next.getComponent().getClassName());
        assertTrue(android.text.TextUtils.isEmpty(stored(storedId()).getPassword()));
    }

    @Test
    public void deleteRemovesRowsAndFilesAndClosesTheViewer() throws Exception {
        ViewPdfActivity viewer = openViewer();
        long id = storedId();
        tapSheetEntry(viewer, R.id.tvDeleteFile);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button of the confirmation dialog runs the delete.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("deleted", waitFor(() -> viewer.isFinishing()));
        // After deletion no document row is left (-1), the page folder is gone, and no crop rows
        // remain for the old id.
        assertEquals(-1, storedId());
        assertFalse(new File(quickScanDir(), NAME).exists());
        assertTrue(((List<?>) blocking(c -> repository().QueryCropsByDoc(id, c))).isEmpty());
    }

    /** The monthly free page limit (app.utils.AppUtils). */
    private static final class AppUtilsLimit {
        /**
         * Read from the app's constant, so the test follows any change to the monthly limit.
         */
        static final int LIMIT = app.utils.AppUtils.FREE_SCAN_LIMIT;
    }

    /** Every text under the view, shown or not yet shown (a snackbar is still sliding in). */
    private static List<String> texts(View view) {
        // Walks the tree depth first, a view's own text before its children's; any TextView
        // subclass, such as EditText or a button, counts too.
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && ((TextView) view).getText() != null) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The next activity the app asked to start (from any screen), or null. */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void shareSendsThePageImagesByDefault() throws Exception {
        // A mail app on the device takes shared images.
        android.content.pm.ResolveInfo mail = new android.content.pm.ResolveInfo();
        mail.activityInfo = new android.content.pm.ActivityInfo();
        mail.activityInfo.packageName = "com.example.mail";
        mail.activityInfo.name = "com.example.mail.Compose";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/*"), mail);
        ViewPdfActivity viewer = openViewer();
        viewer.pageFragment.binding.shareCard.performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog opens on JPG at regular quality (70).
        assertTrue(((android.widget.CompoundButton) dialog.findViewById(R.id.rbJpg)).isChecked());
        // Saving in the share dialog starts the share with the JPG option it opened on.
        dialog.findViewById(R.id.btnSave).performClick();
        // A one-element array holds the intent because the lambda cannot assign a local; the
        // lambda removes the intent as it reads it, so it is kept on the first non-null read.
        Intent[] sent = new Intent[1];
        assertTrue("shared", waitFor(() -> (sent[0] = nextStarted()) != null));
        Intent chooser = sent[0];
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT, which carries one stream per
        // page: 2 here.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertTrue(send.getType(), send.getType().startsWith("image/"));
        assertEquals(2, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }

    /** The colours of the pages a document is saved with, page 1 first. */
    private static final int[] PAGE_COLOURS = {Color.RED, Color.GREEN, Color.BLUE};

    /**
     * Saves a three-page document (red, green, blue) as a new user does: the captured pages in the
     * session folders, the editor the camera opens, a name typed, its save button.
     */
    private static void saveThroughEditor() throws Exception {
        // Each page is a 600x800 bitmap of one colour, placed as page i+1 of session "Doc 1".
        ArrayList<CropPoints> pages = new ArrayList<>();
        for (int i = 0; i < PAGE_COLOURS.length; i++) {
            Bitmap page = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
            page.eraseColor(PAGE_COLOURS[i]);
            pages.add(AppStart.sessionPage("Doc 1", i + 1, page));
        }
        CreateNewPdfActivity editor = AppStart.saveThroughEditor(pages, NAME);
        // Both conditions are needed: the editor finishing and 3.jpg, the last page, existing on
        // disk.
        assertTrue("saved", waitFor(() -> editor.isFinishing()
                && new File(quickScanDir(), NAME + "/3.jpg").exists()));
        // The loop body is empty; each check of the condition removes one started intent, until
        // none remain and later nextStarted calls see only intents from the viewer.
        while (nextStarted() != null) {
            // the editor's own next screens are left behind
        }
    }

    /** Starts the app at Home, taps the saved document's row and opens the viewer it starts. */
    public static ViewPdfActivity openSavedDocument() throws Exception {
        saveThroughEditor();
        AppStart.prefs().edit().putBoolean("is_intro_done", true).commit();
        HomeActivity home = (HomeActivity) AppStart.launch(null);
        RecyclerView files = home.mBinding.rvFiles;
        // The Home list fills asynchronously, so the adapter is awaited before laying out and
        // tapping row 0.
        assertTrue("listed", waitFor(() -> files.getAdapter() != null && files.getAdapter().getItemCount() > 0));
        layout(files);
        ((GridViewHolder) files.findViewHolderForAdapterPosition(0)).binding.cardRoot.performClick();
        idle();
        Intent next = nextStarted();
        assertEquals(ViewPdfActivity.class.getName(), next.getComponent().getClassName());
        ViewPdfActivity viewer = Robolectric.buildActivity(ViewPdfActivity.class, next).setup().get();
        // Three pages, one per colour in PAGE_COLOURS.
        assertTrue("pages loaded", waitFor(() -> viewer.getViewModel().pages.size() == 3));
        return viewer;
    }

    public static void layout(View view) {
        // findViewHolderForAdapterPosition finds only holders that have been laid out, so views
        // are measured and laid out at a fixed 1080x1920 before it is used.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The colour at the centre of stored page n of the document. */
    private static int pageColour(int n) {
        // Samples the centre pixel; for a 600x800 page that is (300, 400).
        Bitmap page = android.graphics.BitmapFactory.decodeFile(new File(quickScanDir(), NAME + "/" + n + ".jpg").getPath());
        return page.getPixel(page.getWidth() / 2, page.getHeight() / 2);
    }

    private static boolean near(int colour, int expected) {
        // Each channel must differ by less than 40 to allow for JPEG artefacts; e.g. (230,20,15)
        // is near pure red (255,0,0).
        return Math.abs(Color.red(colour) - Color.red(expected)) < 40
                && Math.abs(Color.green(colour) - Color.green(expected)) < 40
                && Math.abs(Color.blue(colour) - Color.blue(expected)) < 40;
    }

    /** A shade of gray: what either filter leaves of a red or green page. */
    private static boolean colourless(int colour) {
        // Compares the colour with a gray built from its own red channel: (120,118,125) is near
        // (120,120,120), while pure red (255,0,0) is far from (255,255,255).
        return near(colour, Color.rgb(Color.red(colour), Color.red(colour), Color.red(colour)));
    }

    /** Hands the finished screen's result back to the viewer that launched it. */
    public static void returnResult(ViewPdfActivity viewer, Intent launched, Activity finished) {
        assertTrue(finished.isFinishing());
        // Delivers the finished screen's result code and intent to the viewer as the result for
        // the intent it launched.
        shadowOf(viewer).receiveResult(launched, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    @Test
    public void rearrangeRewritesThePagesInTheNewOrder() throws Exception {
        ViewPdfActivity viewer = openSavedDocument();
        viewer.pageFragment.binding.arrangeCard.performClick();
        idle();
        Intent next = nextStarted();
        RearrangePageActivity arrange = Robolectric.buildActivity(RearrangePageActivity.class, next).setup().get();
        // Gives the grid 1.5 s of looper time before it is laid out and its holders are used.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500));
        RecyclerView grid = arrange.binding.rvPages;
        layout(grid);
        // Page 3 dragged to the front: the touch helper reports each slot it passes.
        RecyclerView.ViewHolder dragged = grid.findViewHolderForAdapterPosition(2);
        arrange.touchCallback.onMove(grid, dragged, grid.findViewHolderForAdapterPosition(1));
        arrange.touchCallback.onMove(grid, dragged, grid.findViewHolderForAdapterPosition(0));
        // The tick button confirms the new order and finishes the screen with its result.
        arrange.binding.ivCorrect.performClick();
        idle();
        returnResult(viewer, next, arrange);
        String done = viewer.getString(R.string.image_rearranged_succes);
        assertTrue("rearranged", waitFor(() -> texts(viewer.getWindow().getDecorView()).contains(done)));
        assertTrue(near(pageColour(1), Color.BLUE) && near(pageColour(2), Color.RED) && near(pageColour(3), Color.GREEN));
    }

    /** Waits out the app's safe-click interval and taps the view. */
    public static void tap(View view) {
        // The looper clock moves only when advanced, so without this wait two taps in a row would
        // fall inside the same interval.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500));
        view.performClick();
        idle();
    }

    @Test
    public void editFiltersPerPageThenSaveRewritesThePages() throws Exception {
        ViewPdfActivity viewer = openSavedDocument();
        long id = storedId();
        viewer.pageFragment.binding.editCard.performClick();
        idle();
        Intent next = nextStarted();
        EditPdfPagesActivity edit = Robolectric.buildActivity(EditPdfPagesActivity.class, next).setup().get();
        assertTrue("pages made", waitFor(() -> edit.getPageAdapter().pages.size() == 3));
        tap(edit.binding.cvFilter);
        // Dialogs are counted before the filter tap, so the next shown dialog found at this index
        // is the spinner.
        int dialogsBefore = ShadowDialog.getShownDialogs().size();
        tap(edit.binding.toggleFiltersBinding.cvGrayFilter);
        assertTrue("gray", waitFor(() -> edit.getViewModel().cropPoints.get(0).getFilterIndex() == 2));
        // The filter shows the loading spinner (the app's progress dialog) while it runs, and the
        // filtered page takes it down.
        Dialog spinner = ShadowDialog.getShownDialogs().get(dialogsBefore);
        assertTrue(((ViewGroup) spinner.findViewById(android.R.id.content)).getChildAt(0) instanceof ProgressBar);
        assertTrue("spinner gone", waitFor(() -> !spinner.isShowing()));
        // Page 2 is shown first, so the next filter applies to index 1 only.
        edit.binding.docPager.setCurrentItem(1);
        idle();
        tap(edit.binding.toggleFiltersBinding.cvBlackAndWhiteFilter);
        assertTrue("black and white", waitFor(() -> edit.getViewModel().cropPoints.get(1).getFilterIndex() == 1));
        // Page 3 cropped again, turned a quarter on the crop screen.
        edit.binding.docPager.setCurrentItem(2);
        idle();
        tap(edit.binding.cvCrop);
        Intent cropping = nextStarted();
        ResultActivity cropScreen = Robolectric.buildActivity(ResultActivity.class, cropping).setup().get();
        // The crop screen is ready once its polygon has all four corners.
        assertTrue(waitFor(() -> cropScreen.getMBinding().polygonView.getPoints().size() == 4));
        tap(cropScreen.getMBinding().cvRotate);
        // The condition never holds, so all 100 rounds run (5 s of looper time, about 3 s of
        // sleep) to let the rotation finish; the result is not checked.
        waitFor(() -> false);
        tap(cropScreen.getMBinding().toolbarCorrectIV);
        assertTrue("cropped", waitFor(cropScreen::isFinishing));
        // The crop result goes to the edit screen, which launched the crop screen, not to the
        // viewer.
        shadowOf(edit).receiveResult(cropping, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());
        // A 600x800 page turned a quarter becomes 800 wide.
        assertTrue("turned", waitFor(() -> ((Bitmap) edit.getPageAdapter().pages.get(2)).getWidth() == 800));
        tap(edit.binding.tvSave);
        assertTrue("saved", waitFor(edit::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        returnResult(viewer, next, edit);
        String done = viewer.getString(R.string.image_updated_success);
        assertTrue("updated", waitFor(() -> texts(viewer.getWindow().getDecorView()).contains(done)));
        // Pages 1 and 2 lost their colour to the filters, and page 3 kept its blue while being
        // stored turned at 800x600.
        assertTrue(colourless(pageColour(1)) && colourless(pageColour(2)));
        Bitmap turned = android.graphics.BitmapFactory.decodeFile(new File(quickScanDir(), NAME + "/3.jpg").getPath());
        assertTrue(near(pageColour(3), Color.BLUE) && turned.getWidth() == 800 && turned.getHeight() == 600);
        List<?> crops = (List<?>) blocking(c -> repository().QueryCropsByDoc(id, c));
        // Filters are indexed by the page number from the file name ("3.jpg" gives 3); the array
        // has 4 slots, so index 0 stays unused.
        int[] filters = new int[4];
        for (Object crop : crops) {
            filters[Integer.parseInt(((CropEntity) crop).fileName.replace(".jpg", ""))] = ((CropEntity) crop).filterIndex;
        }
        assertEquals(3, crops.size());
        assertEquals(2, filters[1]);
        assertEquals(1, filters[2]);
        assertEquals(0, filters[3]);
    }

    /** Opens the annotation screen from the viewer's file sheet, with its first page's editor built. */
    public static ActivityController<AnnotationActivity> openAnnotation(ViewPdfActivity viewer, Intent[] launched) {
        tapSheetEntry(viewer, R.id.tvAddAnnotation);
        // The launch intent goes back to the caller through the array, since returnResult needs it
        // after the screen finishes.
        launched[0] = nextStarted();
        ActivityController<AnnotationActivity> screen = Robolectric.buildActivity(AnnotationActivity.class, launched[0]).setup();
        AnnotationActivity annotate = screen.get();
        try {
            // The method declares no checked exception, so an interrupted wait becomes an
            // AssertionError.
            assertTrue("page editor", waitFor(() -> page(annotate).photoEditor != null));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // Laying out the window gives the page image its size and matrix, which stroke() uses to
        // map fractions to touch points.
        layout(annotate.getWindow().getDecorView());
        return screen;
    }

    /** The fragment of the page the annotation pager shows. */
    public static AnnotationFragment page(AnnotationActivity annotate) {
        // Asks the pager adapter for the item at the pager's current position, so it follows
        // setCurrentItem.
        return (AnnotationFragment) annotate.getPagerAdapter().instantiateItem(
                annotate.mBinding.annotationDocPager, annotate.mBinding.annotationDocPager.getCurrentItem());
    }

    /** Taps a tool of the annotation bottom bar (the tap lands on the button's container). */
    public static void tool(AnnotationActivity annotate, int buttonId) {
        tap((View) annotate.findViewById(buttonId).getParent());
    }

    /** Drags a finger over the shown page, between two points given as fractions of the page image. */
    private static void stroke(AnnotationActivity annotate, float x1, float y1, float x2, float y2) {
        // Fractions times the image's intrinsic size give image coordinates, e.g. 0.5 of a
        // 600-wide image is 300; the image matrix then maps them to the view coordinates where the
        // touches land.
        PhotoEditorView editor = page(annotate).photoEditor.parentView;
        android.graphics.drawable.Drawable image = editor.source.getDrawable();
        float[] points = {x1 * image.getIntrinsicWidth(), y1 * image.getIntrinsicHeight(),
                x2 * image.getIntrinsicWidth(), y2 * image.getIntrinsicHeight()};
        editor.source.getImageMatrix().mapPoints(points);
        long t = android.os.SystemClock.uptimeMillis();
        // One DOWN, ten MOVEs 20 ms apart at equal steps (i=5 is halfway), and an UP at 240 ms on
        // the end point.
        editor.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, points[0], points[1], 0));
        for (int i = 1; i <= 10; i++) {
            editor.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 20, android.view.MotionEvent.ACTION_MOVE,
                    points[0] + (points[2] - points[0]) * i / 10, points[1] + (points[3] - points[1]) * i / 10, 0));
        }
        editor.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 240, android.view.MotionEvent.ACTION_UP, points[2], points[3], 0));
        idle();
    }

    /** Types a note in the note tool's editor and taps its done button. */
    private static void note(AnnotationActivity annotate, String text) {
        tool(annotate, R.id.ll_bottom_navigation_annotation_note);
        annotate.toolbarFragment.previewText.setText(text);
        ((ViewGroup) annotate.toolbarFragment.getView()).getChildAt(1).performClick();
        idle();
    }

    /** The colour of stored page n at a point given as fractions of the page. */
    private static int pageColour(int n, float x, float y) {
        Bitmap page = android.graphics.BitmapFactory.decodeFile(new File(quickScanDir(), NAME + "/" + n + ".jpg").getPath());
        // Scaling by size minus one keeps 1.0 on the last pixel; e.g. x=0.25 on a 600-wide page
        // gives column 149.
        return page.getPixel((int) (x * (page.getWidth() - 1)), (int) (y * (page.getHeight() - 1)));
    }

    /** How many pixels of stored page n are no longer the page's own colour. */
    public static int changedPixels(int n, int colour) {
        Bitmap page = android.graphics.BitmapFactory.decodeFile(new File(quickScanDir(), NAME + "/" + n + ".jpg").getPath());
        int changed = 0;
        // Walks every pixel by a linear index: column i % width, row i / width, counting those not
        // near the page colour.
        for (int i = 0; i < page.getWidth() * page.getHeight(); i++) {
            changed += near(page.getPixel(i % page.getWidth(), i / page.getWidth()), colour) ? 0 : 1;
        }
        return changed;
    }

    @Test
    public void annotationsAreSavedIntoThePages() throws Exception {
        ViewPdfActivity viewer = openSavedDocument();
        Intent[] launched = new Intent[1];
        AnnotationActivity annotate = openAnnotation(viewer, launched).get();
        // Black pen, size 30: a stroke across page 1, undone and redone.
        annotate.mBinding.cvColorPicker.performClick();
        // The first colour button of the popup is black, and the strength slider sets the pen size
        // to 30.
        tap(annotate.mBinding.quickActionColorPopup.toolButtonOne);
        annotate.mBinding.quickActionColorPopup.strengthSlider.setValue(30f);
        stroke(annotate, 0.1f, 0.5f, 0.9f, 0.5f);
        tap(annotate.mBinding.cvUndo);
        // Undoing the only stroke leaves 0 undos; redoing it brings the count back to 1.
        assertEquals(0, page(annotate).photoEditor.brushDrawingView.getUndosLeft());
        tap(annotate.mBinding.cvRedo);
        assertEquals(1, page(annotate).photoEditor.brushDrawingView.getUndosLeft());
        // The highlighter over the top quarter; the eraser down the middle of the pen stroke.
        tool(annotate, R.id.ll_bottom_navigation_annotation_marker);
        // The highlighter line runs at a quarter of the height; the eraser line runs down x=0.5
        // from 0.3 to 0.7, crossing the pen stroke at y=0.5.
        stroke(annotate, 0.1f, 0.25f, 0.9f, 0.25f);
        tool(annotate, R.id.ll_bottom_navigation_annotation_eraser);
        stroke(annotate, 0.5f, 0.3f, 0.5f, 0.7f);
        // On page 2 an empty note places nothing, a typed one is placed.
        annotate.mBinding.annotationDocPager.setCurrentItem(1);
        idle();
        // A note of one space places nothing; "PAID" adds one child to the overlay.
        note(annotate, " ");
        assertEquals(0, page(annotate).photoEditor.parentView.overlayLayout.getChildCount());
        note(annotate, "PAID");
        assertEquals(1, page(annotate).photoEditor.parentView.overlayLayout.getChildCount());
        tap(annotate.mBinding.tvSave);
        assertTrue("saved", waitFor(annotate::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(annotate).getResultCode());
        returnResult(viewer, launched[0], annotate);
        // The pen stroke stays black at (0.25, 0.5), the eraser brought red back at the centre,
        // and the highlighted row is neither red nor black.
        assertTrue(near(pageColour(1, 0.25f, 0.5f), Color.BLACK));
        assertTrue(near(pageColour(1, 0.5f, 0.5f), Color.RED));
        int highlighted = pageColour(1, 0.25f, 0.25f);
        assertTrue(Integer.toHexString(highlighted), !near(highlighted, Color.RED) && !near(highlighted, Color.BLACK));
        // On page 2 the bottom stays green while the centre, where the note sits, does not; page 3
        // is untouched blue.
        assertTrue(near(pageColour(2, 0.5f, 0.9f), Color.GREEN) && !near(pageColour(2, 0.5f, 0.5f), Color.GREEN));
        assertTrue(near(pageColour(3, 0.5f, 0.5f), Color.BLUE));
    }

    @Test
    public void defaultStampIsSavedIntoThePage() throws Exception {
        ViewPdfActivity viewer = openSavedDocument();
        Intent[] launched = new Intent[1];
        AnnotationActivity annotate = openAnnotation(viewer, launched).get();
        tool(annotate, R.id.ll_bottom_navigation_annotation_stamp);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // The first entry of the stamp sheet places one stamp on the shown page.
        sheet.findViewById(R.id.clCamera).performClick();
        idle();
        assertEquals(1, page(annotate).photoEditor.parentView.overlayLayout.getChildCount());
        tap(annotate.mBinding.tvSave);
        assertTrue("saved", waitFor(annotate::isFinishing));
        returnResult(viewer, launched[0], annotate);
        // Only page 1 changed; page 2 keeps every pixel near green.
        assertTrue(changedPixels(1, Color.RED) > 0);
        assertEquals(0, changedPixels(2, Color.GREEN));
    }

    @Test
    public void ocrShowsThePageText() throws Exception {
        ViewPdfActivity viewer = openViewer();
        viewer.pageFragment.binding.cvOcr.performClick();
        // textState holds a pair: a success flag first, then the recognised text, which must
        // contain "SCAN" from page 1's "QUICK SCAN".
        assertTrue("ocr", waitFor(() -> viewer.getViewModel().textState.getValue() != null));
        kotlin.Pair<Boolean, CharSequence> result = viewer.getViewModel().textState.getValue();
        assertTrue(String.valueOf(result.getSecond()), result.getFirst());
        assertTrue(result.getSecond().toString(), result.getSecond().toString().contains("SCAN"));
        HomeContentBinding page = viewer.pageFragment.binding;
        // The text panel replaces the page while shown; the exit button restores the pager and
        // bottom bar.
        assertTrue("text panel", page.ocrMainText.isShown());
        tap(viewer.binding.btnExitOcrMenu);
        assertFalse("panel closed", page.ocrMainText.isShown());
        assertTrue("page", page.viewPager.isShown());
        assertTrue("bottom bar", page.bottomLayout.isShown());
    }

    /** Taps the viewer's add card and, in the camera/gallery sheet, the gallery entry. */
    private static void pickFromGallery(ViewPdfActivity viewer) {
        tap(viewer.pageFragment.binding.addCard);
        // The sheet on screen (a loading dialog of an earlier save may have opened after it).
        Dialog sheet = null;
        // Keeps the last dialog still showing that contains the gallery entry, skipping dialogs
        // already closed.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.isShowing() && shown.findViewById(R.id.clGallery) != null) {
                sheet = shown;
            }
        }
        assertNotNull(sheet);
        sheet.findViewById(R.id.clGallery).performClick();
        idle();
    }

    /** Picks n photos in the gallery the add card opens, as the picker hands them back. */
    private static void addFromGallery(ViewPdfActivity viewer, String folder, int n) throws Exception {
        pickFromGallery(viewer);
        Intent pick = nextStarted();
        // The gallery pick is an ACTION_OPEN_DOCUMENT request; its result is built from n photos
        // of the named folder.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        shadowOf(viewer).receiveResult(pick, Activity.RESULT_OK, FreeLimitJobTest.picked(viewer, folder, n));
    }

    /**
     * In one viewer the pages added are counted once, when saved: to the 3 saved pages 2 and
     * then 5 more fill the month's 10 free pages, and one more shows the purchase screen.
     */
    @Test
    public void addedPagesCountOnceUntilTheFreeLimitShowsThePurchaseScreen() throws Exception {
        ViewPdfActivity viewer = openSavedDocument();
        android.content.SharedPreferences prefs = AppStart.prefs();
        // Saving through the editor already counted the 3 pages.
        assertEquals(3, prefs.getInt("freeScanCounts", 0));
        addFromGallery(viewer, "Two", 2);
        assertTrue("2 added", waitFor(() -> viewer.getViewModel().pages.size() == 5));
        // The count moves only when the viewer is saved: 3 + 2 = 5.
        tap(viewer.binding.tvSave);
        assertTrue("5 counted", waitFor(() -> prefs.getInt("freeScanCounts", 0) == 5));
        addFromGallery(viewer, "Five", 5);
        assertTrue("5 more added", waitFor(() -> viewer.getViewModel().pages.size() == 10));
        // 5 + 5 = 10, the month's free pages.
        tap(viewer.binding.tvSave);
        assertTrue("10 counted", waitFor(() -> prefs.getInt("freeScanCounts", 0) == 10));
        // With the limit reached, the gallery entry starts the purchase screen and the document
        // keeps its 10 pages.
        pickFromGallery(viewer);
        Intent next = nextStarted();
        assertNotNull(next);
        assertEquals("com.ralvalin.quick_scan.mvvm.view.ui.activities.InAppPurchaseActivity", next.getComponent().getClassName());
        assertEquals(10, viewer.getViewModel().pages.size());
    }
}
