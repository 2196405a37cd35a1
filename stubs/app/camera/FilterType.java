/*
 * Stand-in for the R8-merged class under this name in its kind 1 role: CameraX's anonymous capture
 * callback of the AE precapture trigger (FocusMeteringControl), which finishes the
 * CallbackToFutureAdapter completer with the capture's outcome: the result when the capture completes,
 * CameraControlException when it fails, OperationCanceledException when it is cancelled.
 */
package app.camera;

import androidx.camera.core.CameraControl;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureFailure;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.CameraControlInternal;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class FilterType extends CameraCaptureCallback {

    public final CallbackToFutureAdapter.Completer completer;
    public final int kind;

    public FilterType(CallbackToFutureAdapter.Completer completer, int kind) {
        this.completer = completer;
        this.kind = kind;
    }

    @Override
    public void onCaptureCompleted(int captureConfigId, CameraCaptureResult result) {
        if (completer != null) {
            completer.set(result);
        }
    }

    @Override
    public void onCaptureFailed(int captureConfigId, CameraCaptureFailure failure) {
        if (completer != null) {
            completer.setException(new CameraControlInternal.CameraControlException(failure));
        }
    }

    @Override
    public void onCaptureCancelled(int captureConfigId) {
        if (completer != null) {
            completer.setException(new CameraControl.OperationCanceledException("Camera is closed"));
        }
    }
}
