// Stand-in for a androidx.camera.camera2 internal that R8 merged into app.camera.CallbackDispatcher (or its AeCaptureStage), in
// kinds no caller builds: only the members those lines name.
package processing;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

public class SettableResult {
    public Completer completer;
}
