package com.ralvalin.quick_scan.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.ralvalin.quick_scan.AppStart;
import com.ralvalin.quick_scan.QuickScanApp;
import com.ralvalin.quick_scan.data.local.CropEntity;
import com.ralvalin.quick_scan.data.local.DocRecord;
import com.ralvalin.quick_scan.mvvm.model.objects.FileModel;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.ViewPdfActivity;
import com.ralvalin.quick_scan.mvvm.viewModel.HomeViewModel;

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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * J43-J51: a document saved as the app stores it (a folder of numbered JPGs under QuickScan, its
 * tbl_doc and tbl_crop rows), opened from Home in the viewer, and each viewer action run on it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewerJobsTest {

    private static final String NAME = "Scan 1";

    private LocalRepository repository() {
        QuickScanApp app = (QuickScanApp) RuntimeEnvironment.getApplication();
        return (LocalRepository) ((AppComponent) app.generatedComponent()).dataSourceProvider.get();
    }

    private static Object blocking(kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<? super Object>, Object> call)
            throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.invoke(continuation));
    }

    private static void jpg(File file, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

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
        File base = app.getExternalFilesDir(null) != null ? app.getExternalFilesDir(null) : app.getFilesDir();
        return new File(base, "QuickScan");
    }

    /** Saves a two-page document: QS/Scan 1/{1,2}.jpg, originals, a tbl_doc row and its crop rows. */
    private long saveDocument() throws Exception {
        File dir = new File(quickScanDir(), NAME);
        File originals = new File(new File(RuntimeEnvironment.getApplication().getFilesDir(), "Original"), NAME);
        jpg(new File(dir, "1.jpg"), Color.RED);
        jpg(new File(dir, "2.jpg"), Color.BLUE);
        jpg(new File(originals, "1.jpg"), Color.RED);
        jpg(new File(originals, "2.jpg"), Color.BLUE);
        LocalRepository repository = repository();
        DocRecord doc = new DocRecord(NAME, 2, dir.getAbsolutePath(), 0L, 1, 2048.0, System.currentTimeMillis(), null);
        doc.setHasPassword(0);
        long id = (Long) blocking(c -> repository.insertDocument(doc, c));
        List<CropEntity> crops = new ArrayList<>();
        crops.add(crop("1.jpg", id));
        crops.add(crop("2.jpg", id));
        blocking(c -> repository.insertCropPoints(crops, c));
        return id;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper and polls (short sleeps, bounded) until the condition holds. */
    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            idle();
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
        AppStart.prefs().edit().putBoolean("is_intro_done", true).commit();
        HomeActivity home = (HomeActivity) AppStart.launch(null);
        HomeViewModel homeModel = home.getViewModel();
        List<?> docs = (List<?>) blocking(c -> repository().queryAllDocuments(c));
        FileModel file = HomeViewModel.toFileModels(homeModel, docs).get(0) instanceof FileModel
                ? (FileModel) HomeViewModel.toFileModels(homeModel, docs).get(0) : null;
        assertNotNull(file);
        home.openViewPdf(file);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ViewPdfActivity.class.getName(), next.getComponent().getClassName());
        ViewPdfActivity viewer = Robolectric.buildActivity(ViewPdfActivity.class, next).setup().get();
        assertTrue("pages loaded", waitFor(() -> viewer.getViewModel().pages.size() == 2));
        return viewer;
    }

    @Test
    public void j43ViewerShowsTheSavedPages() throws Exception {
        ViewPdfActivity viewer = openViewer();
        assertTrue(waitFor(() -> AppStart.visibleTexts(viewer).contains("1 of 2")));
    }
}
