// Stand-in for a CameraX provider internal that R8 merged into app.camera.CallbackDispatcher (or its AeCaptureStage), in
// kinds no caller builds: only the members those lines name.
package app.mlkit.logging;

import android.content.Context;

public class ContextBinder {
    public static void bind(Context context) {
    }
}
