/*
 * Adds pinch and tap-to-focus handling to the camera preview. Every touch event goes to the scale
 * gesture detector. A first-finger press also builds a metering point at the touch position from
 * the preview view's factory and starts focus and metering through CameraControl. The listener
 * returns true for every event, so the view keeps getting the whole gesture.
 */
package app.listeners;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.Rational;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.CameraActivity;

import app.ui.binding.CameraBinding;
import androidx.camera.core.CameraControl;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.MeteringPointFactory;

import java.util.concurrent.TimeUnit;

public final class CameraTouchFocusListener implements View.OnTouchListener {
    public final ScaleGestureDetector scaleDetector;
    public final CameraActivity activity;
    public final CameraControl cameraControl;

    public CameraTouchFocusListener(ScaleGestureDetector detector, CameraActivity cameraActivity, CameraControl control) {
        this.scaleDetector = detector;
        this.activity = cameraActivity;
        this.cameraControl = control;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ScaleGestureDetector ScaleGestDetector = scaleDetector;
        CameraActivity cameraActv = activity;
        CameraControl camControl = cameraControl;

        Intrinsics.checkNotNullParameter(ScaleGestDetector, "$scaleGestureDetector");
        Intrinsics.checkNotNullParameter(cameraActv, "this$0");
        Intrinsics.checkNotNullParameter(camControl, "$cameraControl");

        // The detector gets every event, not only presses, because a pinch needs the full move
        // sequence to be recognised.
        ScaleGestDetector.onTouchEvent(motionEvent);

        // ACTION_DOWN: focus and meter at the touched point
        if (motionEvent.getAction() == 0) {
            CameraBinding binding = cameraActv.mBinding;
            // If mBinding is not yet set this throws out of onTouch, because nothing here catches
            // it.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            MeteringPointFactory pointFactory = binding.previewView.getMeteringPointFactory();
            Intrinsics.checkNotNullExpressionValue(pointFactory, "getMeteringPointFactory(...)");
            // The point has a size of 0.15 and the factory's aspect ratio; the focus is cancelled
            // again after five seconds.
            MeteringPoint point = pointFactory.createPoint(motionEvent.getX(), motionEvent.getY(), 0.15f);
            FocusMeteringAction action = new FocusMeteringAction.Builder(point).setAutoCancelDuration(5, TimeUnit.SECONDS).build();
            camControl.startFocusAndMetering(action);
        }

        // Returning true consumes the event, so the view also receives the MOVE and UP events that
        // the scale detector needs.
        boolean returnEl = true;
        return returnEl;
    }
}
