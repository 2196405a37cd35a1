// Stand-in for a androidx.camera.camera2 internal that R8 merged into app.camera.CallbackDispatcher (or its AeCaptureStage), in
// kinds no caller builds: only the members those lines name.
package app.camera;

import java.util.concurrent.Executor;

public class CameraControlHub {
    public Executor executor;
    public MeteringControl meteringControl;
}
