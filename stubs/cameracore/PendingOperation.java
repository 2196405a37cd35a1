// Stand-in for a CameraX internal that R8 merged into ui.insets.InsetsListener's apply and
// onImageAvailable, which no caller reaches (every caller uses the listener for window insets):
// only the members those lines name.
package cameracore;

import com.google.common.util.concurrent.ListenableFuture;

public class PendingOperation {
    public ListenableFuture<Object> completionFuture;
}
