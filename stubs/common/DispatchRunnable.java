// Stand-in for a androidx.camera.camera2 internal that R8 merged into app.camera.CallbackDispatcher (or its AeCaptureStage), in
// kinds no caller builds: only the members those lines name.
package common;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

public class DispatchRunnable implements Runnable {
    public DispatchRunnable(Object owner, int kind, Completer completer) {
    }

    @Override
    public void run() {
    }
}
