/*
 * Robolectric tests that drive the home screen against storage laid out as the app keeps it:
 * numbered page JPGs under the QuickScan directory plus rows inserted through the app's own
 * repository. Each test builds files first, then rows, because insert reads the page count and
 * modification time from the directory. It then launches HomeActivity through AppStart and polls
 * with waitFor, since loads run on real background threads while Robolectric's main looper only
 * moves when idled. The open-folder flags live in the process-wide Updates object, so the @Before
 * step resets them before every test. holderAt forces a layout so the RecyclerViews bind their
 * view holders.
 */
package com.ralvalin.quick_scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.FilesListViewHolder;
import app.adapter.GridViewHolder;
import app.adapter.ListViewHolder;
import app.di.AppComponent;
import localdb.LocalRepository;

import com.ralvalin.quick_scan.data.local.DocRecord;
import com.ralvalin.quick_scan.data.local.FolderEntity;
import com.ralvalin.quick_scan.mvvm.model.objects.FileModel;
import com.ralvalin.quick_scan.mvvm.model.objects.Updates;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The home library, from the app's start: documents stored as the app stores them (a folder
 * of numbered JPGs under QuickScan plus a tbl_doc row), listed, opened, searched, sorted, shown as
 * grid or list and selected.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeLibraryJobsTest {

    @Before
    public void clearFolderState() {
        // The app keeps the open folder in process-wide state; each test starts at the root.
        Updates.INSTANCE.setIS_FROM_FOLDER(false);
        Updates.INSTANCE.setSELECTED_FOLDER_ID("");
    }

    // The stored documents and folders are listed; a row whose folder is gone is dropped, and
    // pull-to-refresh reloads what is on disk.
    @Test
    public void homeListsStoredDocumentsAndFoldersAndRefreshes() throws Exception {
        // Doc A gets two pages and Doc B one; insert later counts these files to fill each row's
        // page count.
        File docA = document(qs(), "Doc A", 2);
        File docB = document(qs(), "Doc B", 1);
        long folderId = folder("Folder X");
        insert("Doc A", docA, 0L);
        insert("Doc B", docB, 0L);
        // Doc C sits inside the Folder X directory and carries that folder's row id, so it is kept
        // in storage but never shown among the root documents.
        insert("Doc C", document(new File(qs(), "Folder X"), "Doc C", 1), folderId);
        // This row points at a directory that is never created; insert records 0 pages for it, and
        // the home load drops the row.
        insert("Gone", new File(qs(), "Gone"), 0L);

        HomeActivity home = launchHome();
        // fileAdapter holds the root documents, while getFileAdapter() holds the folders, as these
        // two assertions show.
        assertEquals(Arrays.asList("Doc A", "Doc B"), names(home.fileAdapter.files));
        assertEquals(Arrays.asList("Folder X"), names(home.getFileAdapter().files));
        assertTrue(AppStart.visibleTexts(home).containsAll(Arrays.asList("Folder X", "Doc A", "Doc B")));
        assertTrue(home.mBinding.btnCamera.isShown());
        // While documents exist, the search card and the FAB buttons stay hidden.
        assertEquals(View.GONE, home.mBinding.searchCard.getVisibility());
        assertEquals(View.GONE, home.mBinding.layoutFabButtons.getVisibility());
        // The "Gone" row has been deleted from the table, while Doc C's row stays even though it
        // is not listed at the root.
        assertEquals(Arrays.asList("Doc A", "Doc B", "Doc C"), storedNames());

        // Pull to refresh after a document left the disk and another one came.
        deleteTree(docB);
        // Doc D reaches the table directly through the repository, so only a reload can show it.
        insert("Doc D", document(qs(), "Doc D", 1), 0L);
        SwipeRefreshLayout refresh = home.mBinding.swipeRefreshLayout;
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) field(refresh, "mListener")).onRefresh();
        // After the reload, Doc B, whose directory is gone, disappears and Doc D appears; the
        // order stays name ascending.
        waitFor(() -> names(home.fileAdapter.files).equals(Arrays.asList("Doc A", "Doc D")));
        // The refresh code turns the spinner off itself once the reload ends.
        assertFalse(refresh.isRefreshing());
        assertEquals(Arrays.asList("Doc A", "Doc C", "Doc D"), storedNames());
    }

    // First run: the old layout (a loose page image, a folder of pages, a folder holding one)
    // becomes documents, each keeping its pages.
    @Test
    public void firstRunMigratesTheOldLayoutIntoDocuments() throws Exception {
        // Three old shapes: a loose page image at the top, a folder of pages, and a folder of
        // pages nested one level inside Work.
        image(new File(qs(), "Receipt.jpg"));
        document(qs(), "Trip", 2);
        document(new File(qs(), "Work"), "Notes", 2);

        // Storing migration=false makes the app run its one-time migration on this start.
        HomeActivity home = launchHome(false);
        // Notes is nested inside Work, so only Receipt and Trip are root documents.
        assertEquals(Arrays.asList("Receipt", "Trip"), names(home.fileAdapter.files));
        assertTrue(AppStart.prefs().getBoolean("migration", false));
        // The loose image is moved into its own document directory as page 1.jpg, and the original
        // file is gone.
        assertTrue(new File(qs(), "Receipt/1.jpg").isFile());
        assertFalse(new File(qs(), "Receipt.jpg").exists());
        assertEquals(Arrays.asList("1.jpg", "2.jpg"), sorted(new File(qs(), "Trip").list()));
        assertEquals(Arrays.asList("1.jpg", "2.jpg"), sorted(new File(qs(), "Work/Notes").list()));
        // All three old layouts became document rows, including the nested one.
        assertEquals(Arrays.asList("Notes", "Receipt", "Trip"), storedNames());
    }

    // When the last document is gone: the refresh drops its row and the no-document
    // placeholder takes the list's place.
    @Test
    public void lastDocumentGoneShowsThePlaceholder() throws Exception {
        File only = document(qs(), "Only", 1);
        insert("Only", only, 0L);
        HomeActivity home = launchHome();
        // With one document on screen, the selected-actions bar is shown and the FAB buttons are
        // hidden; the refresh swaps the two.
        assertEquals(View.VISIBLE, home.mBinding.layoutSelectedActions.getVisibility());
        assertEquals(View.GONE, home.mBinding.layoutFabButtons.getVisibility());

        deleteTree(only);
        ((SwipeRefreshLayout.OnRefreshListener) field(home.mBinding.swipeRefreshLayout, "mListener")).onRefresh();
        waitFor(() -> home.mBinding.layoutFabButtons.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.mBinding.layoutSelectedActions.getVisibility());
        // The refresh deleted the row whose directory no longer exists, leaving the table empty.
        assertTrue(storedNames().isEmpty());
    }

    // A folder tap opens a home screen of that folder's documents; back returns to the root.
    @Test
    public void folderTapOpensItsDocuments() throws Exception {
        long folderId = folder("Folder X");
        insert("Doc A", document(qs(), "Doc A", 1), 0L);
        insert("Doc C", document(new File(qs(), "Folder X"), "Doc C", 3), folderId);
        HomeActivity home = launchHome();

        // tapFolder returns the intent the tap started, or null when none was started.
        Intent next = tapFolder(home);
        assertNotNull(next);
        assertTrue(next.getBooleanExtra("isCallFromFolder", false));
        assertEquals("Folder X", next.getStringExtra("folderName"));
        // Robolectric only records started intents, so the folder screen is launched here from
        // that intent.
        HomeActivity inFolder = (HomeActivity) AppStart.start(next);
        waitFor(() -> names(inFolder.fileAdapter.files).equals(Arrays.asList("Doc C")));
        assertEquals("Folder X", inFolder.mBinding.tvTitle.getText().toString());
        assertEquals(View.GONE, inFolder.mBinding.rvFolders.getVisibility());
        // "3" is Doc C's page count as shown on its card.
        assertTrue(AppStart.visibleTexts(inFolder).containsAll(Arrays.asList("Doc C", "3")));

        // Back on a folder screen reloads the root documents in the same activity rather than
        // finishing it, and clears IS_FROM_FOLDER.
        inFolder.onBackPressed();
        waitFor(() -> names(inFolder.fileAdapter.files).equals(Arrays.asList("Doc A")));
        assertFalse(Updates.INSTANCE.getIS_FROM_FOLDER());
    }

    // A folder tap on a PIN-locked folder: a short or wrong PIN is refused, the right one opens it.
    @Test
    public void lockedFolderOpensOnlyWithItsPin() throws Exception {
        long folderId = folder("Private");
        insert("Doc C", document(new File(qs(), "Private"), "Doc C", 1), folderId);
        // Stores 1234 as the folder's PIN through the repository before the screen loads.
        run(c -> repo().saveFolder(folderId, "1234", 1, c));
        HomeActivity home = launchHome();

        // A locked folder starts no activity on tap; it shows the PIN dialog instead.
        assertNull(tapFolder(home));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        EditText pin = dialog.findViewById(R.id.custom_folder_et);
        View ok = dialog.findViewById(R.id.dialog_ok_tv);

        pin.setText("12");
        ok.performClick();
        idle();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(home.getString(R.string.pin_should_4_digit)));
        pin.setText("9999");
        ok.performClick();
        idle();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(home.getString(R.string.enter_valid_pin)));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(dialog.isShowing());

        pin.setText("1234");
        ok.performClick();
        idle();
        // The right PIN closes the dialog and starts the folder screen.
        assertFalse(dialog.isShowing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("Private", next.getStringExtra("folderName"));
        // The tap also stores the folder id in the shared Updates state, which is why the @Before
        // step clears it.
        assertEquals(String.valueOf(folderId), Updates.INSTANCE.getSELECTED_FOLDER_ID());
    }

    // Typing in the search box keeps the documents whose name holds the text (any case).
    @Test
    public void searchKeepsTheDocumentsWhoseNameMatches() throws Exception {
        insert("Invoice March", document(qs(), "Invoice March", 1), 0L);
        insert("Receipt", document(qs(), "Receipt", 1), 0L);
        insert("Invoice May", document(qs(), "Invoice May", 1), 0L);
        HomeActivity home = launchHome();

        // Lowercase "invoice" still matches both "Invoice ..." names, so the filter ignores case.
        home.mBinding.etSearch.setText("invoice");
        waitFor(() -> names(home.fileAdapter.files).equals(Arrays.asList("Invoice March", "Invoice May")));
        home.mBinding.etSearch.setText("nothing like it");
        waitFor(() -> home.fileAdapter.getItemCount() == 0);
        // Clearing the text brings back all three documents.
        home.mBinding.etSearch.setText("");
        waitFor(() -> home.fileAdapter.getItemCount() == 3);
    }

    // The sort sheets save the orders of documents and of folders and the lists follow them.
    @Test
    public void sortSheetsSaveTheOrderAndResortTheLists() throws Exception {
        File older = document(qs(), "Alpha doc", 1);
        File newer = document(qs(), "Beta doc", 1);
        // Alpha gets the earlier modification time, so date order (newest first) is the reverse of
        // name order.
        older.setLastModified(1_600_000_000_000L);
        newer.setLastModified(1_700_000_000_000L);
        insert("Alpha doc", older, 0L);
        insert("Beta doc", newer, 0L);
        folder("Archive");
        folder("Work");
        new File(qs(), "Archive").setLastModified(1_600_000_000_000L);
        new File(qs(), "Work").setLastModified(1_700_000_000_000L);
        HomeActivity home = launchHome();
        // Before any sort is chosen, both lists come in name order.
        assertEquals(Arrays.asList("Alpha doc", "Beta doc"), names(home.fileAdapter.files));
        assertEquals(Arrays.asList("Archive", "Work"), names(home.getFileAdapter().files));

        home.mBinding.ivSortFile.performClick();
        // The sort sheet is the latest dialog shown; choosing date reorders only the documents.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSortByDate).performClick();
        waitFor(() -> names(home.fileAdapter.files).equals(Arrays.asList("Beta doc", "Alpha doc")));
        // The document order is saved under my_sort_time, and the folder list (next line) keeps
        // its own order.
        assertEquals("byDate", AppStart.prefs().getString("my_sort_time", null));
        assertEquals(Arrays.asList("Archive", "Work"), names(home.getFileAdapter().files));

        home.mBinding.ivSortFolder.performClick();
        Dialog folderSheet = ShadowDialog.getLatestDialog();
        // Choosing an order in the folder sheet also closes that sheet.
        folderSheet.findViewById(R.id.tvSortByDate).performClick();
        assertFalse(folderSheet.isShowing());
        waitFor(() -> names(home.getFileAdapter().files).equals(Arrays.asList("Work", "Archive")));
        assertEquals("byDate", AppStart.prefs().getString("folder_sort", null));

        // The sort button takes one click a second.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // Without the one-second idle before it, this click would fall inside the same second as
        // the earlier sort click.
        home.mBinding.ivSortFile.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSortByName).performClick();
        waitFor(() -> names(home.fileAdapter.files).equals(Arrays.asList("Alpha doc", "Beta doc")));
        assertEquals("byName", AppStart.prefs().getString("my_sort_time", null));
    }

    // Sorting by size: the documents and the folders that hold more pages come first.
    @Test
    public void sortBySizePutsTheLargestFirst() throws Exception {
        // Page counts 1, 3 and 2 give the size order Cherry, Banana, Apple.
        insert("Apple", document(qs(), "Apple", 1), 0L);
        insert("Cherry", document(qs(), "Cherry", 3), 0L);
        insert("Banana", document(qs(), "Banana", 2), 0L);
        folder("Empty");
        // Full holds one two-page document and Empty holds none, so Full sorts first by size.
        long full = folder("Full");
        insert("Inside", document(new File(qs(), "Full"), "Inside", 2), full);
        HomeActivity home = launchHome();

        home.mBinding.ivSortFile.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSortBySize).performClick();
        waitFor(() -> names(home.fileAdapter.files).equals(Arrays.asList("Cherry", "Banana", "Apple")));
        home.mBinding.ivSortFolder.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSortBySize).performClick();
        waitFor(() -> names(home.getFileAdapter().files).equals(Arrays.asList("Full", "Empty")));
    }

    // The layout button switches the documents between grid and list and saves the choice;
    // an unknown stored value starts as a list.
    @Test
    public void layoutButtonTogglesGridAndListAndSavesIt() throws Exception {
        insert("Doc A", document(qs(), "Doc A", 1), 0L);
        HomeActivity home = launchHome();
        // With no stored choice, the documents start as a grid of GridViewHolder cards.
        assertTrue(home.mBinding.rvFiles.getLayoutManager() instanceof GridLayoutManager);
        assertTrue(firstHolder(home.mBinding.rvFiles) instanceof GridViewHolder);

        // Each click flips between grid and list and writes "listType" or "gridType" to
        // listLayoutType.
        home.mBinding.ivLayoutType.performClick();
        assertFalse(home.mBinding.rvFiles.getLayoutManager() instanceof GridLayoutManager);
        assertTrue(firstHolder(home.mBinding.rvFiles) instanceof ListViewHolder);
        assertEquals("listType", AppStart.prefs().getString("listLayoutType", null));

        home.mBinding.ivLayoutType.performClick();
        assertTrue(home.mBinding.rvFiles.getLayoutManager() instanceof GridLayoutManager);
        assertTrue(firstHolder(home.mBinding.rvFiles) instanceof GridViewHolder);
        assertEquals("gridType", AppStart.prefs().getString("listLayoutType", null));

        // A value that is neither known type makes the next start use the list and rewrite the
        // stored value as "listType".
        AppStart.prefs().edit().putString("listLayoutType", "tiles").commit();
        HomeActivity again = launchHome();
        assertTrue(firstHolder(again.mBinding.rvFiles) instanceof ListViewHolder);
        assertEquals("listType", AppStart.prefs().getString("listLayoutType", null));
    }

    // Select turns on selection mode (check marks, the delete/move/share bar); taps check and
    // uncheck documents; share with nothing checked opens no sheet; back leaves the mode.
    @Test
    public void selectionModeChecksDocumentsAndBackLeavesIt() throws Exception {
        insert("Doc A", document(qs(), "Doc A", 1), 0L);
        insert("Doc B", document(qs(), "Doc B", 1), 0L);
        HomeActivity home = launchHome();
        assertEquals(View.GONE, home.mBinding.searchCard.getVisibility());

        // Select switches on selection mode: the search card shows and the label turns into
        // Cancel.
        home.mBinding.tvSelect.performClick();
        idle();
        assertTrue(home.isSelectionMode);
        assertEquals(View.VISIBLE, home.mBinding.searchCard.getVisibility());
        assertEquals(home.getString(R.string.label_cancel), home.mBinding.tvSelect.getText().toString());
        // With nothing checked, share opens no sheet, so no dialog has been shown in this test.
        home.mBinding.shareContainer.performClick();
        idle();
        assertNull(ShadowDialog.getLatestDialog());

        // Position 1 is Doc B; in selection mode a card tap checks the card instead of opening the
        // viewer.
        View card = ((GridViewHolder) holderAt(home.mBinding.rvFiles, 1)).binding.cardRoot;
        card.performClick();
        idle();
        assertEquals(Arrays.asList("Doc B"), names(home.fileAdapter.getSelectedModels()));
        // The checked card shows its ivMore view.
        assertEquals(View.VISIBLE, ((GridViewHolder) holderAt(home.mBinding.rvFiles, 1)).binding.ivMore.getVisibility());
        ((GridViewHolder) holderAt(home.mBinding.rvFiles, 0)).binding.cardRoot.performClick();
        idle();
        // Doc B was checked first, yet the selection lists Doc A first, so getSelectedModels
        // follows list order, not tap order.
        assertEquals(Arrays.asList("Doc A", "Doc B"), names(home.fileAdapter.getSelectedModels()));

        // Back leaves selection mode and clears every checked document.
        home.onBackPressed();
        idle();
        assertFalse(home.isSelectionMode);
        assertTrue(home.fileAdapter.getSelectedModels().isEmpty());
        assertEquals(View.GONE, home.mBinding.searchCard.getVisibility());
        assertEquals(home.getString(R.string.select), home.mBinding.tvSelect.getText().toString());
    }

    /* ---- helpers: storage as the app keeps it, and driving the screen ---- */

    private static LocalRepository repo() {
        // The repository comes from the application's generated component, so test rows go through
        // the same data layer as the app.
        QuickScanApp app = (QuickScanApp) RuntimeEnvironment.getApplication();
        return (LocalRepository) ((AppComponent) app.generatedComponent()).dataSourceProvider.get();
    }

    /** Runs one of the repository's suspend calls to its end. */
    private static Object run(java.util.function.Function<Continuation, Object> call) throws InterruptedException {
        // runBlocking hands its continuation to the suspend call and returns the call's result
        // once the call has finished.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.apply((Continuation) continuation));
    }

    /** The app's QuickScan directory: external files (else internal files) + "/QuickScan". */
    private static File qs() {
        Application app = RuntimeEnvironment.getApplication();
        // getExternalFilesDir may return null; in that case the internal files directory is used.
        File base = app.getExternalFilesDir(null);
        return new File(base != null ? base : app.getFilesDir(), "QuickScan");
    }

    private static void image(File file) throws Exception {
        // A flat-coloured 40x60 bitmap, written as JPEG at quality 90, is enough to act as a page.
        Bitmap bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(230, 220, 200));
        // Parents are created first so that nested paths such as Work/Notes/1.jpg can be written.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** A document folder of numbered page JPGs. */
    private static File document(File parent, String name, int pages) throws Exception {
        File dir = new File(parent, name);
        // Pages are named 1.jpg up to pages.jpg; with pages 0 the directory is never created.
        for (int page = 1; page <= pages; page++) {
            image(new File(dir, page + ".jpg"));
        }
        return dir;
    }

    private static void insert(String name, File dir, long folderId) throws Exception {
        // list() returns null for a missing directory, so the "Gone" row gets 0 pages instead of a
        // NullPointerException.
        int pages = dir.list() == null ? 0 : dir.list().length;
        // Path and modification time come from the directory; the other constructor values are the
        // same for every test row.
        DocRecord doc = new DocRecord(name, pages, dir.getAbsolutePath(), folderId, 1, 1000.0, dir.lastModified(), "");
        // A passcode lock of 0 keeps each test document openable without a PIN.
        doc.isPasscodeLock = 0;
        run(c -> repo().insertDocument(doc, c));
    }

    /** A folder directory under QuickScan and its folder_tbl row; returns the row id. */
    private static long folder(String name) throws Exception {
        File dir = new File(qs(), name);
        dir.mkdirs();
        // The folder row points at the real directory and takes its modification time, which the
        // date sort test later changes on disk.
        FolderEntity entity = new FolderEntity(name, dir.getAbsolutePath(), "", dir.lastModified());
        entity.isPasscodeLock = 0;
        // insertFolder returns the new row id, which insert then uses as a document's folder id.
        return (Long) run(c -> repo().insertFolder(entity, c));
    }

    private static List<String> storedNames() throws Exception {
        List<String> names = new ArrayList<>();
        for (Object doc : (List) run(c -> repo().queryAllDocuments(c))) {
            names.add(((DocRecord) doc).getName());
        }
        // Sorting by natural order makes the result independent of query order.
        names.sort(null);
        return names;
    }

    private static HomeActivity launchHome() throws Exception {
        return launchHome(true);
    }

    /** Starts the app as after the intro (and, unless firstRun, after the one-time migration). */
    private static HomeActivity launchHome(boolean migrated) throws Exception {
        // is_intro_done skips the intro, and the migration flag decides whether the start-up
        // migration runs.
        AppStart.prefs().edit().putBoolean("is_intro_done", true).putBoolean("migration", migrated).commit();
        HomeActivity home = (HomeActivity) AppStart.launch(null);
        // The launch waits until either list has items, so every test must store at least one
        // document or folder.
        waitFor(() -> home.fileAdapter.getItemCount() > 0 || home.getFileAdapter().getItemCount() > 0);
        return home;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Background loads run on real threads: idles the main looper until the condition holds (5 s at most). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 250 rounds of a 20 ms sleep, about 5 s; each round idles the main looper so
        // results posted by background threads are delivered.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        // One final idle, then the check, so a condition reached in the last round still passes.
        idle();
        assertTrue("condition not reached in time", condition.getAsBoolean());
    }

    private static Intent tapFolder(HomeActivity home) {
        RecyclerView folders = home.mBinding.rvFolders;
        ((FilesListViewHolder) holderAt(folders, 0)).binding.frameFolder.performClick();
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static RecyclerView.ViewHolder firstHolder(RecyclerView list) {
        return holderAt(list, 0);
    }

    private static RecyclerView.ViewHolder holderAt(RecyclerView list, int position) {
        View root = list.getRootView();
        // The whole window is measured and laid out at 1080x1920, because the list binds no
        // holders before a layout pass and the lookup would return null.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static List<String> names(List models) {
        List<String> names = new ArrayList<>();
        for (Object model : models) {
            // Test assertions compare FileModel file names, so the expected values are display
            // names, not paths.
            names.add(((FileModel) model).getFileName());
        }
        return names;
    }

    private static List<String> sorted(String[] items) {
        List<String> list = new ArrayList<>(Arrays.asList(items));
        list.sort(null);
        return list;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // EditText and Button are TextView subclasses, so their texts are collected too.
        if (view instanceof android.widget.TextView) {
            texts.add(String.valueOf(((android.widget.TextView) view).getText()));
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            // Children are visited depth first, so texts come out in view-tree order.
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.addAll(texts(group.getChildAt(i)));
            }
        }
        return texts;
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField only searches the runtime class itself, not its superclasses.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static void deleteTree(File file) {
        // Children are deleted first because File.delete fails on a non-empty directory; listFiles
        // returns null for a plain or missing file, which ends the recursion.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }
}
