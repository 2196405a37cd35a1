package com.ralvalin.quick_scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.ralvalin.quick_scan.mvvm.model.objects.CropPoints;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.CreateNewPdfActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.InAppPurchaseActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.ViewPdfActivity;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The month's free pages, from the app's start with billing unpaid: the pages a new document saves and
 * the pages added to a saved document count, until a save that goes past the limit opens the purchase
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FreeLimitJobTest {

    /** n pages as the camera leaves them (session JPGs and originals) with their crop points. */
    public static ArrayList<CropPoints> pages(String doc, int n) throws Exception {
        ArrayList<CropPoints> pages = new ArrayList<>();
        Bitmap bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        for (int i = 1; i <= n; i++) {
            pages.add(AppStart.sessionPage(doc, i, bitmap));
        }
        return pages;
    }

    /** What a file picker hands back when n photos are picked: their content uris. */
    public static Intent picked(Context context, String folder, int n) throws Exception {
        ClipData picked = null;
        AppStart.forgetFileProviderRoots();
        for (CropPoints page : pages(folder, n)) {
            Uri uri = FileProvider.getUriForFile(context, "com.ralvalin.quick_scan.provider", new File(Uri.parse(page.getUri()).getPath()));
            if (picked == null) {
                picked = ClipData.newRawUri("", uri);
            } else {
                picked.addItem(new ClipData.Item(uri));
            }
        }
        Intent result = new Intent();
        result.setClipData(picked);
        return result;
    }

    /** An unpaid user saves a new document of n pages (the editor closes once it is stored). */
    public static void saveDocument(String name, int n) throws Exception {
        CreateNewPdfActivity editor = AppStart.saveThroughEditor(pages(name, n), name);
        AppStart.waitFor(editor::isFinishing);
    }

    @Test
    public void savedPagesCountUntilASavePastTheLimitOpensThePurchaseScreen() throws Exception {
        HomeFolderJobsTest.home();
        saveDocument("Bills", 4);

        // Opened from Home, the document gets 4 pages from the gallery and is saved again.
        HomeActivity home = HomeFolderJobsTest.home();
        HomeDocumentJobsTest.firstRow(home).binding.cardRoot.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(ViewPdfActivity.class.getName(), open.getComponent().getClassName());
        ViewPdfActivity viewer = Robolectric.buildActivity(ViewPdfActivity.class, open).setup().get();
        AppStart.waitFor(() -> viewer.getViewModel().pages.size() == 4);
        viewer.pageFragment.binding.addCard.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.clGallery).performClick();
        Intent pick = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        shadowOf(viewer).receiveResult(pick, Activity.RESULT_OK, picked(viewer, "Gallery", 4));
        AppStart.waitFor(() -> viewer.getViewModel().pages.size() == 8);
        viewer.binding.tvSave.performClick();
        File saved = new File(HomeFolderJobsTest.quickScanDir(), "Bills");
        AppStart.waitFor(() -> HomeFolderJobsTest.count("SELECT COUNT(*) FROM tbl_doc WHERE no_of_pages = 8") == 1);

        // 2 free pages are left: a document of 3 more is refused with the free-plan message.
        CreateNewPdfActivity third = AppStart.saveThroughEditor(pages("Doc 3", 3), "Notes");
        Intent purchase = shadowOf(third).getNextStartedActivity();
        assertNotNull(purchase);
        assertEquals(InAppPurchaseActivity.class.getName(), purchase.getComponent().getClassName());
        assertTrue(purchase.getStringExtra("PURCHASE_REASON").startsWith("The free plan scans up to 10 pages"));
        assertEquals(8, saved.listFiles().length);
        assertEquals(1, HomeFolderJobsTest.count("SELECT COUNT(*) FROM tbl_doc"));
    }
}
