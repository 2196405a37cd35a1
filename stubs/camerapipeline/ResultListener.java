// Stand-in for a CameraX internal that R8 merged into ui.insets.InsetsListener's apply and
// onImageAvailable, which no caller reaches (every caller uses the listener for window insets):
// only the members those lines name.
package camerapipeline;

import androidx.camera.core.impl.utils.futures.Futures;

import com.google.common.util.concurrent.ListenableFuture;

public class ResultListener {
    public final ListenableFuture<Object> future = Futures.immediateFuture(null);

    public ResultListener(long timeout, ResultChecker checker) {
    }
}
