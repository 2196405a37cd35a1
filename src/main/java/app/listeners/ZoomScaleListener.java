package app.listeners;

import android.view.ScaleGestureDetector;

import com.google.android.gms.internal.play_billing.u2_2;

import app.camera.CameraStatus;
import app.camera.CameraZoomControl;
import app.camera.ZoomInfo;

public final class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final CameraStatus zoomState;
    public final CameraZoomControl zoomController;

    public ZoomScaleListener(CameraStatus zoomState, CameraZoomControl zoomController) {
        super();
        this.zoomState = zoomState;
        this.zoomController = zoomController;
    }

    /**
     * The new ratio is the current ratio times the gesture's scale factor, starting from 1.0 when
     * no zoom state exists. For example, 2.0 × 1.1 gives 2.2. Returning true makes the detector
     * reset its factor for each event.
     */
    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        u2_2.h(detector, "detector");
        ZoomInfo current = (ZoomInfo) zoomState.getZoomState().getValue();
        float currentZoom = (current != null) ? current.getZoomRatio() : 1.0f;
        zoomController.setZoomRatio(currentZoom * detector.getScaleFactor());
        return true;
    }
}
