package com.ralvalin.quick_scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;

import androidx.camera.lifecycle.ProcessCameraProvider;

import com.ralvalin.quick_scan.mvvm.model.objects.CropPoints;
import com.ralvalin.quick_scan.mvvm.view.custom_views.polygonView.PolygonView;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.CameraActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.InAppPurchaseActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.ResultActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.function.Supplier;

import app.utils.AppUtils;
import cameradevice.FileCamera;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Capturing pages with the camera: home camera button, CameraX capture of a page, crop screen. */
@RunWith(RobolectricTestRunner.class)
public class CameraJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** A page as the camera sees it: a white sheet on a dark table, in a JPEG file named by camera.image. */
    @Before
    public void cameraSeesAPage() throws Exception {
        cameraSeesASheetOn(Color.DKGRAY);
    }

    /** The stand-in camera sees a white sheet on a table of the colour given; home is reached without the intro. */
    public static void cameraSeesASheetOn(int table) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bitmap scene = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(scene);
        canvas.drawColor(table);
        Paint white = new Paint();
        white.setColor(Color.WHITE);
        canvas.drawRect(140, 60, 500, 420, white);
        File file = new File(app.getCacheDir(), "scene.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            scene.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        System.setProperty("camera.image", file.getAbsolutePath());
        ProcessCameraProvider.configureInstance(FileCamera.config(app));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        AppStart.prefs().edit().putBoolean("is_intro_done", true).commit();
    }

    @After
    public void releaseCamera() throws Exception {
        ProcessCameraProvider.shutdown().get();
    }

    /** Home's camera button, then the camera screen it opens, once its camera is bound. */
    private static CameraActivity openCamera() throws Exception {
        HomeActivity home = (HomeActivity) AppStart.launch(null);
        home.mBinding.fabCamera.performClick();
        Intent open = until(() -> shadowOf(home).getNextStartedActivity());
        assertEquals(CameraActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("GET_RESULT_BACK", open.getStringExtra("Action"));
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, open).setup().get();
        until(() -> camera.cameraController);
        return camera;
    }

    @Test
    public void capturedPageOpensTheCropScreen() throws Exception {
        CameraActivity camera = openCamera();
        camera.mBinding.ivCaptureImage.performClick();
        Intent crop = until(() -> shadowOf(camera).getNextStartedActivity());
        assertEquals(ResultActivity.class.getName(), crop.getComponent().getClassName());

        // The page the camera saw is saved as the session's first JPG, at the camera frame's size.
        CropPoints points = (CropPoints) crop.getExtras().get("CROP_POINTS");
        File page = new File(Uri.parse(points.getUri()).getPath());
        assertEquals("1.jpg", page.getName());
        byte[] jpeg = Files.readAllBytes(page.toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(640, saved.getWidth());
        assertEquals(480, saved.getHeight());
        assertEquals(Color.WHITE, saved.getPixel(320, 240) | 0x0f0f0f);
    }

    /** In auto mode the analyzer outlines the sheet in the camera's frames, then takes the page itself. */
    @Test
    public void autoModeOutlinesTheSheetAndTakesThePage() throws Exception {
        CameraActivity camera = openCamera();
        camera.mBinding.ivAutoMode.performClick();
        assertTrue(camera.autoCapture);
        Intent crop = until(() -> shadowOf(camera).getNextStartedActivity());
        assertEquals(ResultActivity.class.getName(), crop.getComponent().getClassName());

        // The outline lies on the sheet (140..500 x 60..420 of the 640x480 frame), scaled to the preview.
        RectF outline = new RectF();
        camera.mBinding.detectionOverlay.path.computeBounds(outline, true);
        float width = camera.mBinding.previewView.getWidth(), height = camera.mBinding.previewView.getHeight();
        assertTrue(width > 0 && height > 0);
        assertEquals(140, outline.left * 640 / width, 8);
        assertEquals(500, outline.right * 640 / width, 8);
        assertEquals(60, outline.top * 480 / height, 8);
        assertEquals(420, outline.bottom * 480 / height, 8);
    }

    /** The crop screen offers the sheet's corners (not the image's), and the crop keeps the sheet. */
    @Test
    public void cropScreenOffersTheDetectedSheet() throws Exception {
        CameraActivity camera = openCamera();
        camera.mBinding.ivCaptureImage.performClick();
        Intent open = until(() -> shadowOf(camera).getNextStartedActivity());
        ResultActivity crop = Robolectric.buildActivity(ResultActivity.class, open).setup().get();
        PolygonView polygon = crop.getMBinding().polygonView;
        Bitmap shown = ((BitmapDrawable) until(() -> crop.getMBinding().sourceImageView.getDrawable())).getBitmap();
        // The sheet lies at 140..500 x 60..420 of the 640x480 frame.
        float[][] sheet = {{140, 60}, {500, 60}, {140, 420}, {500, 420}};
        for (int i = 0; i < 4; i++) {
            PointF corner = polygon.getPoints().get(i);
            assertEquals(sheet[i][0], corner.x * 640 / shown.getWidth(), 8);
            assertEquals(sheet[i][1], corner.y * 480 / shown.getHeight(), 8);
        }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        crop.getMBinding().toolbarCorrectIV.performClick();
        until(() -> crop.isFinishing() ? crop : null);
        CropPoints points = (CropPoints) shadowOf(crop).getResultIntent().getSerializableExtra("CROP_POINTS");
        Bitmap page = BitmapFactory.decodeFile(Uri.parse(points.getUri()).getPath());
        assertEquals(360, page.getWidth(), 12);
        assertEquals(360, page.getHeight(), 12);
        for (int[] at : new int[][] {{20, 20}, {page.getWidth() - 20, page.getHeight() - 20}, {page.getWidth() / 2, page.getHeight() / 2}}) {
            assertEquals(Color.WHITE, page.getPixel(at[0], at[1]) | 0x0f0f0f);
        }
    }

    /** On the crop screen, a page lying turned, its corners a diamond, is cropped as well. */
    @Test
    public void cropScreenCropsATurnedPage() throws Exception {
        CameraActivity camera = openCamera();
        camera.mBinding.ivCaptureImage.performClick();
        Intent open = until(() -> shadowOf(camera).getNextStartedActivity());
        ResultActivity crop = Robolectric.buildActivity(ResultActivity.class, open).setup().get();
        Bitmap shown = ((BitmapDrawable) until(() -> crop.getMBinding().sourceImageView.getDrawable())).getBitmap();
        float width = shown.getWidth(), height = shown.getHeight();
        HashMap<Integer, PointF> diamond = new HashMap<>();
        diamond.put(0, new PointF(width / 2, 10));
        diamond.put(1, new PointF(width - 10, height / 2));
        diamond.put(2, new PointF(10, height / 2));
        diamond.put(3, new PointF(width / 2, height - 10));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        crop.getMBinding().polygonView.setPoints(diamond);
        crop.getMBinding().toolbarCorrectIV.performClick();
        until(() -> crop.isFinishing() ? crop : null);
        CropPoints points = (CropPoints) shadowOf(crop).getResultIntent().getSerializableExtra("CROP_POINTS");
        assertNotNull(BitmapFactory.decodeFile(Uri.parse(points.getUri()).getPath()));
    }

    /** A new user's camera screen stays open while the system asks for the camera (which pauses it). */
    @Test
    public void cameraScreenWaitsForThePermissionAnswer() throws Exception {
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        HomeActivity home = (HomeActivity) AppStart.launch(null);
        home.mBinding.fabCamera.performClick();
        Intent open = until(() -> shadowOf(home).getNextStartedActivity());
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, open).setup().pause().get();
        assertFalse(camera.isFinishing());
    }

    /** The gate: an unpaid user who used up the month's free pages gets the purchase screen, not the camera. */
    @Test
    public void unpaidUserPastTheFreeLimitGetsThePurchaseScreen() throws Exception {
        HomeActivity home = (HomeActivity) AppStart.launch(null);
        FreeLimitJobTest.saveDocument("Bills", AppUtils.FREE_SCAN_LIMIT);
        home.mBinding.fabCamera.performClick();
        Intent open = until(() -> shadowOf(home).getNextStartedActivity());
        assertEquals(InAppPurchaseActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getStringExtra("PURCHASE_REASON").length() > 0);
    }

    /** Idles the main looper while background work runs, until the value is there (at most 10 s). */
    private static <T> T until(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            T v = value.get();
            if (v != null) {
                return v;
            }
            Thread.sleep(50);
        }
        assertNotNull("timed out", null);
        return null;
    }
}
