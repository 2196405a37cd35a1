// Stand-in for a androidx.camera.camera2 internal that R8 merged into app.camera.CallbackDispatcher (or its AeCaptureStage), in
// kinds no caller builds: only the members those lines name.
package futures;

import com.google.common.util.concurrent.ListenableFuture;

public class ChainedFuture {
    public static ChainedFuture from(ListenableFuture future) {
        return new ChainedFuture();
    }
}
