// Stand-in for a androidx.camera.camera2 internal that R8 merged into app.camera.CallbackDispatcher (or its AeCaptureStage), in
// kinds no caller builds: only the members those lines name.
package futures;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import concurrent.PendingResult;

import java.util.concurrent.Executor;

public class FutureUtils {
    public static PendingResult transformAsync(ChainedFuture input, AsyncTransform transform, Executor executor) {
        return new PendingResult();
    }

    public static PendingResult immediate(Object value) {
        return new PendingResult();
    }

    public static void propagate(boolean cancel, PendingResult input, Completer completer, Executor executor) {
    }
}
