// Stand-in for a androidx.camera.camera2 internal that R8 merged into app.camera.CallbackDispatcher (or its AeCaptureStage), in
// kinds no caller builds: only the members those lines name.
package app.camera;

import android.hardware.camera2.TotalCaptureResult;

public interface ShowCaptureErrorCoroutine {
    boolean isImmediate();

    concurrent.PendingResult process(TotalCaptureResult result);

    void cancel();
}
