/*
 * Runs signature flows on a document opened in the viewer, using ViewerJobsTest's helpers to open
 * the saved document and the annotation screen, pick the sign tool and inspect the saved pages.
 * signOnThePad takes over the pad activity that the annotation screen started, signs on it and
 * hands its result back. stored counts the JSON array of saved signatures under
 * KEY_SIGNATURE_LIST. The first test places a new signature on the third page and saves it. The
 * second test seeds one signature, adds a second from the strip, then deletes one with a long
 * press.
 */
package com.ralvalin.quick_scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;

import com.ralvalin.quick_scan.mvvm.view.ui.activities.AddSignatureActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.AnnotationActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.ViewPdfActivity;
import com.ralvalin.quick_scan.viewer.ViewerJobsTest;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Signatures, on a document saved through the editor and opened from Home: made on the pad the
 * annotation screen opens, placed on a page and saved into it; added from the strip and deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class SignatureJobsTest {

    /** The image loads a test started end before the next test starts. */
    @After
    public void stopImageLoads() {
        // Glide keeps one global instance. Tearing it down keeps its pending loads and caches from
        // reaching the next test's application.
        com.bumptech.glide.Glide.tearDown();
    }

    /** Draws a stroke across the pad with finger events. */
    private static void drawStroke(View pad) {
        // Every event shares down time t, and moves come 20 ms apart. Each move goes 15 px right
        // and 8 px down, so the stroke runs from (20,20) to (170,100), and UP at t+240 ends at
        // that same point.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int i = 1; i <= 10; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 20 + i * 15, 20 + i * 8, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, 170, 100, 0));
    }

    /** The pad the annotation screen started, laid out; an empty pad is refused, then one stroke is saved. */
    private static void signOnThePad(AnnotationActivity annotate) {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AddSignatureActivity.class.getName(), started.getComponent().getClassName());
        // setup() takes the pad through create, start and resume, so its binding's views exist.
        AddSignatureActivity pad = Robolectric.buildActivity(AddSignatureActivity.class, started).setup().get();
        // Laying out gives the pad a size, so the stroke's touch points fall inside it.
        ViewerJobsTest.layout(pad.getWindow().getDecorView());
        // Tapping the title text saves the pad.
        pad.binding.titleText.performClick();
        ViewerJobsTest.idle();
        assertFalse(pad.isFinishing());
        drawStroke(pad.binding.signaturePad);
        pad.binding.titleText.performClick();
        ViewerJobsTest.idle();
        assertTrue(pad.isFinishing());
        // Hands the pad's result code and intent back to the annotation screen, paired with the
        // intent that screen started.
        shadowOf(annotate).receiveResult(started, shadowOf(pad).getResultCode(), shadowOf(pad).getResultIntent());
        ViewerJobsTest.idle();
    }

    private static int stored() throws Exception {
        // The default "[]" makes an absent list count as zero signatures.
        return new JSONArray(AppStart.prefs().getString("KEY_SIGNATURE_LIST", "[]")).length();
    }

    @Test
    public void signatureMadeOnThePadIsPlacedAndSavedIntoThePage() throws Exception {
        ViewPdfActivity viewer = ViewerJobsTest.openSavedDocument();
        Intent[] launched = new Intent[1];
        AnnotationActivity annotate = ViewerJobsTest.openAnnotation(viewer, launched).get();
        // Index 2 is the third page, which is page 3 in the pixel check below.
        annotate.mBinding.annotationDocPager.setCurrentItem(2);
        ViewerJobsTest.tool(annotate, R.id.ll_bottom_navigation_annotation_sign);
        signOnThePad(annotate);
        assertEquals(1, stored());
        // One child on the page editor's overlay means the new signature was placed on that page.
        assertEquals(1, ViewerJobsTest.page(annotate).photoEditor.parentView.overlayLayout.getChildCount());
        ViewerJobsTest.tap(annotate.mBinding.tvSave);
        assertTrue("saved", ViewerJobsTest.waitFor(annotate::isFinishing));
        ViewerJobsTest.returnResult(viewer, launched[0], annotate);
        // The test requires a positive changedPixels count for page 3 with Color.BLUE, so saving
        // must have changed that page.
        assertTrue(ViewerJobsTest.changedPixels(3, Color.BLUE) > 0);
    }

    @Test
    public void signatureAddedFromTheStripThenDeleted() throws Exception {
        // A 40 by 20 solid blue PNG, Base64-encoded, becomes the single entry of
        // KEY_SIGNATURE_LIST, so the strip starts with one signature.
        Bitmap earlier = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        earlier.eraseColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        earlier.compress(Bitmap.CompressFormat.PNG, 100, png);
        AppStart.prefs().edit().putString("KEY_SIGNATURE_LIST",
                new JSONArray().put(Base64.encodeToString(png.toByteArray(), Base64.DEFAULT)).toString()).commit();
        ViewPdfActivity viewer = ViewerJobsTest.openSavedDocument();
        ActivityController<AnnotationActivity> screen = ViewerJobsTest.openAnnotation(viewer, new Intent[1]);
        AnnotationActivity annotate = screen.get();
        ViewerJobsTest.tool(annotate, R.id.ll_bottom_navigation_annotation_sign);
        assertEquals(View.VISIBLE, annotate.mBinding.clSignatureListView.getVisibility());
        annotate.mBinding.btnAddSignature.performClick();
        signOnThePad(annotate);
        // Pausing and resuming makes the screen go through onPause and onResume after the pad's
        // result, and afterwards both the stored list and the adapter hold two signatures.
        screen.pause().resume();
        assertEquals(2, stored());
        assertEquals(2, annotate.signatureAdapter.getItemCount());
        // A long press on the first signature opens the delete sheet.
        ViewerJobsTest.layout(annotate.getWindow().getDecorView());
        // The first laid-out row of the strip is the one pressed.
        View first = annotate.mBinding.rvSignatures.getChildAt(0);
        long t = SystemClock.uptimeMillis();
        first.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // This holds the press for 300 ms of looper time with no ACTION_UP, so the sheet can only
        // come from the press being held.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.tvDelete).performClick();
        ViewerJobsTest.idle();
        assertFalse(sheet.isShowing());
        // Deleting through the sheet removes the signature from both preferences and the adapter.
        assertEquals(1, stored());
        assertEquals(1, annotate.signatureAdapter.getItemCount());
    }
}
