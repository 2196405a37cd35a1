// Stand-in for a androidx.camera.camera2 internal that R8 merged into app.camera.CallbackDispatcher (or its AeCaptureStage), in
// kinds no caller builds: only the members those lines name.
package provider;

public class CameraProviderHolder {
    public static final CameraProviderHolder instance = new CameraProviderHolder();

    public Object session;
}
