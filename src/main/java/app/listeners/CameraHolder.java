/*
 * Receives CameraX image-capture results for the camera screen. A captured image goes to
 * captureImage in a coroutine on Dispatchers.IO, tied to the activity's lifecycle scope. A failure
 * is reported on the UI thread by resetting the capture state and showing a retry message.
 */
package app.listeners;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.lifecycle.LifecycleOwnerKt;

import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.CameraActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class CameraHolder extends ImageCapture.OnImageCapturedCallback {
    public final CameraActivity activity;

    public CameraHolder(CameraActivity activity) {
        this.activity = activity;
    }

    /**
     * The picture goes to captureImage off the main thread, in the activity's lifecycle scope.
     */
    @Override
    public final void onCaptureSuccess(@NonNull ImageProxy image) {
        // The activity's lifecycle scope cancels this work if the activity is destroyed before it
        // finishes.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> CaptureImageCoroutineKt.captureImage(image, this.activity, continuation));
    }

    /**
     * A failed capture returns the screen to idle and asks for another picture.
     */
    @Override
    public final void onError(@NonNull ImageCaptureException exception) {
        // The UI calls are posted to the main thread, so they run there whichever thread delivers
        // the error.
        this.activity.runOnUiThread(() -> {
            this.activity.resetCaptureState();
            this.activity.showErrorSnackbar(this.activity.getString(R.string.message_capture_again));
        });
    }
}
