/*
 * Turns pinch gestures into camera zoom: each scale step multiplies the camera's current zoom
 * ratio by the gesture's scale factor and requests the result.
 */
package app.listeners;

import android.view.ScaleGestureDetector;

import kotlin.jvm.internal.Intrinsics;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraControl;
import androidx.camera.core.ZoomState;

public final class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final CameraInfo zoomState;
    public final CameraControl zoomController;

    public ZoomScaleListener(CameraInfo zoomState, CameraControl zoomController) {
        super();
        this.zoomState = zoomState;
        this.zoomController = zoomController;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        Intrinsics.checkNotNullParameter(detector, "detector");
        ZoomState current = (ZoomState) zoomState.getZoomState().getValue();
        // With no zoom state published yet, the ratio is taken as 1.0, so a factor of 1.2 then
        // asks for 1.2x.
        float currentZoom = (current != null) ? current.getZoomRatio() : 1.0f;
        // The product is not clamped here, so keeping it within the camera's supported range is
        // left to CameraControl.
        zoomController.setZoomRatio(currentZoom * detector.getScaleFactor());
        // Returning true marks the event handled, so the detector measures the next factor from
        // this point.
        return true;
    }
}
