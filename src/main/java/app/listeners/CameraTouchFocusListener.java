package app.listeners;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.Rational;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.google.android.gms.internal.play_billing.u2_2;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.CameraActivity;

import app.ui.binding.CameraBinding;

import java.util.concurrent.TimeUnit;

/**
 * Passes every touch to the scale detector. On a finger-down it also starts a focus and metering
 * action at the touched point.
 */
public final class CameraTouchFocusListener implements View.OnTouchListener {
    public final ScaleGestureDetector scaleDetector;
    public final CameraActivity activity;
    public final z.l_2 cameraControl;

    public CameraTouchFocusListener(ScaleGestureDetector detector, CameraActivity cameraActivity, z.l_2 control) {
        this.scaleDetector = detector;
        this.activity = cameraActivity;
        this.cameraControl = control;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ScaleGestureDetector ScaleGestDetector = scaleDetector;
        CameraActivity cameraActv = activity;
        z.l_2 camControl = cameraControl;

        u2_2.h(ScaleGestDetector, "$scaleGestureDetector");
        u2_2.h(cameraActv, "this$0");
        u2_2.h(camControl, "$cameraControl");

        // Every event reaches the scale detector before the down check, so scale gestures keep
        // working. Returning true on ACTION_DOWN keeps the rest of the gesture coming to this
        // listener.
        ScaleGestDetector.onTouchEvent(motionEvent);

        // ACTION_DOWN: focus and meter at the touched point
        if (motionEvent.getAction() == 0) {
            CameraBinding binding = cameraActv.mBinding;
            if (binding == null) {
                u2_2.C("mBinding");
                throw null;
            }
            z.c1_2 autoFocusPoint = binding.previewView.getMeteringPointFactory();
            u2_2.g(autoFocusPoint, "getMeteringPointFactory(...)");
            float xx = motionEvent.getX();
            float yy = motionEvent.getY();
            float[] arr = {xx, yy};
            m0.n_2 cameraPointFactory = ((m0.n_2) autoFocusPoint);
            PointF normalized;
            // The factory's matrix is read under the factory's lock. While there is no matrix yet,
            // the fixed point m0.n_2.d is used instead of the touch position.
            synchronized (cameraPointFactory) {
                Matrix matrix = cameraPointFactory.c;
                if (matrix == null) {
                    normalized = m0.n_2.d;
                } else {
                    matrix.mapPoints(arr);
                    normalized = new PointF(arr[0], arr[1]);
                }
            }
            float x = normalized.x;
            float y = normalized.y;

            // The action gets the mapped point, a size of 0.15 and the factory's aspect ratio.
            float focusSize = 0.15f;
            Rational aspectRatio = autoFocusPoint.a;
            z.b1_2 meteringPointBuilder = new z.b1_2();
            meteringPointBuilder.a = x;
            meteringPointBuilder.b = y;
            meteringPointBuilder.c = focusSize;
            meteringPointBuilder.d = aspectRatio;

            z.z_2 action = new z.z_2(meteringPointBuilder);
            // Five seconds becomes 5000 ms, which is stored on the action.
            long outp = TimeUnit.SECONDS.toMillis(5);
            Long timeoutMillis1 = outp;
            action.d = timeoutMillis1;
            cameraControl.i(new z.z_2(action, 0));
        }

        boolean returnEl = true;
        return returnEl;
    }
}
