package app.listeners;

import com.ralvalin.quick_scan.mvvm.view.ui.activities.CameraActivity;

/**
 * Holds a camera activity reference and has no behaviour of its own.
 */
public final class CameraHolder {
    public final CameraActivity activity;

    public CameraHolder(CameraActivity activity) {
        this.activity = activity;
    }
}
