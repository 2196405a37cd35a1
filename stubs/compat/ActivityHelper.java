// Stand-in for a androidx.core ActivityCompat internal that R8 merged into app.camera.CallbackDispatcher (or its AeCaptureStage), in
// kinds no caller builds: only the members those lines name.
package compat;

public class ActivityHelper {
    public static int flags;
}
