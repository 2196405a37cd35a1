// Stand-in for a androidx.camera.camera2 internal that R8 merged into app.camera.CallbackDispatcher (or its AeCaptureStage), in
// kinds no caller builds: only the members those lines name.
package app.camera;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

public class ZslSession {
    public Camera camera;

    public static class Camera {
        public TorchControl torchControl;
    }

    public static class TorchControl {
        public void enableTorch(Completer completer, boolean on) {
        }
    }
}
