/*
 * Click handler for two CameraActivity buttons, chosen by kind. Kind 0 toggles the torch once the
 * camera is ready, and otherwise shows a flash-unavailable error. Any other kind switches
 * auto-capture mode, but only when edge detection is enabled in AppConfigManager, and otherwise
 * shows an edge-detection error snackbar.
 */
package app.listeners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.ralvalin.quick_scan.QuickScanApp;
import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.CameraActivity;

import config.AppConfigManager;

public final class CameraClickListener implements View.OnClickListener {
    // selects which button this instance handles
    public final int kind;
    public final CameraActivity activity;

    public CameraClickListener(CameraActivity cameraActivity, int i) {
        this.kind = i;
        this.activity = cameraActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        CameraActivity cameraActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = CameraActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(cameraActivity, "this$0");
                // The torch is only toggled while cameraReady is set. Before that the user gets an
                // error message instead.
                if (cameraActivity.cameraReady) {
                    cameraActivity.toggleTorch();
                    return;
                } else {
                    cameraActivity.showErrorSnackbar(cameraActivity.getResources().getString(R.string.camera_flash_not_available));
                    return;
                }
            default:
                int i3 = CameraActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(cameraActivity, "this$0");
                QuickScanApp quickScanApp = QuickScanApp.instance;
                if (AppConfigManager.getInstance().edgeDetectionEnabled) {
                    // Passes the negation of the current autoCapture value, so each click switches
                    // between on and off.
                    cameraActivity.setAutoCaptureMode(!cameraActivity.autoCapture);
                    return;
                } else {
                    cameraActivity.showErrorSnackbar(cameraActivity.getString(R.string.edge_detection_error_message));
                    return;
                }
        }
    }
}
