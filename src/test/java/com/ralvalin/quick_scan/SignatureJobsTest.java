package com.ralvalin.quick_scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;

import com.ralvalin.quick_scan.mvvm.view.ui.activities.AddSignatureActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** J53 signatures: drawing on the pad and saving it, as the annotation screen opens the pad. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignatureJobsTest {

    private static AddSignatureActivity openPad() {
        AddSignatureActivity pad = Robolectric.buildActivity(AddSignatureActivity.class).setup().get();
        View root = pad.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return pad;
    }

    /** Draws a stroke across the pad with finger events. */
    private static void drawStroke(View pad) {
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int i = 1; i <= 10; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 20 + i * 15, 20 + i * 8, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, 170, 100, 0));
    }

    @Test
    public void drawnSignatureIsSavedAsBase64Png() throws Exception {
        AddSignatureActivity pad = openPad();
        drawStroke(pad.binding.signaturePad);
        assertFalse(pad.binding.signaturePad.isEmpty());
        pad.binding.titleText.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(pad.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pad).getResultCode());
        JSONArray saved = new JSONArray(AppStart.prefs().getString("KEY_SIGNATURE_LIST", "[]"));
        assertEquals(1, saved.length());
        byte[] png = Base64.decode(saved.getString(0), Base64.DEFAULT);
        Bitmap signature = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertTrue(signature.getWidth() > 0);
    }

    @Test
    public void emptyPadIsRefused() {
        AddSignatureActivity pad = openPad();
        pad.binding.titleText.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(pad.isFinishing());
        assertEquals("", AppStart.prefs().getString("KEY_SIGNATURE_LIST", ""));
    }
}
